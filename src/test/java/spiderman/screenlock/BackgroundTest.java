/*
 * Drives the background choice through the launcher's Settings screen. Picking a cell in BGChooser
 * must store the name under "back" in the "BackGround" preferences, set that drawable as the
 * system wallpaper, close the chooser and show the same drawable behind the lock screen. Shuffle
 * must store one of the two names, set it as wallpaper and disable the manual chooser until
 * shuffle is clicked off again.
 */
package spiderman.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences backgrounds = app.getSharedPreferences("BackGround", Context.MODE_PRIVATE);

    /**
     * Looks up a preference by key in the fragment that Launcher.preferences returns, so a key
     * missing from the screen gives null here.
     */
    private static Preference preference(Settings settings, String key) {
        return Launcher.preferences(settings).findPreference(key);
    }

    @Test
    public void chosenBackgroundIsSavedSetAndShown() throws Exception {
        Settings settings = (Settings) Launcher.launch().get();
        preference(settings, "background").performClick();
        // The background preference does not choose anything itself but starts BGChooser, so the
        // test builds the chooser from that recorded intent.
        Intent started = shadowOf(settings).getNextStartedActivity();
        BGChooser chooser = Robolectric.buildActivity(BGChooser.class, started).setup().get();
        RecyclerView grid = chooser.findViewById(R.id.recycler);
        // There are two cells, and a click on the second must save "s15", so the cells are
        // expected in the order bigbang, then s15.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        assertEquals("Wallpaper set successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("s15", backgrounds.getString("back", null));
        assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(R.drawable.s15));
        assertTrue(chooser.isFinishing());
        // A lock screen opened afterwards is expected to show the saved drawable as its root
        // background.
        assertEquals(R.drawable.s15, LockScreenTest.drawable(LockScreenTest.open().findViewById(R.id.lockmain)));
    }

    @Test
    public void shuffleSetsARandomBackgroundAndDisablesTheChooser() throws Exception {
        Settings settings = (Settings) Launcher.launch().get();
        preference(settings, "shuffle").performClick();
        String name = backgrounds.getString("back", null);
        // Shuffle picks at random, so either name passes; the wallpaper check turns the stored
        // name back into a drawable id with getIdentifier.
        assertTrue(name.equals("bigbang") || name.equals("s15"));
        assertTrue(WallpaperManager.getInstance(app)
                .hasResourceWallpaper(app.getResources().getIdentifier(name, "drawable", app.getPackageName())));
        assertFalse(preference(settings, "background").isEnabled());
        // A second click turns shuffle off, and the chooser is enabled again.
        preference(settings, "shuffle").performClick();
        assertTrue(preference(settings, "background").isEnabled());
    }
}
