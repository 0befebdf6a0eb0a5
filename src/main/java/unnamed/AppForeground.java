package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Whether the app is in the foreground (one of its activities is visible). */
public class AppForeground {

    public static boolean isForeground() {
        return AppUtils.isAppForeground();
    }

    public static boolean isInBackground() {
        return !isForeground();
    }
}
