package unnamed;

import com.cyridor.yun.meteor.page.InterstitialActivity;

import org.json.JSONObject;

/**
 * An in-house (meteor) interstitial: loaded by its controller from the ad server, shown on the interstitial page, whose
 * events reach the {@link AdInteractionListener2} set with {@link #setListener}.
 */
public class InteractionAdHandle extends AbstractAdController<AdInteractionListener2, InteractionAdHandle>
        implements BaseAd<AdInteractionListener2>, BaseAdHandle {

    @Override
    public Class<?> getActivityClass() {
        return InterstitialActivity.class;
    }

    /** Binds the show to the host's statistics id and the price the ad was taken at. */
    public void bindStatistics(String statisticsId, double ecpm) {
        trackInfo.setExtra(statisticsId);
        setEcpm(ecpm);
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }
}
