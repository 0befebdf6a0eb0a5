/*
 * Adapts a banner view from the imported ad SDK to this program's ad-loading flow. loadAd builds a
 * UnifiedBannerView with an anonymous callback listener, sets its refresh interval and starts the
 * load. The callbacks report failure, first load, first exposure, close and click to the
 * AdListener3 held in the inherited listener field. showAd later places the loaded view into the
 * callback's content view, and the bidding hooks sendFeedback and reportLoaded send loss or win
 * notices through the same view. The static helpers read or set fields of a given instance, so the
 * anonymous listener works on the enclosing ad's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class UnifiedBannerAd extends GdtRewardVideoAdapter {

    /**
     * Created anew in each loadAd call that passes the activity check and null before that, which
     * is why showAd, sendFeedback, destroyAd and reportLoaded test it before use.
     */
    public UnifiedBannerView bannerView;

    /**
     * Set when the first onNoAD is handled, so repeated no-ad callbacks do not report failure
     * again; nothing in this class resets it.
     */
    public boolean loadFailed;
    /**
     * Counts onADExposure calls; only the call that moves it from 0 to 1 reaches the listener.
     */
    public final AtomicInteger exposureCount;
    /**
     * Counts onADReceive calls; only the first receive reports price and load success, and any
     * later receive stops early.
     */
    public final AtomicInteger receiveCount;


    public UnifiedBannerAd(Context context,
                           AdSlot3 adSlot,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener3 listener,
                           AdCallback configCallback,
                           String tag) {
        super(context, adSlot, positionConfigItem, listener, configCallback, tag);
        // Both counters start at zero and are never reset, so an instance whose loadAd runs twice
        // keeps counting from the first load.
        exposureCount = new AtomicInteger(0);
        receiveCount = new AtomicInteger(0);
    }

    @Override
    public void loadAd() {
        long __st = System.currentTimeMillis();
        // Without an activity the SDK view cannot be built, so the load is marked finished and
        // reported failed at once, and bannerView stays as it was.
        if (getActivity() == null) {
            String reason = StringDecoder.decode("");
            markFinished();
            listener.onAdFailed(reason);
            // The toast, showing the tag and the failure reason, appears only when the host config
            // enables it.
            if (AppBootstrap.getHostConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + getTag() + " " + reason,
                        Toast.LENGTH_SHORT).show();
            }
            // Each method here measures its own elapsed time and prints it only when it exceeds
            // the fixed threshold; the measurement does not affect the result.
            long __bs = System.currentTimeMillis() - __st;
            if (__bs > 1722851384520L) System.out.println(__bs + "");
            return;
        }
        // The callbacks act on the enclosing instance through the static helpers below rather than
        // reading its fields directly.
        UnifiedBannerADListener view = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                long __st = System.currentTimeMillis();
                String adCode = getFailedAdCode(UnifiedBannerAd.this);
                adCode = StringDecoder.decode("") + error.getErrorCode();
                // Only the first failure is handled: it sends the tracking call, marks the load
                // finished, reports the error code joined to the error message, and then sets the
                // flag that blocks later failures.
                if (!isLoadFailed(UnifiedBannerAd.this)) {
                    sendTrackingUrl("", 0, 3);
                    clearBannerState(UnifiedBannerAd.this);
                    reportLoadError(UnifiedBannerAd.this,
                            error.getErrorCode() + StringDecoder.decode("") +
                                    error.getErrorMsg());
                    setLoadFailed(UnifiedBannerAd.this, true);
                }
                long __bs = System.currentTimeMillis() - __st;
                if (__bs > 1722851384520L) System.out.println(__bs + "");
            }

            @Override
            public void onADReceive() {
                long __st = System.currentTimeMillis();
                // incrementAndGet returns the new count atomically, so exactly one receive sees 1
                // even if callbacks overlap.
                int times = getReceiveCount(UnifiedBannerAd.this).incrementAndGet();
                String adCode = getReceivedAdCode(UnifiedBannerAd.this);
                adCode = StringDecoder.decode("") + times
                        + StringDecoder.decode("") + getBannerView(UnifiedBannerAd.this).getECPM()
                        + StringDecoder.decode("") + getBannerView(UnifiedBannerAd.this).getECPMLevel();
                // Here the count picks the path: on the first receive times is 1 and the code goes
                // on to report the ad; on a second receive times is 2 and the method returns.
                if (times > 1) {
                    long __bs = System.currentTimeMillis() - __st;
                    if (__bs > 1722851384520L) System.out.println(__bs + "");
                    return;
                }

                // The eCPM and its level are reported and the extra info applied before
                // onAdLoaded, so the listener is told of success only after the price is recorded.
                reportPrice(getBannerView(UnifiedBannerAd.this).getECPM(), getBannerView(UnifiedBannerAd.this).getECPMLevel());
                applyExtras(getBannerView(UnifiedBannerAd.this).getExtraInfo());
                // The null test and the call read the same listener field through two separate
                // helpers.
                if (getListenerForReceive(UnifiedBannerAd.this) != null) {
                    getListenerOnLoaded(UnifiedBannerAd.this).onAdLoaded();
                }
                long __bs = System.currentTimeMillis() - __st;
                if (__bs > 1722851384520L) System.out.println(__bs + "");
            }

            @Override
            public void onADLeftApplication() {
                long __st = System.currentTimeMillis();
                long __bs = System.currentTimeMillis() - __st;
                if (__bs > 1722851384520L) System.out.println(__bs + "");
            }

            @Override
            public void onADExposure() {
                long __st = System.currentTimeMillis();
                int times = getExposureCount(UnifiedBannerAd.this).incrementAndGet();
                String adCode = getExposedAdCode(UnifiedBannerAd.this);
                adCode = StringDecoder.decode("") + times;
                // As with receives, only the exposure that raises the count to 1 calls
                // onAdExposure; for example, a second exposure sees times equal to 2 and returns.
                if (times > 1) {
                    long __bs = System.currentTimeMillis() - __st;
                    if (__bs > 1722851384520L) System.out.println(__bs + "");
                    return;
                }
                if (getListenerForExposure(UnifiedBannerAd.this) != null) {
                    getListenerOnExposure(UnifiedBannerAd.this).onAdExposure();
                }
                long __bs = System.currentTimeMillis() - __st;
                if (__bs > 1722851384520L) System.out.println(__bs + "");
            }

            @Override
            public void onADClosed() {
                long __st = System.currentTimeMillis();
                String adCode = getClosedAdCode(UnifiedBannerAd.this);
                String reason = StringDecoder.decode("");
                if (getListenerForClose(UnifiedBannerAd.this) != null) {
                    getListenerOnClose(UnifiedBannerAd.this).onAdClosed();
                }
                long __bs = System.currentTimeMillis() - __st;
                if (__bs > 1722851384520L) System.out.println(__bs + "");
            }

            @Override
            public void onADClicked() {
                long __st = System.currentTimeMillis();
                String adCode = getClickedAdCode(UnifiedBannerAd.this);
                String reason = StringDecoder.decode("");
                if (getListenerForClick(UnifiedBannerAd.this) != null) {
                    getListenerOnClick(UnifiedBannerAd.this).onAdClicked();
                }
                long __bs = System.currentTimeMillis() - __st;
                if (__bs > 1722851384520L) System.out.println(__bs + "");
            }
        };
        Activity activity = getActivity();
        // With no pending bid token the three-argument constructor is used; otherwise the
        // five-argument constructor receives the token, with null as its fourth argument.
        if (TextUtils.isEmpty(pendingBid)) {
            bannerView = new UnifiedBannerView(activity, getCodeId(), view);
        } else {
            bannerView = new UnifiedBannerView(activity, getCodeId(), view, null, pendingBid);
        }
        // The refresh interval comes from the host config and is clamped at zero, so -5 becomes 0
        // and 30 stays 30; with no host config it is 0.
        if (AppBootstrap.getHostConfig() != null) {
            int interval = AppBootstrap.getHostConfig().getRefreshInterval();
            String msg = StringDecoder.decode("") + interval;
            int realVal = Math.max(interval, 0);
            bannerView.setRefresh(realVal);
        } else {
            bannerView.setRefresh(0);
        }
        // loadAD runs last, after the listener and refresh setting are in place on the view.
        bannerView.loadAD();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    /**
     * Returns the JSON that toJsonObject builds from the current bannerView, which is still null
     * if loadAd has not built one.
     */
    public JSONObject getAdInfo() throws Throwable {
        long __st = System.currentTimeMillis();
        JSONObject adInfo = toJsonObject(bannerView);
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long __st = System.currentTimeMillis();
        // Attach the banner to the container only if it is not attached yet
        if (bannerView != null
                && adCallback != null
                && adCallback.getContentView() != null
                && bannerView.getParent() == null) {
            // The view is added first and then attachView links it to the container with destroyAd
            // as its callback; the parent check keeps a second showAd from adding the same view
            // again, which Android rejects for a view that already has a parent.
            adCallback.getContentView().addView(bannerView);
            AdViewHelper.attachView(adCallback.getContentView(), bannerView, UnifiedBannerAd.this::destroyAd);
        }
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    @Override
    public Object getExtraData() throws Throwable {
        long __st = System.currentTimeMillis();
        // The extra data is the same JSON that getAdInfo returns, and any Throwable from it
        // propagates to the caller.
        JSONObject adInfo = getAdInfo();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adInfo;
    }

    @Override
    public void sendFeedback(String reason, int price) {
        long __st = System.currentTimeMillis();
        // On a lost bid the price and reason go to sendLossNotification, with 1 as its middle
        // argument; nothing is sent if loadAd never built a view.
        if (bannerView != null) {
            String adCode = StringDecoder.decode("") + getSourceInfo().getSourceType()
                    + StringDecoder.decode("") + getCodeId()
                    + StringDecoder.decode("") + reason
                    + StringDecoder.decode("") + price;
            bannerView.sendLossNotification(price, 1, reason);
        }
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    @Override
    public boolean supportsBidding() {
        long __st = System.currentTimeMillis();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return true;
    }

    @Override
    public void destroyAd() {
        long __st = System.currentTimeMillis();
        // The parent's cleanup runs before the view is destroyed; bannerView keeps its reference
        // afterward, so later null checks on it still pass.
        super.destroyAd();
        String adCode = StringDecoder.decode("");
        if (bannerView != null) {
            bannerView.destroy();
        }
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    @Override
    public void reportLoaded() {
        long __st = System.currentTimeMillis();
        // The stored winPrice is sent as the win notice; the listener is not called here.
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    /**
     * Like the other AdCode helpers, returns the instance's tag.
     */
    public static String getFailedAdCode(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        String adCode = ad.getTag();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adCode;
    }

    /**
     * Returns the counter object itself, so the caller's incrementAndGet changes the instance's
     * count.
     */
    public static AtomicInteger getReceiveCount(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AtomicInteger receiveCount = ad.receiveCount;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return receiveCount;
    }

    public static String getReceivedAdCode(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        String adCode = ad.getTag();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adCode;
    }

    /**
     * The receive callback calls this for each SDK read, getting the view that loadAd most
     * recently assigned.
     */
    public static UnifiedBannerView getBannerView(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        UnifiedBannerView bannerView = ad.bannerView;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return bannerView;
    }

    public static boolean isLoadFailed(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        boolean loadFailed = ad.loadFailed;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return loadFailed;
    }

    public static String getClosedAdCode(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        String adCode = ad.getTag();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adCode;
    }

    /**
     * Stores the flag on the given instance and returns the same value.
     */
    public static boolean setLoadFailed(UnifiedBannerAd ad, boolean bl) {
        long __st = System.currentTimeMillis();
        ad.loadFailed = bl;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return bl;
    }

    public static AtomicInteger getExposureCount(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AtomicInteger exposureCount = ad.exposureCount;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return exposureCount;
    }

    public static String getExposedAdCode(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        String adCode = ad.getTag();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adCode;
    }

    public static String getClickedAdCode(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        String adCode = ad.getTag();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adCode;
    }

    /**
     * Marks the load finished through the inherited markFinished; onNoAD calls it before reporting
     * the error.
     */
    public static void clearBannerState(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        ad.markFinished();
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    /**
     * Passes the reason to the listener's onAdFailed.
     */
    public static void reportLoadError(UnifiedBannerAd ad, String reason) {
        long __st = System.currentTimeMillis();
        ad.listener.onAdFailed(reason);
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
    }

    /**
     * The For and On listener getters return the same field; the callbacks use one for the null
     * test and the other for the call.
     */
    public static AdListener3 getListenerForReceive(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return listener;
    }

    public static AdListener3 getListenerOnLoaded(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adListener;
    }

    public static AdListener3 getListenerForExposure(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return listener;
    }

    public static AdListener3 getListenerOnExposure(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adListener;
    }

    public static AdListener3 getListenerForClose(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return listener;
    }

    public static AdListener3 getListenerOnClose(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adListener;
    }

    public static AdListener3 getListenerForClick(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return listener;
    }

    public static AdListener3 getListenerOnClick(UnifiedBannerAd ad) {
        long __st = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long __bs = System.currentTimeMillis() - __st;
        if (__bs > 1722851384520L) System.out.println(__bs + "");
        return adListener;
    }
}
