package unnamed;

import android.app.Application;

/**
 * Stands in for the maker's start-up SDK core (SDK, push and debug set-up), which can't be had: it keeps the app
 * it was started for and the debug switch it was configured with.
 */
public final class ServiceCore {

    public static final ServiceCore instance = new ServiceCore();

    private Application application;
    private boolean pushStarted;
    private boolean debug;

    private ServiceCore() {
    }

    public void init(Application application) {
        if (application != null) {
            this.application = application;
        }
    }

    public void initPush(Application application) {
        init(application);
        pushStarted = true;
    }

    public void configure(Application application, boolean debug) {
        init(application);
        this.debug = debug;
    }
}
