package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An in-house (meteor) splash: loaded by its controller from the ad server and shown in the host's own layout as a
 * {@link MeteorSplashAdView}, whose events reach the {@link AdInteractionCallback} set with
 * {@link #setInteractionCallback}.
 */
public class AdProvider extends LayoutAdController<AdInteractionCallback, AdProvider> {

    public void reportEcpm(String statisticsId, double ecpm) {
        bindShow(statisticsId, ecpm);
    }

    public void setInteractionCallback(AdInteractionCallback callback) {
        setListener(callback);
    }

    /** The splash's view for {@code parent} (not added to it). */
    public View createView(Activity activity, ViewGroup parent) {
        return showIn(new MeteorSplashAdView(viewParams()), activity, parent);
    }
}
