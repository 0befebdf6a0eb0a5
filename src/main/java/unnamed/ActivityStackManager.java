/*
 * Keeps one process-wide stack of activities, pushed by addActivity and taken out by
 * removeActivity, so other code can read the activity just below the top. getPreviousTitle and
 * getPreviousScreenUrl both read index size()-2, so they return an empty string until at least two
 * activities have been added. The shared instance and the stack are both public static or public
 * state that any caller can change.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {

    public static ActivityStackManager INSTANCE = new ActivityStackManager();
    public Stack<Activity> activityStack = new Stack<>();

    public static ActivityStackManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ActivityStackManager();
        return INSTANCE;

    }

    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityStack != null) {
            // Stack.remove(Object) removes the first entry equal to the activity. If the activity
            // is not on the stack, nothing changes.
            activityStack.remove(activity);
        }
    }

    public String getPreviousTitle() {
        String name = "";
        // size() > 1 keeps index size()-2 from being -1. With three activities, index 1 is read,
        // which is the entry under the top.
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity at = activityStack.get(activityStack.size() - 2);
            // Only BaseActivity entries give a title; any other activity gives an empty string.
            if (at instanceof BaseActivity) {
                if (at.getTitle() != null) {
                    name = at.getTitle().toString();
                }
            }
        }
        return name;
    }

    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(activity);
    }

    public String getPreviousScreenUrl() {
        String screenUrl = "";
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity at = activityStack.get(activityStack.size() - 2);
            // Only entries that implement ScreenAutoTracker give a URL; others give an empty
            // string.
            if (at instanceof ScreenAutoTracker) {
                {
                    screenUrl = ((ScreenAutoTracker) at).getScreenUrl();
                }
            }
        }
        return screenUrl;
    }
}
