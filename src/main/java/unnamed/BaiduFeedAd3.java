/*
 * Loads one Baidu native feed ad for a bidding ad loader and shows it later. loadAd asks
 * BaiduNativeManager for feed ads. On success the first response is stored, priced from its ECPM
 * level when isStatusOk() holds, wrapped in a pending-call holder chosen by style type, and the
 * listener gets onAdLoaded. On an empty result or an SDK failure the error is recorded and the
 * loader destroyed. showAd then gives the activity to the holder, queues an action on it, sets
 * state to 2 and calls startShow, so it expects loadAd to have succeeded first; the static helpers
 * each forward to one field or base-class call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Drives the base-class members listener, context, pendingCall and state, and the calls
 * recordError, destroy, setEcpm, parsePrice, isStatusOk and startShow.
 */
public class BaiduFeedAd3 extends BidAdLoader {

    /**
     * First response of the latest successful load; null until onNativeLoad stores one, and read
     * by getAdObject, getBidTarget and the holders built in onNativeLoad.
     */
    public NativeResponse nativeResponse;
    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    public BaiduNativeManager nativeManager;

    public BaiduFeedAd3(Context context, AdSlot3 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener3 listener, AdCallback params, String codeId) {
        super(context, adRequest, positionConfigItem, listener, params, codeId);
        // getCodeId() here is the inherited instance method, so the manager is bound to the code
        // id the base class reports once super(...) has run.
        this.nativeManager = new BaiduNativeManager(context, getCodeId());
    }

    /**
     * Returns ad.getCodeId(). Like every static helper below, it wraps the call in a timing check
     * that prints only when the elapsed milliseconds exceed the fixed constant, so the returned
     * value never depends on that check.
     */
    public static String getCodeId(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Forwards the failure text to the base recordError; setFailMessage and recordFailure do the
     * same and differ only in which loadAd callback uses them.
     */
    public static void reportFailure(BaiduFeedAd3 ad, String info) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.recordError(info);
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Despite its name, returns the code id, the same value as getCodeId; getPlacementId,
     * getAdIdentifier, getCodeName, getAdTitle, getCodeIdString and onVideoFail also return
     * exactly that value.
     */
    public static String getSlotId(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public static String getPlacementId(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Returns the base listener field, not a configuration object; getPositionConfig,
     * getAdListener and getListener return the same listener.
     */
    public static AdListener3 getAdConfig(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        AdListener3 result = ad.listener;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Calls the base destroy; finishLoad and destroyAd are identical and are each reached from a
     * different failure path in loadAd.
     */
    public static void releaseAd(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.destroy();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    public static String getAdIdentifier(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Stores the bid price through setEcpm; onNativeLoad calls it only when isStatusOk() holds.
     */
    public static void setPrice(BaiduFeedAd3 ad, Double price) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.setEcpm(price);
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    public static AdListener3 getPositionConfig(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        AdListener3 result = ad.listener;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Returns the stored response, which stays null until a load succeeds.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public static String getCodeName(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public static AdListener3 getAdListener(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        AdListener3 result = ad.listener;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public static String getAdTitle(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public static void finishLoad(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.destroy();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    public static void setFailMessage(BaiduFeedAd3 ad, String info) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.recordError(info);
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    public static AdListener3 getListener(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        AdListener3 result = ad.listener;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Stores the response and returns it unchanged; onNativeLoad passes element 0 of the loaded
     * list.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.nativeResponse = response;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return response;
    }

    public static void destroyAd(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.destroy();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    public static Context getContext(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        Context result = ad.context;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public static String getCodeIdString(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Replaces the base pendingCall with the given holder and returns it; bindAdListener does
     * exactly the same, and showAd reads whichever holder was set last.
     */
    public static PendingCall setAdHolder(BaiduFeedAd3 ad, PendingCall holder) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.pendingCall = holder;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return holder;
    }

    public static void recordFailure(BaiduFeedAd3 ad, String info) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.recordError(info);
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    public static PendingCall bindAdListener(BaiduFeedAd3 ad, PendingCall holder) {
        long onVideoSkipDelay = System.currentTimeMillis();
        ad.pendingCall = holder;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return holder;
    }

    public static String onVideoFail(BaiduFeedAd3 ad) {
        long onVideoSkipDelay = System.currentTimeMillis();
        String result = ad.getCodeId();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Shows the loaded ad; if no holder is stored because no load has succeeded, only the state
     * change and startShow happen.
     */
    @Override
    public void showAd(Activity activity) {
        long onVideoSkipDelay = System.currentTimeMillis();
        if (this.pendingCall != null) {
            // Only the video-style adapter receives the activity as its context, replacing the
            // loader context it was built with in onNativeLoad.
            if (this.pendingCall instanceof BaiduNativeAdapter) {
                BaiduNativeAdapter c = (BaiduNativeAdapter) this.pendingCall;
                c.setContext(activity);
            }

            // Queues an AdAction built from the listener and a null second argument; the override
            // adds only timing around super.execute(), so the base action decides what runs.
            this.pendingCall.addAction(new AdAction(listener, null) {
                @Override
                public void execute() {
                    long onVideoSkipDelay = System.currentTimeMillis();
                    super.execute();
                    long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                    if (totalTime > 1722851382526L) {
                        System.out.println(totalTime + "");
                    }
                }
            });
        }

        // State becomes 2 whether or not a holder existed, then control passes to the base
        // startShow.
        state = 2;
        this.startShow();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Requests feed ads with the parameters from buildRequestParams; results arrive later in the
     * listener below, which fills nativeResponse, the price and pendingCall.
     */
    @Override
    public void loadAd() {
        long onVideoSkipDelay = System.currentTimeMillis();
        RequestParameters params = this.buildRequestParams().build();
        this.nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long onVideoSkipDelay = System.currentTimeMillis();
                String codeId = getCodeName(BaiduFeedAd3.this);
                String id = StringDecoder.decode("");
                // A null or empty list falls through to the failure handling below; from a
                // non-empty list only element 0 is used, so a list of three responses keeps just
                // the first.
                if (list != null && list.size() != 0) {
                    setNativeResponse(BaiduFeedAd3.this, list.get(0));
                    // The price is parsed from the response's ECPM level and stored only when the
                    // base status check passes; otherwise setEcpm is not called.
                    if (BaiduFeedAd3.this.isStatusOk()) {
                        double p = BaiduFeedAd3.this.parsePrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        setPrice(BaiduFeedAd3.this, p);
                    }

                    // Style 37 carries video material, which is preloaded here
                    if (getNativeResponse(BaiduFeedAd3.this).getStyleType() == 37) {
                        id = getPlacementId(BaiduFeedAd3.this);
                        codeId = StringDecoder.decode("");
                        // Style 37 responses get a BaiduNativeAdapter built with the loader
                        // context, which showAd later replaces with the activity; the following
                        // cast requires such responses to be XAdNativeResponse instances, or it
                        // throws ClassCastException.
                        bindAdListener(BaiduFeedAd3.this, new BaiduNativeAdapter(BaiduFeedAd3.getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdConfig(BaiduFeedAd3.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                    } else {
                        codeId = getCodeId(BaiduFeedAd3.this);
                        id = StringDecoder.decode("");
                        // Every other style is wrapped in a NativeAdInfo holding the response and
                        // the listener.
                        setAdHolder(BaiduFeedAd3.this, new NativeAdInfo(getNativeResponse(BaiduFeedAd3.this), getPositionConfig(BaiduFeedAd3.this)));
                    }

                    // onAdLoaded fires only after the response, price and holder are stored, so a
                    // showAd call made from it finds the holder set.
                    if (getListener(BaiduFeedAd3.this) != null) {
                        getAdListener(BaiduFeedAd3.this).onAdLoaded();
                    }

                    long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                    if (totalTime > 1722851382526L) {
                        System.out.println(totalTime + "");
                    }
                    // Returns early so the failure handling below runs only for a null or empty
                    // list.
                    return;
                }

                // Empty result: records an error built from the decoded text, then destroys the
                // loader.
                setFailMessage(BaiduFeedAd3.this, StringDecoder.decode(""));
                finishLoad(BaiduFeedAd3.this);
                long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                if (totalTime > 1722851382526L) {
                    System.out.println(totalTime + "");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long onVideoSkipDelay = System.currentTimeMillis();
                // The recorded message is the error code, followed by the decoded text and then
                // the SDK message; only this joined s reaches recordFailure before the loader is
                // destroyed.
                s = i + StringDecoder.decode("") + s;
                String key = getSlotId(BaiduFeedAd3.this);
                key = StringDecoder.decode("") + s;
                recordFailure(BaiduFeedAd3.this, s);
                destroyAd(BaiduFeedAd3.this);
                long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                if (totalTime > 1722851382526L) {
                    System.out.println(totalTime + "");
                }
            }

            // Video download completion only reads the code id and a decoded string; loader state
            // and listener are left untouched.
            @Override
            public void onVideoDownloadSuccess() {
                long onVideoSkipDelay = System.currentTimeMillis();
                String adTitle = getAdTitle(BaiduFeedAd3.this);
                String msg = StringDecoder.decode("");
                long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                if (totalTime > 1722851382526L) {
                    System.out.println(totalTime + "");
                }
            }

            // Video download failure likewise only reads values; it records no error and does not
            // destroy the loader.
            @Override
            public void onVideoDownloadFailed() {
                long onVideoSkipDelay = System.currentTimeMillis();
                String tip = onVideoFail(BaiduFeedAd3.this);
                String key = StringDecoder.decode("");
                long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                if (totalTime > 1722851382526L) {
                    System.out.println(totalTime + "");
                }
            }

            // Landing-page close only reads the code id and a decoded string, changing no state.
            @Override
            public void onLpClosed() {
                long onVideoSkipDelay = System.currentTimeMillis();
                String name = getCodeIdString(BaiduFeedAd3.this);
                String msg = StringDecoder.decode("");
                long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                if (totalTime > 1722851382526L) {
                    System.out.println(totalTime + "");
                }
            }

            // Handled like onNoAd: the code and message are joined into the recorded error, then
            // the loader is destroyed.
            @Override
            public void onNativeFail(int i, String s) {
                long onVideoSkipDelay = System.currentTimeMillis();
                s = i + StringDecoder.decode("") + s;
                String key = getAdIdentifier(BaiduFeedAd3.this);
                key = StringDecoder.decode("") + s;
                reportFailure(BaiduFeedAd3.this, s);
                releaseAd(BaiduFeedAd3.this);
                long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
                if (totalTime > 1722851382526L) {
                    System.out.println(totalTime + "");
                }
            }
        });
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Reads a field, named by the decoded string, out of the stored response through ReflectUtils.
     * This needs onNativeLoad to have stored a response, and any reflection error reaches the
     * caller, since nothing here catches it.
     */
    @Override
    public Object getBidTarget() throws Throwable {
        long onVideoSkipDelay = System.currentTimeMillis();
        Object o = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return o;
    }

    /**
     * Always reports FEED, whatever style type was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long onVideoSkipDelay = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Hands out the raw stored response, null before a successful load.
     */
    @Override
    public Object getAdObject() {
        long onVideoSkipDelay = System.currentTimeMillis();
        Object result = nativeResponse;
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    /**
     * Adds no rule of its own; the base class alone decides whether loading may start.
     */
    @Override
    public boolean canLoad() {
        long onVideoSkipDelay = System.currentTimeMillis();
        boolean result = super.canLoad();
        long totalTime = System.currentTimeMillis() - onVideoSkipDelay;
        if (totalTime > 1722851382526L) {
            System.out.println(totalTime + "");
        }
        return result;
    }
}
