package spiderman.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by KService for screen-off and the boot actions; each brings up the lock screen.
 */
public class KReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A service's context has no task, so the activity needs a new one.
        Intent lock = new Intent(context, LockScreen.class);
        lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lock);
    }
}
