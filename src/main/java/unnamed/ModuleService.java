package unnamed;

import android.app.Application;

/**
 * A service module of the app. {@link ServiceLocator2#initServices(Application)} creates one instance of
 * each registered service, calls {@link #init(Application)} on it and keeps it for
 * {@link ServiceLocator2#getService(Class)}.
 */
public interface ModuleService {

    void init(Application application);
}
