package unnamed;

/** Whether the app's services may act as in the foreground; ActivityLifecycleHub opens it when an activity starts. */
public class ServiceGate {

    private static volatile boolean foreground;

    public static void setForeground(boolean value) {
        foreground = value;
    }
}
