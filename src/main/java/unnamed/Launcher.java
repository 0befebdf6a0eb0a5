package unnamed;

import android.content.Context;

/** One link of a launch chain: starts the named class or says it could not. */
public interface Launcher {
    boolean doLaunch(Context ctx, String className);
}
