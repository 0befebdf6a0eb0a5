/*
 * Bridges Android activity lifecycle callbacks to a static list of ActivityLifecycleListener
 * objects and tracks foreground and background transitions in PermissionPrefs. registerLifecycle
 * must be called with the Application to install the callback, and each callback except
 * save-instance-state reports to EventReporter with its own numeric code. Listeners get created
 * and destroyed events for each activity, but get started and stopped events only at app-level
 * transitions driven by a persisted started-activity counter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleHub {
    /**
     * These are the preference keys for the counter and flag that registerLifecycle resets; both
     * are decoded once when the class loads.
     */
    public static final String activityCountKey;
    public static final String flagKey;
    /**
     * Because the list is copy-on-write, each dispatch loop iterates over a snapshot, and a
     * listener registered mid-dispatch is first called on the next event.
     */
    public static CopyOnWriteArrayList<ActivityLifecycleListener> callbacks;

    /**
     * onActivityStarted2 and onActivityStopped2 fire only on foreground and background
     * transitions, not once per activity.
     */
    public interface ActivityLifecycleListener {
        void onActivityCreated2(Activity activity);
        void onActivityDestroyed(Activity activity);
        void onActivityStarted2(Activity activity);
        void onActivityStopped2(Activity activity);
    }

    static {
        activityCountKey = StringDecoder.decode("");
        flagKey = StringDecoder.decode("");
        callbacks = new CopyOnWriteArrayList<>();
    }

    public static void registerLifecycle(Application application) {
        // The reset runs only when the process name equals the package name, so a secondary
        // process installing the same callback does not zero the stored counter.
        if (application.getPackageName().equals(AppUtils2.getProcessName())) {
            PermissionPrefs.putInt(activityCountKey, 0);
            PermissionPrefs.putBoolean(flagKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                handleCreated(activity);
                EventReporter.report(StringDecoder.decode(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ServiceGate.setForeground(true);
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(activity.getClass().getCanonicalName());
                EventReporter.report(StringDecoder.decode(""), 2);
                // Count of started activities; the first one brings the app to the foreground
                int count = PermissionPrefs.getInt(StringDecoder.decode(""), 0) + 1;
                PermissionPrefs.putInt(StringDecoder.decode(""), count);
                // The stored value is read back after the write, so notifications are enabled only
                // by the start that takes the counter from 0 to 1; starting two activities in turn
                // gives 1 then 2, and only the first start enables them.
                if (PermissionPrefs.getInt(StringDecoder.decode(""), 0) == 1) {
                    NotificationUtil.setEnabled(true);
                }
                // The flag is set when a stop brought the counter to zero, so listeners get
                // onActivityStarted2 only on return from the background; clearing it first keeps a
                // following start from dispatching again.
                if (PermissionPrefs.getBoolean(StringDecoder.decode(""), false)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    PermissionPrefs.putBoolean(StringDecoder.decode(""), false);
                    handleStarted(activity);
                    EventReporter.report(StringDecoder.decode(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(activity.getClass().getCanonicalName());
                EventReporter.report(StringDecoder.decode(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(activity.getClass().getCanonicalName());
                EventReporter.report(StringDecoder.decode(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(activity.getClass().getCanonicalName());
                EventReporter.report(StringDecoder.decode(""), 5);
                // When the last started activity stops, the app has gone to the background
                int count = PermissionPrefs.getInt(StringDecoder.decode(""), 0) - 1;
                PermissionPrefs.putInt(StringDecoder.decode(""), count);
                // The flag is written on every stop and is true only when this stop took the
                // counter to zero.
                PermissionPrefs.putBoolean(StringDecoder.decode(""), count == 0);
                // For example, two started activities stopping in turn give counts 1 then 0, and
                // only the second stop notifies listeners and disables notifications.
                if (count == 0) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    handleStopped(activity);
                    NotificationUtil.setEnabled(false);
                    EventReporter.report(StringDecoder.decode(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handleDestroyed(activity);
                EventReporter.report(StringDecoder.decode(""), 6);
            }
        });
    }

    public static void handleCreated(Activity activity) {
        dispatchCreated(activity);
    }

    public static void handleStarted(Activity activity) {
        dispatchStarted(activity);
    }

    public static void handleStopped(Activity activity) {
        dispatchStopped(activity);
    }

    public static void handleDestroyed(Activity activity) {
        dispatchDestroyed(activity);
    }

    public static void dispatchCreated(Activity activity) {
        // Each dispatch method walks the list in insertion order and skips null entries, since
        // registerCallback does not reject null.
        for (ActivityLifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onActivityCreated2(activity);
            }
        }
    }

    public static void dispatchStarted(Activity activity) {
        for (ActivityLifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onActivityStarted2(activity);
            }
        }
    }

    public static void dispatchStopped(Activity activity) {
        for (ActivityLifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onActivityStopped2(activity);
            }
        }
    }

    public static void dispatchDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    /**
     * Duplicates are detected with equals, so registering the same listener twice still delivers
     * each event to it once.
     */
    public static void registerCallback(ActivityLifecycleListener listener) {
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }
}
