/*
 * Swallows the Home, D-pad center and app-switch keys while LockApp.show is true, which LockScreen
 * sets between onResume and onPause; other keys, and all keys while it is false, get the default
 * handling.
 */
package spiderman.screenlock;

import android.accessibilityservice.AccessibilityService;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

public class AService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {}

    @Override
    public void onInterrupt() {
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        // Every key event makes this service the context Lock works with.
        Lock.getInstance().setContext(this);
        if (((LockApp) getApplication()).show) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_HOME || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_APP_SWITCH) {
                return true;
            }
        }
        return super.onKeyEvent(event);
    }
}
