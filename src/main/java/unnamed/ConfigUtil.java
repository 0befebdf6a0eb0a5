/*
 * Reads the enable state and the name from the ConfigManager for a context, and returns false or
 * null when no manager is available.
 */
package unnamed;

import android.content.Context;

public class ConfigUtil {

    public static boolean isEnabled(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        // The instance is only null-checked; the state itself comes from the static
        // ConfigManager.isEnabled().
        return configManager == null ? false : ConfigManager.isEnabled();
    }

    public static String getName(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        return configManager == null ? null : configManager.getName();
    }

}
