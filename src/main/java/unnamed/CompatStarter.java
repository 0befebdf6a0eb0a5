package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts an activity from any context: outside an Activity the intent needs a new task. */
public class CompatStarter {
    public static void start(Context context, Intent intent, int sdkInt) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
