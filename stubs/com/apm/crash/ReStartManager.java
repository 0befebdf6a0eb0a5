// Stand-in for the crash SDK's com.apm.crash.ReStartManager (not served by any registry): starts the given screen in
// a fresh task, as a restart after a crash.
package com.apm.crash;

import android.content.Context;
import android.content.Intent;

public class ReStartManager {
    public static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        Intent restart = new Intent(intent);
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(restart);
    }
}
