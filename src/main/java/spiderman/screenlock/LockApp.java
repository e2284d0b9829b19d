/*
 * Holds the show flag that LockScreen sets while resumed and AService reads.
 */
package spiderman.screenlock;

import android.app.Application;

public class LockApp extends Application {
    public boolean show = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
