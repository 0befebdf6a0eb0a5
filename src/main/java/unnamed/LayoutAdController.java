package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * An in-house (meteor) ad that shows in the host's own layout, not on a page of its own: its view's lifecycle follows
 * the host's, and its events go to the controller's handler. {@link AdProvider} (splash), {@link FeedAdProvider} (feed).
 */
public abstract class LayoutAdController<L extends CombinedMarker, T extends LayoutAdController<L, T>>
        extends AbstractAdController<L, T> implements BaseAd<L>, AdWrapper {
    private AdBaseView view;

    /** None: the ad shows in the host's layout, not on a page of its own. */
    @Override
    public Class<?> getActivityClass() {
        return null;
    }

    /** Binds the show to the host's statistics id and the price the ad was taken at. */
    protected void bindShow(String statisticsId, double ecpm) {
        trackInfo.setExtra(statisticsId);
        setEcpm(ecpm);
    }

    /** The ad's view for {@code parent} (not added to it). */
    protected View showIn(AdBaseView adView, Activity activity, ViewGroup parent) {
        view = adView;
        return view.createView(activity, parent);
    }

    /** What the view is made from: the ad, its placement and the controller's handler. */
    protected AdRequestParams2 viewParams() {
        return new AdRequestParams2(adData, trackInfo.getPlacement(), innerListener);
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
