// Stand-in for a class of the host: Robolectric 4.18.1's wallpaper shadow names this API 36 class,
// which the Android 15 jar lacks, so any WallpaperManager use fails without it.
package android.app.wallpaper;

public class WallpaperDescription {
}
