package unnamed;

/**
 * The server's ad switch for this install: ads are shown only once the ad configuration has come and switched them
 * on (the config manager sets it with {@link #setEnabled(boolean)}). Until then every ad place stays empty.
 */
public final class AdSwitch {
    private static volatile boolean enabled;

    private AdSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAdEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
