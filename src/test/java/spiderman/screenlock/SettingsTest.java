/*
 * Checks that the launcher opens Settings with its five preference keys and the ad banner. Each
 * opening must add one to "CountAd" in the default preferences.
 */
package spiderman.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void opensFromLauncherWithPreferencesAndBanner() throws Exception {
        Settings settings = (Settings) Launcher.launch().get();
        for (String key : new String[] {"mainswitch", "pass", "custompass", "background", "shuffle"}) {
            assertNotNull(key, Launcher.preferences(settings).findPreference(key));
        }
        assertNotNull(settings.findViewById(R.id.adView));
    }

    @Test
    public void countsEachOpening() throws Exception {
        Launcher.launch();
        Launcher.launch();
        // Two launches give 2, so the count starts at 0 and each opening adds exactly one.
        assertEquals(2, RuntimeEnvironment.getApplication()
                .getSharedPreferences("spiderman.screenlock_preferences", Context.MODE_PRIVATE)
                .getInt("CountAd", 0));
    }
}
