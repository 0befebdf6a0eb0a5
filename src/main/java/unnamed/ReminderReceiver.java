package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver the ad SDK sends its reminders to: each one is tracked as an event. */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.track("reminder", "action", String.valueOf(intent.getAction()));
    }
}
