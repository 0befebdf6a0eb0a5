package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/** The app's settings as the "mine" tab reads them, and the home-screen widget module (an ARouter service). */
public final class ConfigProvider {

    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    /** The started SDK's values (product, device, hosts), as the request code reads them. */
    public ServiceLocator.Config getConfig() {
        return ServiceLocator.getService().getConfig();
    }

    public Settings settings() {
        return new Settings();
    }

    public IWidgetModuleService widgetModule() {
        return ARouter.getInstance().navigation(IWidgetModuleService.class);
    }

    public static final class Settings {
        /** Whether the launcher lets the app pin a widget to the home screen. */
        public boolean isWidgetSupported() {
            return PinSupportChecker.isSupported();
        }
    }
}
