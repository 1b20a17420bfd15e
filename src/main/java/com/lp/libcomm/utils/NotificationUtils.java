package com.lp.libcomm.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.lp.libcomm.R;

/**
 * Posts plain notifications (the path for systems before Android 8, which need no channel).
 */
public class NotificationUtils {

    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shows a notification that opens intent when tapped and then goes away. Each call posts a
     * new notification rather than replacing the last one.
     */
    public void sendNotification(Context context, String title, String content, PendingIntent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "subscribe")
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentIntent(intent)
                .setAutoCancel(true);
        manager.notify((int) (System.currentTimeMillis() & 0x7fffffff), builder.build());
    }
}
