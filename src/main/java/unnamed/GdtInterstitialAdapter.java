/*
 * Adapts the com.qq.e unified interstitial SDK to this program's reward-video adapter base, so a
 * full-screen interstitial can be loaded, priced, shown and torn down through the same hooks.
 * loadAd needs an Activity: it builds an SDK callback object, creates the interstitialAd field
 * (with the pending bid token when one exists), mutes video playback and starts the load. SDK
 * callbacks then flow back through the static accessors into the inherited listener, price
 * reporting, loaded flag and error recording. showAd, sendFeedback, reportLoaded and destroy act
 * on interstitialAd only after loadAd has assigned it, and otherwise do nothing.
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

import org.json.JSONObject;

/**
 * Inherits the context, listener, status, pending bid, win price and loaded flag from the
 * reward-video adapter and replaces only the load, show, bidding-feedback and teardown steps with
 * interstitial calls.
 */
public class GdtInterstitialAdapter extends GdtRewardVideoAdapter {

    /**
     * Stays null until loadAd runs with a non-null Activity; every method here that touches the
     * SDK object checks for null first, so calling them before a load is a no-op rather than a
     * crash.
     */
    public UnifiedInterstitialAD interstitialAd;

    /**
     * Returns true in every case, without checking interstitialAd or the loaded flag.
     */
    @Override
    public boolean canShowVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Static bridge that lets the anonymous SDK callbacks inside loadAd reach recordError; onNoAD
     * uses it to store the combined error code and message.
     */
    public static void accessRecordError(GdtInterstitialAdapter gdtInterstitialAdapter, String error) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAdapter.recordError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Like the other listenerFor methods, this one just reads the inherited listener field. The
     * callbacks call one accessor for the null check and a second one for the call, so the field
     * is read twice; if another thread cleared it in between, the second read could return null.
     */
    public static AdListener3 listenerForClickCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Static bridge to clearPendingState, called from onNoAD before the error is recorded,
     * matching the order used on the missing-Activity path in loadAd.
     */
    public static void accessClearPendingState(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAdapter.clearPendingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 listenerForCloseReport(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForLoad(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Used by onADReceive to read the SDK object for price, extras and the media listener; by that
     * point loadAd has already assigned the field, since the SDK only calls back after
     * construction.
     */
    public static UnifiedInterstitialAD accessInterstitialAd(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = gdtInterstitialAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static AdListener3 listenerForLoadCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForVideoCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForClose(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Shows the already-loaded ad full-screen over the given Activity; if loadAd never created
     * interstitialAd this silently does nothing, and nothing here checks the loaded flag before
     * showing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports ready as soon as it is asked, even before onADReceive has set the loaded flag;
     * callers wanting real readiness have to rely on the onAdLoaded notification instead.
     */
    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Writes the inherited loaded flag and returns the same value, so onADReceive can mark the ad
     * as loaded before it notifies the listener.
     */
    public static boolean accessSetAdLoaded(GdtInterstitialAdapter gdtInterstitialAdapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAdapter.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    public static AdListener3 listenerForExposure(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForExposureCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForCloseCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns the JSON built by getAdInfoJson as a plain Object, so callers of the base-class hook
     * get the same data without needing the JSON type.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfoJson = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adInfoJson;
    }

    /**
     * Mutes both inline autoplay and the detail page. It is called after the SDK object is created
     * in loadAd and again in reportLoaded right before the win notice, so the option is set on
     * whichever object is current; without an ad it does nothing.
     */
    public final void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            this.interstitialAd.setVideoOption(videoOption);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 listenerForVideoComplete(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Hands the current SDK object to the inherited toJsonObject helper; before loadAd, or if no
     * Activity was available, the value passed is null.
     */
    public JSONObject getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfoJson = toJsonObject(this.interstitialAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adInfoJson;
    }

    /**
     * Passes every argument unchanged to the reward-video base constructor; no SDK object is
     * created here, only in loadAd.
     */
    public GdtInterstitialAdapter(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, adSlot, positionConfigItem, listener, adCallback, positionId);
    }

    public static AdListener3 listenerForClick(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Creates a fresh SDK object on every call and assigns it to interstitialAd, replacing any
     * earlier instance without destroying it. Results arrive later through the callback object
     * built below, not through a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Interstitials need an Activity to attach to; without one the load fails at once, pending
        // state is cleared and the error is recorded, so the caller sees a failure instead of
        // waiting for a callback that never comes.
        if (getActivity() == null) {
            String error = StringDecoder.decode("");
            clearPendingState();
            recordError(error);
            // The toast appears only when the host configuration is enabled, and shows the current
            // status followed by a space and the error text.
            if (AppBootstrap.getHostConfig().isEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode("") + this.status + " " + error, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851384522L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // One callback object serves the whole lifetime of this load: receive, exposure, click,
        // close and no-fill events are forwarded to this adapter, while the open, render,
        // video-cached and left-application events change no adapter state.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            // A click is forwarded to the listener's onAdClicked only when a listener is attached.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (GdtInterstitialAdapter.listenerForClickCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForClick(GdtInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            // Success path. Price and extras are captured first, the loaded flag is set, and only
            // then is the listener told, so anything it does in onAdLoaded already sees adLoaded
            // as true.
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                // Passes the SDK's eCPM value and its eCPM level to reportPrice, the inherited
                // hook that receives the bid value for this ad.
                gdtInterstitialAdapter.reportPrice(GdtInterstitialAdapter.accessInterstitialAd(gdtInterstitialAdapter).getECPM(), GdtInterstitialAdapter.accessInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter gdtInterstitialAdapter2 = GdtInterstitialAdapter.this;
                // Copies the SDK's extra-info map into the adapter through the inherited
                // applyExtras.
                gdtInterstitialAdapter2.applyExtras(GdtInterstitialAdapter.accessInterstitialAd(gdtInterstitialAdapter2).getExtraInfo());
                GdtInterstitialAdapter.accessSetAdLoaded(GdtInterstitialAdapter.this, true);
                if (GdtInterstitialAdapter.listenerForLoadCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForLoad(GdtInterstitialAdapter.this).onAdLoaded();
                }
                // The media listener is attached only after the ad has been received, so video
                // events before this point are not seen. Video completion is the only one that
                // reaches the adapter listener.
                GdtInterstitialAdapter.accessInterstitialAd(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long startTime = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(duration);
                        sb.toString();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // When a listener is attached, playback completion is forwarded to its
                    // applyConfig method.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        if (GdtInterstitialAdapter.listenerForVideoCheck(GdtInterstitialAdapter.this) != null) {
                            GdtInterstitialAdapter.listenerForVideoComplete(GdtInterstitialAdapter.this).applyConfig();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : "");
                        sb.toString();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384522L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            // An exposure is forwarded to the listener's reportExposure, if a listener is present.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (GdtInterstitialAdapter.listenerForExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForExposure(GdtInterstitialAdapter.this).reportExposure();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            // On close, reportClose runs first and onAdClosed after it, both on the same listener,
            // so close reporting is done before the listener reacts to the close.
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (GdtInterstitialAdapter.listenerForCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForCloseReport(GdtInterstitialAdapter.this).reportClose();
                    GdtInterstitialAdapter.listenerForClose(GdtInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }

            // No-fill or load failure. The tracking call, clearing of pending state and error
            // recording run in that order; the error text is the SDK error code, a separator, then
            // the SDK message, so code 5004 with message "no fill" gives "5004", the separator,
            // then "no fill".
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Calls the inherited tracking hook with an empty URL and the fixed arguments 0
                // and 3 before any state is cleared.
                GdtInterstitialAdapter.this.sendTrackingUrl("", 0, 3);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(adError.getErrorMsg());
                sb.toString();
                // Pending state is cleared before the error is stored, the same order the
                // missing-Activity branch uses.
                GdtInterstitialAdapter.accessClearPendingState(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                StringBuilder error = new StringBuilder();
                error.append(adError.getErrorCode());
                error.append(StringDecoder.decode(""));
                error.append(adError.getErrorMsg());
                GdtInterstitialAdapter.accessRecordError(gdtInterstitialAdapter, error.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384522L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // Read again here because the earlier check returned early when it was null, so the SDK
        // constructor always gets a non-null Activity.
        Activity activity = getActivity();
        // An empty or null pending bid means a normal load; a non-empty one goes through the
        // five-argument constructor that carries the bid token, with null passed as its fourth
        // argument.
        if (TextUtils.isEmpty(this.pendingBid)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, getCodeId(), adListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, getCodeId(), adListener, null, this.pendingBid);
        }
        // The video option is applied between construction and the load call, so the load already
        // runs with muted playback.
        applyVideoOption();
        // Starts the asynchronous load. The result comes back through onADReceive or onNoAD, not
        // through this method.
        this.interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Bidding-loss feedback: sends the winner's eCPM, the constant 1 and the winner name to the
     * SDK. Without an SDK object nothing is sent.
     */
    @Override
    public void sendFeedback(String winner, int winEcpm) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(getSource().getSourceType());
            sb.append(StringDecoder.decode(""));
            sb.append(getCodeId());
            sb.append(StringDecoder.decode(""));
            sb.append(winner);
            sb.append(StringDecoder.decode(""));
            sb.append(winEcpm);
            sb.toString();
            // The price sent is the winning eCPM supplied by the caller, not this ad's own eCPM as
            // read in onADReceive.
            this.interstitialAd.sendLossNotification(winEcpm, 1, winner);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Base-class teardown runs first, then the SDK object is destroyed if one exists. The field is
     * not set back to null afterwards, so later calls still see the destroyed object.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Bidding-win path. The video option is set again on the current SDK object, and the win
     * notice carries the inherited winPrice; before a load this does nothing.
     */
    @Override
    public void reportLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.sendWinNotification(this.winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384522L) {
            System.out.println(elapsed + "");
        }
    }
}
