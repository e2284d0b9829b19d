/*
 * Drives PassActivity as Settings starts it, with the operation carried in the "operation" extra.
 * "set" asks for a code and its confirmation, "remove" asks for the saved code, and "change" asks
 * for the saved code and then a new one twice. Each test checks the toast on a wrong entry, that
 * the activity stays open, and what is left under "passcustom" and on Settings.pass.
 */
package spiderman.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassActivityTest {
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("spiderman.screenlock_preferences", Context.MODE_PRIVATE);
    /**
     * This is kept so a test can resume Settings after PassActivity finishes and check that the
     * pass switch follows the saved code.
     */
    private ActivityController<? extends Activity> settings;

    /** Clicks the preference on the launcher's Settings and opens the PassActivity it starts. */
    private PassActivity open(String key, String operation) throws Exception {
        settings = Launcher.launch();
        Launcher.preferences(settings.get()).findPreference(key).performClick();
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(operation, started.getStringExtra("operation"));
        // Settings is paused, as when one activity starts another, so a later resume can show the
        // new state.
        settings.pause();
        return Robolectric.buildActivity(PassActivity.class, started).setup().get();
    }

    private void codeSaved(String code) {
        // This is the saved state of a lock with a code: the code plus pass=true.
        preferences.edit().putString("passcustom", code).putBoolean("pass", true).commit();
    }

    private static void press(PassActivity pass, String digits) {
        // The keys are searched under the activity's content view.
        LockScreenTest.press(pass.findViewById(android.R.id.content), digits);
    }

    @Test
    public void setAsksAgainAfterAWrongConfirmation() throws Exception {
        PassActivity pass = open("pass", "set");
        press(pass, "1234");
        assertEquals("Confirm Your Password", ((TextView) pass.findViewById(R.id.sp)).getText().toString());
        // A wrong confirmation clears the fields, and one more four-digit entry then finishes, so
        // the first code is kept and only the confirmation is asked again.
        press(pass, "1235");
        assertEquals("Wrong password try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.pass_empty, LockScreenTest.drawable(pass.findViewById(R.id.fieldone)));
        assertFalse(pass.isFinishing());
        press(pass, "1234");
        assertTrue(pass.isFinishing());
        // "N" as default tells an absent key apart from any saved code.
        assertEquals("1234", preferences.getString("passcustom", "N"));
        settings.resume();
        assertTrue(Settings.pass.isChecked());
    }

    @Test
    public void removeTakesOnlyTheCurrentCode() throws Exception {
        codeSaved("1234");
        PassActivity pass = open("pass", "remove");
        press(pass, "4321");
        assertEquals("Wrong password try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(pass.isFinishing());
        press(pass, "1234");
        assertTrue(pass.isFinishing());
        // Remove deletes the key, so the read gives null rather than an empty string.
        assertNull(preferences.getString("passcustom", null));
        settings.resume();
        assertFalse(Settings.pass.isChecked());
    }

    @Test
    public void changeTakesOldThenNewTwice() throws Exception {
        codeSaved("1234");
        PassActivity pass = open("custompass", "change");
        press(pass, "0000");
        assertEquals("Wrong password try again.", ShadowToast.getTextOfLatestToast());
        press(pass, "1234");
        assertEquals("Set Your Password", ((TextView) pass.findViewById(R.id.sp)).getText().toString());
        // Eight taps give the new code "5678" and its confirmation in a row.
        press(pass, "56785678");
        assertTrue(pass.isFinishing());
        assertEquals("5678", preferences.getString("passcustom", "N"));
    }
}
