package unnamed;

/** Holds the load settings in force (the defaults until someone sets others). */
public final class ConfigCenter {
    private static volatile LoadConfig loadConfig = new LoadConfig();

    private ConfigCenter() {
    }

    public static LoadConfig getLoadConfig() {
        return loadConfig;
    }

    public static void setLoadConfig(LoadConfig config) {
        loadConfig = config == null ? new LoadConfig() : config;
    }
}
