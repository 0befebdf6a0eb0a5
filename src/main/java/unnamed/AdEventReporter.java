package unnamed;

import android.app.Application;

import org.json.JSONObject;

/**
 * Tells the app's own receivers (AppBootstrap.postEvent) of a network ad's show, with the material it showed, and
 * of its video played to the end.
 */
public final class AdEventReporter {
    public static final String ACTION_SHOW = "unnamed.AdEventReporter.SHOW";
    public static final String ACTION_VIDEO_COMPLETE = "unnamed.AdEventReporter.VIDEO_COMPLETE";

    private static AdEventReporter instance;

    private AdEventReporter() {
    }

    public static synchronized AdEventReporter getInstance(Application application) {
        if (instance == null) {
            instance = new AdEventReporter();
        }
        return instance;
    }

    public void reportShow(String materialId) {
        JSONObject data = new JSONObject();
        try {
            data.put("materialId", materialId == null ? "" : materialId);
        } catch (Exception ignored) {
            // a plain string always goes in
        }
        AppBootstrap.postEvent(ACTION_SHOW, data.toString());
    }

    public void reportComplete() {
        AppBootstrap.postEvent(ACTION_VIDEO_COMPLETE, "{}");
    }
}
