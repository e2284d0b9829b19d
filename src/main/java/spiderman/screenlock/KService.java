/*
 * Runs as a started service that posts an ongoing notification and listens for screen-off and boot
 * broadcasts through a KReceiver. onCreate builds the receiver and the notification manager. Each
 * onStartCommand reposts the notification under id 1559 and registers the receiver if that has not
 * happened yet. onDestroy unregisters the receiver and cancels that same id. Lock.Active starts
 * the service and Lock.DeActive stops it.
 */
package spiderman.screenlock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class KService extends Service {
    NotificationManagerCompat manager;
    BroadcastReceiver receiver;
    boolean registered;

    @Override
    public void onCreate() {
        receiver=new KReceiver();
        manager = NotificationManagerCompat.from(this);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notification();
        IntentFilter ifilt = new IntentFilter();
        ifilt.addAction(Intent.ACTION_SCREEN_OFF);
        ifilt.addAction(Intent.ACTION_BOOT_COMPLETED);
        // ACTION_LOCKED_BOOT_COMPLETED exists only from API 24, so it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ifilt.addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED);
        // onStartCommand runs on every start, but the receiver is registered only once.
        if (!registered) registerReceiver(receiver, ifilt);
        registered = true;
        // START_STICKY_COMPATIBILITY asks the system to recreate the service after it is killed,
        // without a guarantee that onStartCommand is called again.
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        manager.cancel(1559);
        super.onDestroy();
    }

    void notification() {
        String CHANNEL_ID = "9551";
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Lock Screen Service";
            String description = "Lock Screen Service Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Tapping the notification opens Settings in a fresh task, clearing whatever that task
        // held.
        Intent notificationIntent = new Intent(this, Settings.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);

        // Ongoing keeps the user from swiping the notification away while the service runs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(getText(R.string.app_name))
                .setContentText("Spiderman Screen Lock Running")
                .setContentIntent(pendingIntent)
                .setOngoing(true);

        manager.notify(1559,builder.build());
    }
}
