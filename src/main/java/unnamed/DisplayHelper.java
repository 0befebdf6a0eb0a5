package unnamed;

import android.content.res.Resources;

/** Screen facts for device reports. */
public final class DisplayHelper {
    private static final DisplayHelper INSTANCE = new DisplayHelper();

    private DisplayHelper() {
    }

    public static DisplayHelper getInstance() {
        return INSTANCE;
    }

    /** The logical density (1.0 at 160 dpi). */
    public float getDensity(Resources resources) {
        return resources.getDisplayMetrics().density;
    }
}
