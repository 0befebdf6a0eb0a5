package com.calvevan.major.module.notify;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/** The app's standing notification, which opens the app. */
public final class StepNotification {

    static final String CHANNEL_ID = "step";
    static final int NOTIFICATION_ID = 1001;

    private StepNotification() {
    }

    public static void show(Application application) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    application.getApplicationInfo().loadLabel(application.getPackageManager()),
                    NotificationManager.IMPORTANCE_LOW));
        }
        android.content.Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(application.getApplicationInfo().icon)
                .setContentTitle(application.getApplicationInfo().loadLabel(application.getPackageManager()))
                .setOngoing(true);
        if (launch != null) {
            builder.setContentIntent(android.app.PendingIntent.getActivity(application, 0, launch,
                    android.app.PendingIntent.FLAG_IMMUTABLE));
        }
        if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
