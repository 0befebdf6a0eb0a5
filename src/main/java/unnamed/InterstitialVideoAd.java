/*
 * Loads and shows a full-screen interstitial video ad through the SDK's UnifiedInterstitialAD,
 * passing SDK callbacks on to the inherited listener. loadAd needs a host Activity. It builds the
 * SDK callback object, creates the ad with pendingBid when one is present, applies the mute
 * options and starts a full-screen load. On receipt the ad reports its price, applies its extra
 * info, sets loaded and attaches a media listener. Showing, win and loss notifications and the SDK
 * destroy call all check interstitialAd, so they do nothing until loadAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏视频广告
 */
public class InterstitialVideoAd extends GdtRewardVideoAdapter {

    /**
     * Assigned only in loadAd, after the Activity check passes, and null until then.
     */
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialVideoAd(Context context, AdSlot3 param, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdCallback callback, String uniqueRequestId) {
        super(context, param, positionConfigItem, listener, callback, uniqueRequestId);
    }

    @Override
    public void loadAd() {
        // Without an Activity the SDK ad cannot be constructed, so the request is marked finished
        // and reported as failed at once. The toast appears only when the host config is enabled.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            markFinished();
            listener.onAdFailed(msg);
            if (AppBootstrap.getHostConfig().isEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + getTag() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // The price and extras are recorded before loaded is set and before onAdLoaded
                // fires, so a listener reacting to the load already sees the bid values.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Of its
                // callbacks, only completion reaches the listener, as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoReady(long l) {
                        String msg = StringDecoder.decode("") + l;

                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                    }

                    //播放暂停
                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                    }

                    //播放完整
                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (listener != null) {
                            listener.onVideoFinish();
                        }

                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringBuilder msg = new StringBuilder();
                        msg.append(StringDecoder.decode(""));
                        if (adError != null) {
                            msg.append(StringDecoder.decode("")).append(adError.getErrorMsg()).append(
                                    StringDecoder.decode("")).append(adError.getErrorCode());
                        }

                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");

                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");

                    }
                });
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                // An SDK exposure is what the listener treats as the ad being shown, not the
                // showAd call itself.
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (listener != null) {
                    // beforeAdClosed always runs before onAdClosed, so listener cleanup precedes
                    // the close notification.
                    listener.beforeAdClosed();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill, a tracking call is sent and the request is marked finished. The
                // failure text handed on is the error code directly followed by the decoded
                // separator and the message.
                sendTrackingUrl("",0,3);
                String msg = StringDecoder.decode("") + adError.getErrorMsg();
                markFinished();
                listener.onAdFailed(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");

            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };

        Activity activity = getActivity();
        // A non-empty pendingBid selects the five-argument constructor, which carries it as the
        // last argument. Null or empty uses the three-argument form.
        if (TextUtils.isEmpty(pendingBid)) { //ext为空时不传ext
            interstitialAd = new UnifiedInterstitialAD(activity, getCodeId(), adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, getCodeId(), adListener, null, pendingBid);
        }
        // Options must be set after construction and before loadFullScreenAD so that they apply to
        // this load.
        initVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    /**
     * Serializes the current SDK ad object through the inherited toJsonObject. getAdData returns
     * this same value.
     */
    public JSONObject getAdInfo() throws Throwable {
        return toJsonObject(interstitialAd);
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    //设置视频静音参数
    public final void initVideoOption() {
        // A muteSetting of 0 leaves the SDK defaults untouched. A value of 1 mutes both autoplay
        // and detail-page playback, and any other nonzero value, for example 2, unmutes both.
        if (interstitialAd != null && muteSetting != 0) {
            boolean s_mute = muteSetting == 1?true:false;

            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(s_mute)  //自动播放时候是否静音
                    .setDetailPageMuted(s_mute)  //进入详情页播放是否静音
                    .build();

            interstitialAd.setVideoOption(option);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // The activity passed here, not the one used at load time, hosts the full-screen ad.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public AdSourceType getSourceType2() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getAdData() throws Throwable {
        return getAdInfo();
    }

    @Override
    public void sendFeedback(String reason, int winEcpm) {
        if (interstitialAd != null) {
            String msg = StringDecoder.decode("") + getAdSlot().getSourceType() + StringDecoder.decode("") + getCodeId()
                    + StringDecoder.decode("") + reason + StringDecoder.decode("") + winEcpm;
            // Passes the winning ECPM, a fixed 1 and the reason to the SDK's loss notification.
            interstitialAd.sendLossNotification(winEcpm, 1, reason);
        }
    }

    @Override
    public void destroyAd() {
        // Base-class cleanup runs first, then the SDK ad is released if one was created.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void reportLoaded() {
        if (interstitialAd != null) {
            // Sends the inherited winPrice to the SDK as the win price.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }
}
