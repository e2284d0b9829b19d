package spiderman.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the launcher's part in Robolectric, the app's host here: `mvn -q test -Dtest=Launcher`
 * starts the app and prints the titles of the preferences its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** Starts the activity of the manifest's MAIN/LAUNCHER entry with the launch intent. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** The preference fragment of the Settings screen. */
    static PreferenceFragmentCompat preferences(Activity settings) {
        return (PreferenceFragmentCompat) ((AppCompatActivity) settings).getSupportFragmentManager()
                .findFragmentById(R.id.settings);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch().get();
        PreferenceScreen screen = preferences(activity).getPreferenceScreen();
        System.out.println(activity.getTitle());
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            System.out.println("  " + screen.getPreference(i).getTitle());
        }
    }
}
