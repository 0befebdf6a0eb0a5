/*
 * Adapts a Baidu express interstitial ad to the BidAdLoader contract. loadAd builds a fresh
 * ExpressInterstitialAd, registers an anonymous ExpressInterstitialListener, applies request
 * parameters and starts the request. The SDK callbacks then pass exposure, click, close and
 * failure to the adapter's listener, while the video download success callback stores the eCPM and
 * reports the load. showAd displays the ad only once loadAd has produced one that reports itself
 * ready, and otherwise reports an error. The interstitialAd field is the state shared by loading,
 * showing, bidding and the public static helpers, which hand the listener, tag, SDK ad and finish
 * and price hooks to code outside the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * Each instance holds one SDK ad at a time in interstitialAd. Helpers such as getTag, listener,
 * notifyError, markFinished, setEcpm, isStatusOk, parsePrice, getCodeId and buildRequestParams
 * come from BidAdLoader.
 */
public class BaiduInterstitialAdapter extends BidAdLoader {

    /**
     * Null until the first loadAd call. Each later loadAd replaces it with a new SDK object, so
     * showAd, getAdObject and getBidTarget act on the most recent request.
     */
    public ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument to BidAdLoader unchanged. No SDK object is created here, so there is
     * nothing to show or bid on until loadAd runs.
     */
    public BaiduInterstitialAdapter(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdCallback callback, String sourceId) {
        super(context, adSlot, positionConfigItem, listener, callback, sourceId);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            // A show-time failure goes through the base class's notifyError with code -100, not
            // through the listener's onAdFailed.
            notifyError(-100, StringDecoder.decode(""));
        }
        // Measures how long the method body took and prints the elapsed milliseconds only when
        // they exceed the fixed threshold. The same measure-and-compare tail closes the other
        // methods and callbacks below.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Every call creates a new SDK ad from the context and the code id from getCodeId. This
        // discards any earlier instance together with the listener registered on it.
        interstitialAd = new ExpressInterstitialAd(context, getCodeId());
        // The anonymous listener is registered before load(), so the callbacks for this request
        // reach it. Its callbacks read interstitialAd and listener from the enclosing adapter.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                notifyError(-100, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                if (isStatusOk()) {
                    setEcpm(parsePrice(interstitialAd.getECPMLevel()));
                }
                // When isStatusOk is false the price is left as it was, but onAdLoaded still fires
                // if a listener exists.
                if (listener != null) {
                    String tag = getTag();
                    StringDecoder.decode("");
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                listener.onAdFailed(message);
                markFinished();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String tag = getTag();
                StringDecoder.decode("");
                listener.onAdFailed(message);
                markFinished();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // Parameters come from the base class's buildRequestParams builder. They are applied
        // before load() sends the request.
        interstitialAd.setRequestParameters(buildRequestParams().build());
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    // Reads a nested field of the SDK ad object via reflection
    @Override
    public Object getBidTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reflects twice: first it reads a field of interstitialAd, then a field of the object
        // found there, with both names supplied by StringDecoder. If either field is absent, the
        // ReflectUtils failure propagates through the declared Throwable. Before loadAd the first
        // receiver is null.
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return expressInterstitialAd;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean result = super.canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The static helpers from here on reach into a given adapter from outside. Every listener
     * getter, whatever its name, returns the same listener field.
     */
    public static AdListener3 getCloseListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Every slot-id helper returns the adapter's getTag(), whatever event its name refers to.
     */
    public static String getExposedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the same listener field as getCloseListener.
     */
    public static AdListener3 getExposeListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getClickGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getCloseGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getExposeGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Calls markFinished, the step onNoAd takes after notifying the listener. It does not notify
     * the listener itself.
     */
    public static void finishNoAd(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAdapter.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same value as every other slot-id helper: the adapter's tag.
     */
    public static String getClickSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Identical to finishNoAd: it only calls markFinished.
     */
    public static void finishFailed(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAdapter.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getVideoFailSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getCacheSuccessSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Forwards only the message to onAdFailed and ignores errorCode. It does not call
     * markFinished, so matching onNoAd also needs finishNoAd. The adapter's listener must be
     * non-null, as no check is made.
     */
    public static void reportNoAd(BaiduInterstitialAdapter baiduInterstitialAdapter, int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAdapter.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the listener field, like every other guard and listener getter.
     */
    public static AdListener3 getLoadGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the tag, the same value the loaded callbacks read.
     */
    public static String getLoadedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getCacheFailSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getNoAdSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getLpClosedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the given price directly through setEcpm, without the isStatusOk check and parsePrice
     * conversion used in onVideoDownloadSuccess.
     */
    public static void reportEcpm(BaiduInterstitialAdapter baiduInterstitialAdapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAdapter.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getCloseSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the listener field that onVideoDownloadSuccess notifies on load.
     */
    public static AdListener3 getLoadListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Like reportNoAd: only the message reaches onAdFailed and the load is not finished, so
     * matching onAdFailed also needs finishFailed.
     */
    public static void reportFailed(BaiduInterstitialAdapter baiduInterstitialAdapter, int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAdapter.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same object as getAdObject but typed as ExpressInterstitialAd. It is null before loadAd.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = baiduInterstitialAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return expressInterstitialAd;
    }

    public static String getFailedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the listener field that onAdClick notifies.
     */
    public static AdListener3 getClickListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the tag, like the other slot-id helpers.
     */
    public static String getVideoSuccessSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
