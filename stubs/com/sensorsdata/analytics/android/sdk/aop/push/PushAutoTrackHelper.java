// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper: the
// hooks the SDK's build plugin puts around notifications, pending intents and broadcast receivers to attribute push
// clicks. This app sends no push through the SDK, so the stand-in records nothing for them.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode,
                                                    Intent intent, int flags) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }
}
