package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

/**
 * An in-house (meteor) feed ad: loaded by its controller from the ad server and shown in the host's own layout as a
 * {@link FeedVideoAd}, whose events reach the {@link AdInteractionListener} set with {@link #setInteractionListener}.
 */
public class FeedAdProvider extends LayoutAdController<AdInteractionListener, FeedAdProvider> {

    public void loadAd(String statisticsId, double ecpm) {
        bindShow(statisticsId, ecpm);
    }

    public void setInteractionListener(AdInteractionListener listener) {
        setListener(listener);
    }

    /** The ad's view for {@code parent} (not added to it). */
    public View loadView(Activity activity, ViewGroup parent) {
        return showIn(new FeedVideoAd(viewParams()), activity, parent);
    }
}
