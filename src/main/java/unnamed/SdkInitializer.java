package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Stands in for the core of the maker's start-up SDK, which can't be had: starting it keeps the app it was started
 * for, so the app's start flow can tell that the core has started.
 */
public final class SdkInitializer {

    public static final SdkInitializer instance = new SdkInitializer();

    private Application application;

    private SdkInitializer() {
    }

    /** Starts the core for the app of {@code context} (the splash screen starts it). */
    public static void init(Context context) {
        if (context != null) {
            instance.init((Application) context.getApplicationContext());
        }
    }

    public void init(Application application) {
        if (application != null) {
            this.application = application;
        }
    }
}
