/*
 * Checks LockScreen as it opens and unlocks. It covers the default background, clock, date and
 * hint, the two preferences behind the hint, and a plain tap that finishes the activity and adds
 * one to the unlock count. It also covers the four-digit keypad shown instead when a code is
 * saved. The static helpers open, press and drawable are shared with BackgroundTest and
 * PassActivityTest.
 */
package spiderman.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the default preferences file the lock screen reads: "custom" for the hint text,
     * "show" for its visibility, and "pass" with "passcustom" for the code.
     */
    private final SharedPreferences preferences =
            app.getSharedPreferences("spiderman.screenlock_preferences", Context.MODE_PRIVATE);

    static LockScreen open() {
        return Robolectric.buildActivity(LockScreen.class).setup().get();
    }

    /** Taps the digit keys under root, one a character of digits. */
    static void press(View root, String digits) {
        // Each character must match exactly one view whose text contains it, or the assert fails;
        // "12" taps the 1 key, then the 2 key.
        for (char digit : digits.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            root.findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, keys.size());
            keys.get(0).performClick();
        }
    }

    static int drawable(View view) {
        // The shadow records which resource the background drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Gives the count LockScreen keeps in the "Unlock" file, or 0 before any unlock.
     */
    private int unlocks() {
        return app.getSharedPreferences("Unlock", Context.MODE_PRIVATE).getInt("count", 0);
    }

    @Test
    public void showsBackgroundTimeDateAndHint() {
        LockScreen lockScreen = open();
        // With nothing saved, the background is bigbang.
        assertEquals(R.drawable.bigbang, drawable(lockScreen.findViewById(R.id.lockmain)));
        // The window manager's part: the window becomes visible, and the clock starts ticking.
        lockScreen.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Runs the main looper so the clock updates posted after visibility have filled the text
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The clock format depends on the locale, so only a leading h:mm is matched, such as "9:05
        // PM" or "21:05".
        assertTrue(((TextView) lockScreen.findViewById(R.id.clock)).getText().toString().matches("\\d{1,2}:\\d\\d.*"));
        assertEquals(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date()),
                ((TextView) lockScreen.findViewById(R.id.date)).getText().toString());
        TextView hint = lockScreen.findViewById(R.id.unlock);
        assertEquals("Tap to unlock", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Back is ignored: the lock screen stays open.
        lockScreen.onBackPressed();
        assertFalse(lockScreen.isFinishing());
    }

    @Test
    public void hintFollowsItsPreferences() {
        preferences.edit().putString("custom", "Swipe").commit();
        assertEquals("Swipe", ((TextView) open().findViewById(R.id.unlock)).getText().toString());
        // An empty custom text falls back to the default hint, and show=false hides the hint as
        // GONE rather than INVISIBLE.
        preferences.edit().putString("custom", "").putBoolean("show", false).commit();
        TextView hint = open().findViewById(R.id.unlock);
        assertEquals("Tap to unlock", hint.getText().toString());
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void tapUnlocksAndCounts() {
        LockScreen lockScreen = open();
        lockScreen.findViewById(R.id.lock).performClick();
        assertTrue(lockScreen.isFinishing());
        assertEquals(1, unlocks());
    }

    @Test
    public void codeUnlocksOnlyWithTheRightDigits() {
        preferences.edit().putBoolean("pass", true).putString("passcustom", "1234").commit();
        LockScreen lockScreen = open();
        // With a code saved, the tap hides the lock view and shows the keypad instead of
        // finishing.
        lockScreen.findViewById(R.id.lock).performClick();
        View keypad = lockScreen.findViewById(R.id.pass);
        assertEquals(View.GONE, lockScreen.findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, keypad.getVisibility());

        press(keypad, "12");
        assertEquals(R.drawable.pass_fill_lock, drawable(lockScreen.findViewById(R.id.fieldtwo)));
        // "35" completes the entry 1235, which is wrong, so a toast is shown, the fields go back
        // to empty and the activity stays open.
        press(keypad, "35");
        assertEquals("Wrong password try again", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.pass_empty_lock, drawable(lockScreen.findViewById(R.id.fieldone)));
        assertFalse(lockScreen.isFinishing());

        // The right code finishes the activity, and the count is 1, so the wrong attempt was not
        // counted.
        press(keypad, "1234");
        assertTrue(lockScreen.isFinishing());
        assertEquals(1, unlocks());
    }
}
