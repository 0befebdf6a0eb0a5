/*
 * Adapts the com.baidu.mobads SDK splash ad to the BidAdLoader contract. loadAd builds the
 * request, creates the SDK SplashAd with an anonymous SplashInteractionListener, stores it in
 * splashAd and starts the load. The SDK then drives the callbacks, which reach the shared listener
 * and tag through the static accessors. On cache success the ad's ECPM level is parsed and stored
 * before listeners hear onAdLoaded. On either failure path listeners get onAdFailed and the loader
 * is marked finished. showAd, getAdObject, getBidTarget and destroy all work on the stored
 * splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * Splash ad loader. The splashAd field is the state shared between loading, the SDK callbacks,
 * showing, bidding and teardown.
 */
public class BaiduSplashAd extends BidAdLoader {
    /**
     * Null until loadAd assigns it. destroy checks for null, but showAd and getBidTarget use it
     * directly, so they need loadAd to have run first.
     */
    public SplashAd splashAd;

    /**
     * Passes every argument unchanged to BidAdLoader; no SDK object is created until loadAd.
     */
    public BaiduSplashAd(Context context, AdSlot3 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, adRequest, positionConfigItem, listener, adCallback, positionId);
    }

    /**
     * Returns the instance's getTag(). Each static accessor times its own body with
     * currentTimeMillis and prints the elapsed milliseconds only if they exceed the fixed
     * constant, so the timing never changes the returned value.
     */
    public static String getClickTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns the inherited listener field. Every listener accessor here reads that same field, so
     * the callbacks' null test and the later call always act on one object.
     */
    public static AdListener3 getClickListener(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getLoadListener(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getClickListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getCloseListener(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getCacheListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getPresentListener(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Static read of the splashAd field, used by the cache-success callback to query the ECPM
     * level.
     */
    public static SplashAd getSplashAd(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAd.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return splashAd;
    }

    public static String getFailTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getDismissListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getSkipListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Only calls markFinished on the loader; both failure callbacks call it after the failure has
     * been reported.
     */
    public static void failAndRetry(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        baiduSplashAd.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the message to listener.onAdFailed without a null test, unlike the callbacks that
     * test the listener first, so it requires a non-null listener.
     */
    public static void setErrorMessage(BaiduSplashAd baiduSplashAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduSplashAd.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getDismissTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Stores the price through setEcpm; the cache-success callback passes a boxed Double from
     * parsePrice.
     */
    public static void reportEcpm(BaiduSplashAd baiduSplashAd, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduSplashAd.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSkipTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getPresentTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getPresentListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getExposeTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getLpCloseTag(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduSplashAd.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getSkipListener(BaiduSplashAd baiduSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = baiduSplashAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Adds no condition of its own; whether loading may start is decided by BidAdLoader.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return canLoad;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382523L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        SplashAd splashAd = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382523L) {
            System.out.println(elapsed + "");
        }
        return splashAd;
    }

    @Override
    public Object getBidTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object bidTarget = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382523L) {
            System.out.println(elapsed + "");
        }
        return bidTarget;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both conditions are needed: a null adCallback would make getContainer throw, and show
        // needs a non-null container.
        if (adCallback != null && adCallback.getContainer() != null) {
            // splashAd is not null-checked here, so showAd must follow loadAd.
            this.splashAd.show(adCallback.getContainer());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851382524L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        // The failure path is taken when adCallback is null or getContainer returns null.
        onShowFailed(getAdHandler(), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Sizes the request from the current configuration in dp rather than pixels. For example,
        // a 360 by 800 dp screen gives setWidth(360) and setHeight(800). Three extra key/value
        // pairs are then added.
        RequestParameters.Builder requestParams = buildRequestParams().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // Uses the application context, so the SDK object holds no reference to the Context passed
        // to the constructor beyond its application. The code id comes from getCodeId.
        SplashAd splashAd = new SplashAd(this.context.getApplicationContext(), getCodeId(), requestParams.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.this.isStatusOk()) {
                    BaiduSplashAd baiduSplashAd = BaiduSplashAd.this;
                    // getECPMLevel comes from the SDK object held in splashAd, and parsePrice
                    // turns it into the numeric value passed to setEcpm.
                    BaiduSplashAd.reportEcpm(BaiduSplashAd.this, Double.valueOf(baiduSplashAd.parsePrice(BaiduSplashAd.getSplashAd(baiduSplashAd).getECPMLevel())));
                }
                // Guarded on the shared listener field, so a loader built with a null listener
                // gets no notification instead of throwing.
                if (BaiduSplashAd.getCacheListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getLoadListener(BaiduSplashAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getFailTag(BaiduSplashAd.this) + StringDecoder.decode("") + message;
                BaiduSplashAd.setErrorMessage(BaiduSplashAd.this, message);
                BaiduSplashAd.failAndRetry(BaiduSplashAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getDismissTag(BaiduSplashAd.this) + StringDecoder.decode("");
                // Skipped when the listener is null.
                if (BaiduSplashAd.getDismissListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getCloseListener(BaiduSplashAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getPresentTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getPresentListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getPresentListener(BaiduSplashAd.this).onAdPresent();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getClickTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getClickListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getClickListener(BaiduSplashAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                String lpCloseTag = BaiduSplashAd.getLpCloseTag(BaiduSplashAd.this);
                StringBuilder logMessage = new StringBuilder().append(lpCloseTag).append(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip() {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getSkipTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getSkipListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getSkipListener(BaiduSplashAd.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                BaiduSplashAd.setErrorMessage(BaiduSplashAd.this, "ad cache failed");
                BaiduSplashAd.failAndRetry(BaiduSplashAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();
                String logMessage = BaiduSplashAd.getExposeTag(BaiduSplashAd.this) + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382523L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // Assigned before load() so that callbacks, showAd, getAdObject and getBidTarget find the
        // SDK object once loading begins.
        this.splashAd = splashAd;
        // Triggers the SDK request whose outcome arrives through the listener above.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382523L) {
            System.out.println(elapsed + "");
        }
    }
}
