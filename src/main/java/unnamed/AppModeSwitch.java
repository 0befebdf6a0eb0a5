package unnamed;

/** The app-mode switch kept in the app settings (off until set); web tab URLs carry its state. */
public class AppModeSwitch {

    private static final String KEY_ENABLED = "app_mode_switch_enabled";

    public static boolean isEnabled() {
        return PreferenceStore2.getBoolean(KEY_ENABLED, false);
    }
}
