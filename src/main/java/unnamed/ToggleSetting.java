package unnamed;

/** A setting a web page enables (JsActionRouter); it stays enabled for the run. */
public final class ToggleSetting {
    private static volatile boolean enabled;

    private ToggleSetting() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
