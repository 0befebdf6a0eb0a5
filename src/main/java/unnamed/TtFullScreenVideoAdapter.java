/*
 * Wraps a TTAdSdk full-screen video ad as a bidding ad source. loadAd requests the ad
 * asynchronously. On success, the callback stores the ad, applies its media extra info, attaches a
 * download listener and builds an interaction listener that passes close, show, click, skip and
 * completion events to the shared listener and reports show and completion events. showAd depends
 * on that stored state, so it has an effect only after a successful load. release drops the ad,
 * and after that showAd does nothing until the next load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class TtFullScreenVideoAdapter extends AbstractBiddingAd {

    /**
     * Set only in the load-success callback and cleared in release; null means no ad is loaded.
     */
    public TTFullScreenVideoAd ttFullScreenVideoAd;
    /**
     * Built once per successful load and attached again in showAd, so showing uses the same
     * forwarding callbacks that were set up at load time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdapter(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdCallback callback, String adCode) {
        super(context, slot, configItem, listener, callback, adCode);
    }

    @Override
    public void loadAd() {
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMessage = toString() + StringDecoder.decode("") + getSlotId() + StringDecoder.decode("") + getCodeId()
                        + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // The request is marked finished before the failure reaches the listener.
                markFinished();
                listener.onAdFailed(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String logMessage = toString() + StringDecoder.decode("") + getSlotId() + StringDecoder.decode("") + getCodeId();
                ttFullScreenVideoAd = ad;
                // The extra info is applied before onAdLoaded fires, so it is in place by the time
                // the listener reacts to the load.
                applyExtraMap(ttFullScreenVideoAd.getMediaExtraInfo());
                ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoAdapter.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (listener != null) {
                            // Both close callbacks fire, onClose first.
                            listener.onClose();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        String logMessage = StringDecoder.decode("") + getSlotId() + StringDecoder.decode("") + getCodeId();
                        if (listener != null) {
                            listener.onShow();
                        }
                        // The show is reported even when no listener is set; without an ad
                        // callback, an empty material id is sent.
                        AdEventReporter.getInstance(AppBootstrap.getApplication())
                                .reportShow(adCallback != null ? adCallback.getMaterialId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (listener != null) {
                            listener.onAdVideoComplete();
                        }
                        // Completion is reported whether or not a listener is set.
                        AdEventReporter.getInstance(AppBootstrap.getApplication()).reportComplete();
                    }
                };
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad, its download listener and its interaction
                // listener are all attached, so the listener can call showAd straight away.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching only builds a log string and changes no state.
                String logMessage = toString() + StringDecoder.decode("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    public boolean isReadyToShow() {
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        if (ttFullScreenVideoAd != null && activity != null) {
            // A fresh download listener bound to this adapter and the stored interaction listener
            // are attached again just before showing.
            ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Showing uses the SDK's game gift bonus scene with no custom scene name.
            ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public JSONObject getAdInfoJson() throws Throwable {
        // The bidding info is derived from the loaded ad object; getBiddingInfo returns this same
        // JSON.
        return parseResponse(ttFullScreenVideoAd);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getBiddingInfo() throws Throwable {
        return getAdInfoJson();
    }

    @Override
    public void release() {
        // The base class is released before the ad reference is dropped.
        super.release();
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }

    /**
     * The token comes from the same buildAdSlot that loadAd uses.
     */
    @Override
    public String getRequestId() {
        // bidding token for the slot, ad type 8
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }
}
