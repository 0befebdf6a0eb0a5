package unnamed;

import com.cyridor.yun.meteor.page.RewardVideoActivity;

import org.json.JSONObject;

/**
 * An in-house (meteor) reward video ad: loaded by its controller from the ad server, shown on the reward video page,
 * whose events reach the {@link VideoAdCallback} set with {@link #setCallback}.
 */
public class VideoAdWrapper extends AbstractAdController<VideoAdCallback, VideoAdWrapper>
        implements BaseAd<VideoAdCallback>, AdWrapper {

    @Override
    public Class<?> getActivityClass() {
        return RewardVideoActivity.class;
    }

    /** Binds the show to the host's statistics id and the price the ad was taken at. */
    public void requestAd(String statisticsId, double ecpm) {
        trackInfo.setExtra(statisticsId);
        setEcpm(ecpm);
    }

    public void setCallback(VideoAdCallback callback) {
        setListener(callback);
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }
}
