/*
 * Holds one shared Lock whose context is set by callers, including AService on each key event.
 * Active first checks through ActivityManager whether AService is among the running services. If
 * it is not, Active shows a dialog that leads to the accessibility settings, and then it starts
 * KService. DeActive stops KService.
 */
package spiderman.screenlock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

/**
 * Process-wide holder of the last Context passed to setContext. Active, DeActive and the dialog
 * all act on that context.
 */
public class Lock {


    Context context;

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static Lock singleton;

    public static Lock getInstance() {
        if (singleton == null) {
            singleton = new Lock();
        }
        return singleton;
    }

    void setContext(Context con) {

        context = con;
    }

    /**
     * setContext must have set the context first, because ShowAccessibility uses it before the null
     * check below.
     */
    void Active() {
        ShowAccessibility();

        if (context != null) {
            context.startService(new Intent(context, KService.class));
        }
    }

    void DeActive() {
        context.stopService(new Intent(context, KService.class));
    }

    void ShowAccessibility() {
        if (!CheckServiceRun(AService.class)) {

            AlertDialog.Builder Alert = new AlertDialog.Builder(context);
            Alert.setTitle("Permission Neded");
            Alert.setMessage("We need accessibility permission");

            Alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    Intent NewAcc = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    // Runs later, when OK is tapped, using whatever context is stored at that
                    // moment.
                    context.startActivity(NewAcc);

                }
            });
            Alert.setNegativeButton("Cancel",null);

            // Not cancelable, so only OK or Cancel closes the dialog; Cancel just dismisses it.
            Alert.setCancelable(false);
            Alert.show();
        }

    }

    /**
     * Scans every running service without stopping early and matches by fully qualified class
     * name, so true means a service of that class was listed.
     */
    boolean CheckServiceRun(Class<?> serviceClass) {
        boolean serviceRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
            }
        }
        return serviceRunning;
    }

}
