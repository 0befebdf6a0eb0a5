package unnamed;

/** App-wide notification switch: ActivityLifecycleHub turns it on when the first activity starts and off when the last one stops. */
public class NotificationUtil {

    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
