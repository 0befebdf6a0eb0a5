package unnamed;

import android.app.Application;

/** Sets up the ad SDK with the host's configuration, once the enable check passes. */
public final class AdConfigUtils {

    /** The set-up's outcome: whether the SDK is on, a code (0 = set up) and a message. */
    public interface SetupCallback {
        void onResult(boolean enable, int code, String message);
    }

    static final int CODE_OK = 0;
    static final int CODE_DISABLED = 1;

    private AdConfigUtils() {
    }

    public static void setupSdk(Application application, AdConfig2 config, EnableCheck check, SetupCallback callback) {
        if (!check.passes()) {
            callback.onResult(false, CODE_DISABLED, "the enable check \"" + check.name + "\" fails");
            return;
        }
        AppBootstrap.init(application, config);
        AdSourceManager.getInstance(config);
        AdConfigManager2.getInstance().start();
        callback.onResult(true, CODE_OK, "");
    }
}
