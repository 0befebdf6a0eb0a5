/*
 * Adapts a com.qq.e UnifiedInterstitialAD to the load, show, bidding and destroy lifecycle of the
 * parent adapter. loadAd needs an activity. It builds an SDK listener that forwards receive,
 * no-ad, exposure, click and close events to the shared listener field through the static
 * accessors, then creates the ad with or without pendingBid and starts loading. showAd,
 * sendFeedback, reportLoaded and destroy act on the interstitialAd field only when it is non-null,
 * so they do nothing before loadAd has created it. Mute options from muteSetting are applied
 * before loading and again before each show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends GdtRewardVideoAdapter {

    /**
     * Replaced on every loadAd call and null before the first one; every method that uses it
     * checks for null first.
     */
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdAdapter(
            Context context,
            AdSlot3 adSlot,
            PositionConfigBean.PositionConfigItem positionConfigIdBean,
            AdListener3 adListener,
            AdCallback adOption,
            String adapter) {
        super(context, adSlot, positionConfigIdBean, adListener, adOption, adapter);
    }

    // Static accessors used by the ad listener callbacks.

    public static AdListener3 getClosedListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static String reportExposure(InterstitialAdAdapter adapter) {
        return adapter.getTag();
    }

    public static AdListener3 getExposureListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static String reportReceive(InterstitialAdAdapter adapter) {
        return adapter.getTag();
    }

    public static AdListener3 getClickListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener3 getExposureCheckListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener3 getLoadedListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Called on the no-ad path so the request is marked finished before the failure reaches the
     * listener.
     */
    public static void resetAd(InterstitialAdAdapter adapter) {
        adapter.markFinished();
    }

    /**
     * Returns the value it was given; onADReceive uses it to set adLoaded to true.
     */
    public static boolean setAdLoaded(InterstitialAdAdapter adapter, boolean loaded) {
        adapter.adLoaded = loaded;
        return loaded;
    }

    public static void notifyFailure(InterstitialAdAdapter adapter, String message) {
        adapter.listener.onAdFailed(message);
    }

    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static AdListener3 getLoadedCallListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static String reportNoAd(InterstitialAdAdapter adapter) {
        return adapter.getTag();
    }

    public static AdListener3 getClickCheckListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener3 getClosedCallListener(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static String reportClick(InterstitialAdAdapter adapter) {
        return adapter.getTag();
    }

    @Override
    public void loadAd() {
        // Without an activity the SDK ad cannot be constructed, so the request ends here: it is
        // marked finished, the listener gets the failure, and a toast appears only when the host
        // config is enabled.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            markFinished();
            listener.onAdFailed(msg);
            if (AppBootstrap.getHostConfig().isEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + getLabel() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener uniListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                reportReceive(InterstitialAdAdapter.this);
                StringDecoder.decode("");
                reportPrice(getInterstitialAd(InterstitialAdAdapter.this).getECPM(), getInterstitialAd(InterstitialAdAdapter.this).getECPMLevel());
                applyExtras(getInterstitialAd(InterstitialAdAdapter.this).getExtraInfo());
                // adLoaded is set before onAdLoaded fires, so a listener that checks the loaded
                // state from inside that callback already sees true.
                setAdLoaded(InterstitialAdAdapter.this, true);
                // The listener field is null-checked before each forward, so SDK events that
                // arrive with no listener set are dropped.
                if (getLoadedListener(InterstitialAdAdapter.this) != null) {
                    getLoadedCallListener(InterstitialAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                reportNoAd(InterstitialAdAdapter.this);
                String message = StringDecoder.decode("") + adError.getErrorMsg();
                // On no-ad, the tracking call goes out first with the arguments "", 0 and 3, then
                // the adapter is finished, and then the failure is sent with the error code and
                // message joined.
                sendTrackingUrl("", 0, 3);
                resetAd(InterstitialAdAdapter.this);
                notifyFailure(InterstitialAdAdapter.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            // The opened, left-application, render and video-cached events are ignored.
            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                reportExposure(InterstitialAdAdapter.this);
                StringDecoder.decode("");
                if (getExposureCheckListener(InterstitialAdAdapter.this) != null) {
                    getExposureListener(InterstitialAdAdapter.this).onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                reportClick(InterstitialAdAdapter.this);
                StringDecoder.decode("");
                if (getClickCheckListener(InterstitialAdAdapter.this) != null) {
                    getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (getClosedListener(InterstitialAdAdapter.this) != null) {
                    getClosedCallListener(InterstitialAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
            }
        };

        Activity activity = getActivity();
        final String placement = getCodeId();
        // A null or empty pendingBid uses the plain constructor; otherwise the bid string is
        // passed as the last argument, with null in the fourth.
        if (TextUtils.isEmpty(pendingBid)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placement, uniListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placement, uniListener, null, pendingBid);
        }

        // This has to run after interstitialAd is assigned, because configureVideoOption returns
        // early while the field is null.
        configureVideoOption();
        interstitialAd.loadAD();
    }

    /**
     * 配置视频播放选项
     */
    public final void configureVideoOption() {
        // A muteSetting of 0 leaves the SDK defaults alone, 1 mutes both autoplay and the detail
        // page, and any other nonzero value, such as 2, gives mute = false and unmutes both.
        if (interstitialAd != null && muteSetting != 0) {
            boolean mute = muteSetting == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAd.setVideoOption(option);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // The options are applied again so that a muteSetting changed after loading still
            // takes effect at show time.
            configureVideoOption();
            interstitialAd.show(activity);
        }
    }


    /**
     * getData returns this serialized form of the SDK ad object.
     */
    public JSONObject getAdJson() throws Throwable {
        return toJsonObject(interstitialAd);
    }

    @Override
    public Object getData() throws Throwable {
        return getAdJson();
    }

    @Override
    public void sendFeedback(String key, int value) {
        // With no ad created nothing is sent; otherwise value goes as the first argument of the
        // loss notification, a fixed 1 as the second, and key as the third.
        if (interstitialAd != null) {
            String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                    + getCodeId() + StringDecoder.decode("")
                    + key + StringDecoder.decode("")
                    + value;
            interstitialAd.sendLossNotification(value, 1, key);
        }
    }

    @Override
    public void destroy() {
        // The parent is destroyed first, and then the SDK ad if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void reportLoaded() {
        if (interstitialAd != null) {
            // Sends the SDK win notification carrying winPrice; it does nothing when loadAd never
            // created an ad.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true whatever the load state, even before loadAd or after a no-ad failure.
        return true;
    }

}
