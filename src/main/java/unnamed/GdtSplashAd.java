/*
 * Loads and shows a bidding splash ad from the com.qq.e ads library. loadAd builds a listener and
 * a SplashAD, then fetches the ad without showing it. The listener passes load, present, click,
 * dismiss, failure and countdown events on to the shared listener. showAd later draws the fetched
 * ad into the container's view only if that view is attached to a window and the activity is not
 * finishing. The loaded, failed and tickDone flags are shared between the callbacks, and bid
 * outcomes go back to the library through sendFeedback for a loss and reportLoaded for a win.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtSplashAd extends GdtRewardVideoAdapter {

    public SplashAD splashAd;

    /**
     * Set by onADLoaded; onNoAD reads it to tell a failure after loading from a failure to load.
     */
    public boolean loaded;
    /**
     * Only ever set to true here, so onAdTimeOver fires at most once for this object.
     */
    public boolean tickDone;

    public GdtSplashAd(Context context, AdSlot3 adSlot3,
                        PositionConfigBean.PositionConfigItem mPositionConfigItem,
                        AdListener3 adListener, AdCallback container, String templateType) {
        super(context, adSlot3, mPositionConfigItem, adListener, container, templateType);
    }

    @Override
    public void loadAd() {
        SplashADListener splashListener = new SplashADListener() {
            @Override
            public void onADExposure() {
                StringDecoder.decode("");
            }

            @Override
            public void onADPresent() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdPresent();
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
            public void onADLoaded(long expireTime) {
                // splashAd is assigned before fetchAdOnly runs, so it is already set when this
                // callback reads the price and level from it.
                GdtSplashAd.this.reportPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                GdtSplashAd.this.applyExtras(splashAd.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADDismissed() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Falls back to code 500 with an empty message when the library passes no AdError.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                // log text, built but not written anywhere
                String logMessage = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;

                failed = true;
                // After a successful load, a no-ad callback is reported as a show failure. Before
                // loading, it sends tracking, reports a load failure and marks this ad finished.
                if (loaded) {
                    GdtSplashAd.this.notifyError(errorCode, errorMsg);
                    GdtSplashAd.this.onShowFailed(getAdHandler(), errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    GdtSplashAd.this.sendTrackingUrl("", 0, 3);
                    GdtSplashAd.this.listener.onAdFailed(errorCode + StringDecoder.decode("") + errorMsg);
                    GdtSplashAd.this.markFinished();
                }
            }

            @Override
            public void onADTick(long l) {
                // fires once when less than 900 ms remain
                if (l <= 900L && listener != null && !tickDone) {
                    String logMessage = StringDecoder.decode("") + l;
                    listener.onAdTimeOver();
                    tickDone = true;
                }
            }

        };

        // A null or empty pendingBid uses the constructor without a bid token. Otherwise the token
        // goes to the library along with the same 5000 argument.
        if (TextUtils.isEmpty(pendingBid)) {
            splashAd = new SplashAD(getActivity(), getPosId(), splashListener, 5000);
        } else {
            splashAd = new SplashAD(getActivity(), getPosId(), splashListener, 5000, pendingBid);
        }
        // Only fetches the ad; nothing is drawn until showAd supplies a container view.
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean isActivityAvailable() {
        return true;
    }

    @Override
    public final void showAd(Activity activity) {
        AdCallback adCallback = this.adCallback;
        boolean isViewMounted = false;
        boolean isContainerOk = adCallback != null && adCallback.getView() != null;
        boolean isActivityOk = activity != null && !activity.isFinishing();

        // The ad is shown only if all three hold: the container and its view exist, the view is
        // attached to a window, and the activity is present and not finishing.
        if (isContainerOk && adCallback.getView().isAttachedToWindow() && isActivityOk) {
            isViewMounted = true;
        }
        // log text, built but not written anywhere
        String logMessage = StringDecoder.decode("") + isViewMounted;
        if (isViewMounted) {
            //Ready to go
            splashAd.showAd(adCallback.getView());
        } else {
            //You don't meet the requirements
            StringDecoder.decode("");
            // Reports -500 here, unlike the 500 default that onNoAD uses for failures inside the
            // library.
            notifyError(-500, StringDecoder.decode(""));
            onShowFailed(getAdHandler(), StringDecoder.decode(""));
        }
    }

    public JSONObject getBidJson() throws Throwable {
        return toJsonObject(splashAd);
    }

    @Override
    public Object getBidInfo() throws Throwable {
        return getBidJson();
    }

    @Override
    public void sendFeedback(String winReason, int price) {
        // Skipped if loadAd never created splashAd.
        if (splashAd != null) {
            // log text, built but not written anywhere
            String logMessage = StringDecoder.decode("") + getAdTypeEnum().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winReason + StringDecoder.decode("") + price;
            splashAd.sendLossNotification(price, 1, winReason);
        }

    }

    @Override
    public void reportLoaded() {
        if (splashAd != null) {
            // Tells the library this ad won, at winPrice.
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isBidding() {
        return true;
    }
}
