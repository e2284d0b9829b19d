/*
 * Checks the lock's whole cycle from the launcher's Settings. The main switch starts KService only
 * when AService is among the running services; otherwise it shows a dialog leading to the system's
 * accessibility settings. KService posts an ongoing notification that opens Settings and makes
 * screen-off start LockScreen in a new task. Switching off stops the service, and the notification
 * goes once the service is destroyed. AService swallows navigation keys only while LockScreen is
 * resumed.
 */
package spiderman.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow holds the posted notifications, which the tests look up by the id 1559.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** The device's state: the accessibility service is on. */
    private void accessibilityOn() {
        // A single running entry naming AService is enough: with it the switch starts KService,
        // and without it the click brings up the dialog.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, AService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    /** Switches the lock on from the launcher's Settings; the system then runs what it started. */
    private ServiceController<KService> lockOn() throws Exception {
        accessibilityOn();
        // Settings must be open so that Settings.mainswitch refers to a shown switch before it is
        // clicked.
        Launcher.launch();
        Settings.mainswitch.performClick();
        assertTrue(Settings.mainswitch.isChecked());
        // Robolectric only records a service start, so the test builds KService from that intent
        // and runs create, then startCommand with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(KService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void lockOnPostsOngoingNotification() throws Exception {
        lockOn();
        // The tests look up the notification by id 1559 and expect channel "9551", the app name as
        // title and the ongoing flag.
        Notification notification = shadowOf(notifications).getNotification(1559);
        assertEquals("9551", notification.getChannelId());
        assertEquals(app.getText(R.string.app_name), shadowOf(notification).getContentTitle());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void lockOffStopsServiceAndNotification() throws Exception {
        ServiceController<KService> service = lockOn();
        Settings.mainswitch.performClick();
        assertFalse(Settings.mainswitch.isChecked());
        // Switching off is recorded only as a stop request, so the test destroys the service
        // itself, and only after that is the notification gone.
        assertEquals(KService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertNull(shadowOf(notifications).getNotification(1559));
    }

    @Test
    public void screenOffBringsUpLockScreen() throws Exception {
        lockOn();
        // The receiver KService registers gets the broadcast through the main looper, so idle must
        // run before the started activity is read.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
        // KReceiver starts LockScreen from a context without a task, which is why
        // FLAG_ACTIVITY_NEW_TASK must be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNotNull(Robolectric.buildActivity(LockScreen.class, started).setup().get()
                .findViewById(R.id.lockmain));
    }

    @Test
    public void notificationOpensSettings() throws Exception {
        lockOn();
        // Sending the notification's content intent records an activity start, which must be
        // Settings.
        shadowOf(notifications).getNotification(1559).contentIntent.send();
        assertEquals(Settings.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAccessibilityAsksForPermission() throws Exception {
        Settings settings = (Settings) Launcher.launch().get();
        // Without accessibilityOn, the click leaves the switch off, starts no service and shows a
        // dialog; its positive button leads to the system accessibility settings once the looper
        // is idle.
        Settings.mainswitch.performClick();
        assertFalse(Settings.mainswitch.isChecked());
        assertNull(shadowOf(app).getNextStartedService());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(settings).getNextStartedActivity().getAction());
    }

    /**
     * Stores mainswitch=true as if the lock had been left on before, without clicking anything.
     */
    private void savedOn() {
        app.getSharedPreferences("spiderman.screenlock_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("mainswitch", true).commit();
    }

    @Test
    public void savedOnIsCheckedAgainAtOpening() throws Exception {
        savedOn();
        Launcher.launch();
        // A saved on state alone is not enough: without accessibility the switch opens unchecked
        // and the dialog shows.
        assertFalse(Settings.mainswitch.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        accessibilityOn();
        // The value is saved again so that the second opening also starts from the saved on state.
        savedOn();
        Launcher.launch();
        assertTrue(Settings.mainswitch.isChecked());
        assertEquals(KService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void keysAreSwallowedOnlyWhileLockScreenIsInFront() {
        // The result of onKeyEvent depends only on whether LockScreen is in front, with no lock
        // switched on.
        AService service = Robolectric.setupService(AService.class);
        ActivityController<LockScreen> lockScreen = Robolectric.buildActivity(LockScreen.class).setup();
        // Home, centre and app switch are swallowed, volume up passes, and after pause home passes
        // too.
        for (int code : new int[] {KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_APP_SWITCH}) {
            assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        }
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        lockScreen.pause();
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
    }
}
