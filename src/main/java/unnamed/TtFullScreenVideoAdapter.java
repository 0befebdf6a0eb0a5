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

    public TTFullScreenVideoAd ttFullScreenVideoAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdapter(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem configItem, AdListener3 adListener, AdCallback callback, String adCode) {
        super(context, slot, configItem, adListener, callback, adCode);
    }

    @Override
    public void loadAd() {
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMessage = toString() + StringDecoder.decode("") + slotId + StringDecoder.decode("") + adCode
                        + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                reset();
                handleError(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String logMessage = toString() + StringDecoder.decode("") + slotId + StringDecoder.decode("") + adCode;
                ttFullScreenVideoAd = ad;
                applyExtraMap(ttFullScreenVideoAd.getMediaExtraInfo());
                ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoAdapter.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onClose();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        String logMessage = StringDecoder.decode("") + slotId + StringDecoder.decode("") + adCode;
                        if (adListener != null) {
                            adListener.onShow();
                        }
                        AdEventReporter.getInstance(application)
                                .reportShow(callback != null ? callback.getMaterialId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdVideoComplete();
                        }
                        AdEventReporter.getInstance(application).reportComplete();
                    }
                };
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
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
            ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public JSONObject getAdInfoJson() throws Throwable {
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
        super.release();
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }

    @Override
    public String getRequestId() {
        // bidding token for the slot, ad type 8
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }
}
