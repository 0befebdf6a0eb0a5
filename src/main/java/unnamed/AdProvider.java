package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * An in-house (meteor) splash: loaded by its controller from the ad server and shown in the host's own layout as a
 * {@link MeteorSplashAdView}, whose events reach the {@link AdInteractionCallback} set with
 * {@link #setInteractionCallback}.
 */
public class AdProvider extends AbstractAdController<AdInteractionCallback, AdProvider>
        implements BaseAd<AdInteractionCallback>, AdWrapper {
    private AdBaseView view;

    /** None: the splash shows in the host's layout ({@link #createView}), not on a page of its own. */
    @Override
    public Class<?> getActivityClass() {
        return null;
    }

    /** Binds the show to the host's statistics id and the price the ad was taken at. */
    public void reportEcpm(String statisticsId, double ecpm) {
        trackInfo.setExtra(statisticsId);
        setEcpm(ecpm);
    }

    public void setInteractionCallback(AdInteractionCallback callback) {
        setListener(callback);
    }

    /** The splash's view for {@code parent} (not added to it); its events go to the controller's handler. */
    public View createView(Activity activity, ViewGroup parent) {
        view = new MeteorSplashAdView(new AdRequestParams2(adData, trackInfo.getPlacement(), innerListener));
        return view.createView(activity, parent);
    }

    public void pause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void resume() {
        if (view != null) {
            view.onResume();
        }
    }

    public void destroy() {
        if (view != null) {
            view.onDestroy();
        }
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }
}
