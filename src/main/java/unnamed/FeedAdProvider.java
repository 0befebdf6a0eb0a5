package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

import org.json.JSONObject;

/**
 * An in-house (meteor) feed ad: loaded by its controller from the ad server and shown in the host's own layout as a
 * {@link FeedVideoAd}, whose events reach the {@link AdInteractionListener} set with {@link #setInteractionListener}.
 */
public class FeedAdProvider extends AbstractAdController<AdInteractionListener, FeedAdProvider>
        implements BaseAd<AdInteractionListener>, AdWrapper {
    private AdBaseView view;

    /** None: the ad shows in the host's layout ({@link #loadView}), not on a page of its own. */
    @Override
    public Class<?> getActivityClass() {
        return null;
    }

    /** Binds the show to the host's statistics id and the price the ad was taken at. */
    public void loadAd(String statisticsId, double ecpm) {
        trackInfo.setExtra(statisticsId);
        setEcpm(ecpm);
    }

    public void setInteractionListener(AdInteractionListener listener) {
        setListener(listener);
    }

    /** The ad's view for {@code parent} (not added to it); its events go to the controller's handler. */
    public View loadView(Activity activity, ViewGroup parent) {
        view = new FeedVideoAd(new AdRequestParams2(adData, trackInfo.getPlacement(), innerListener));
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
