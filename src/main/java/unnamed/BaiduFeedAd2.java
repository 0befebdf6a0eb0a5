/*
 * Loads a Baidu native feed ad for a bidding loader and turns the first returned NativeResponse
 * into a pending BaiduNativeAdapter that showAd later displays. loadAd starts an asynchronous
 * request through BaiduNativeManager. Its anonymous FeedAdListener then either stores the
 * response, prices it and notifies the listener, or records an error message and releases the
 * loader. showAd rebinds the adapter to the showing Activity, queues an action on it and then
 * delegates to doShowAd. The static helpers only read or write instance state (response, listener,
 * code id, pending call, eCPM) for the listener, so a show or bid query is meaningful only after
 * onNativeLoad has delivered a non-empty list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Bidding loader whose own state is nativeResponse. Context, listener and pendingCall are
 * inherited from BidAdLoader and are read directly here.
 */
public class BaiduFeedAd2 extends BidAdLoader {
    /**
     * Built once in the constructor with the code id, so every loadAd on this instance requests
     * the same placement.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * First ad of the latest successful load. It is null until onNativeLoad gets a non-empty list,
     * and each later success overwrites it.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem positionConfig, 
                       AdListener3 listener, AdCallback callback, String adCode) {
        super(context, slot, positionConfig, listener, callback, adCode);
        // Created after super, so getCodeId runs on an initialised base loader. Because the field
        // is final, a different placement needs a new instance.
        this.nativeManager = new BaiduNativeManager(context, getCodeId());
    }

    @Override
    public void loadAd() {
        long nowT = System.currentTimeMillis();
        RequestParameters requestParameters = this.buildRequestParams().build();
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                long nowT = System.currentTimeMillis();
                BaiduFeedAd2.getAdCode(BaiduFeedAd2.this);
                StringDecoder.decode("");
                // A null list and an empty list both fall through to the error path. Only index 0
                // of a non-empty list is kept, and any further ads are dropped.
                if (adList != null && adList.size() != 0) {
                    BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, adList.get(0));

                    // The price is set only when the base loader reports an ok status. Otherwise
                    // the eCPM keeps its previous value, yet the ad is still wrapped and reported
                    // as loaded.
                    if (BaiduFeedAd2.this.isStatusOk()) {
                        // parsePrice converts the response's ECPM level into a double, which
                        // setEcpm then boxes for the base setter.
                        double price = BaiduFeedAd2.this.parsePrice(
                                BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.setEcpm(BaiduFeedAd2.this, price);
                    }

                    // The adapter captures the context, response and listener as they are now;
                    // showAd later replaces the context with the showing Activity.
                    BaiduFeedAd2.setPendingAd(BaiduFeedAd2.this,
                            new BaiduNativeAdapter(BaiduFeedAd2.getContext(BaiduFeedAd2.this),
                                    BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this),
                                    BaiduFeedAd2.getLoadCallback(BaiduFeedAd2.this)));

                    // The check and the call read the same listener field, so onAdLoaded is
                    // skipped only when no listener was supplied.
                    if (BaiduFeedAd2.getListener(BaiduFeedAd2.this) != null) {
                        BaiduFeedAd2.getAdCallback(BaiduFeedAd2.this).onAdLoaded();
                    }

                    // The elapsed milliseconds are printed only above a fixed threshold. The same
                    // check closes every method in this class.
                    long unnamed = System.currentTimeMillis() - nowT;
                    if (unnamed > 1722851382529L) {
                        System.out.println(unnamed + "");
                    }
                    // Returning here keeps a successful load from falling into the empty-result
                    // handling below.
                    return;
                }

                // Empty result: report it and release
                BaiduFeedAd2.notifyError(BaiduFeedAd2.this, StringDecoder.decode(""));
                // The error is recorded before release, so recordError still runs against the
                // loader before it is released.
                BaiduFeedAd2.cleanup(BaiduFeedAd2.this);
                long unnamed = System.currentTimeMillis() - nowT;
                if (unnamed > 1722851382529L) {
                    System.out.println(unnamed + "");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String error) {
                long nowT = System.currentTimeMillis();
                // The message is the numeric code, then the decoded text, then the SDK message.
                // For example, code 403 with message "x" gives "403", the decoded text, then "x".
                String message = errorCode + StringDecoder.decode("") + error;
                BaiduFeedAd2.getPlacementId(BaiduFeedAd2.this);
                String logMessage = StringDecoder.decode("") + message;
                // Record first, then release. onNoAd follows the same order through handleNoAd and
                // destroyAd.
                BaiduFeedAd2.handleFailure(BaiduFeedAd2.this, message);
                BaiduFeedAd2.dismissAd(BaiduFeedAd2.this);
                long unnamed = System.currentTimeMillis() - nowT;
                if (unnamed > 1722851382529L) {
                    System.out.println(unnamed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long nowT = System.currentTimeMillis();
                BaiduFeedAd2.getAdSlot(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long unnamed = System.currentTimeMillis() - nowT;
                if (unnamed > 1722851382529L) {
                    System.out.println(unnamed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long nowT = System.currentTimeMillis();
                BaiduFeedAd2.getAdKey(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long unnamed = System.currentTimeMillis() - nowT;
                if (unnamed > 1722851382529L) {
                    System.out.println(unnamed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long nowT = System.currentTimeMillis();
                long unnamed = System.currentTimeMillis() - nowT;
                if (unnamed > 1722851382529L) {
                    System.out.println(unnamed + "");
                }
            }

            @Override
            public void onNoAd(int errorCode, String error) {
                long nowT = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode("") + error;
                BaiduFeedAd2.getSlotCode(BaiduFeedAd2.this);
                String logMessage = StringDecoder.decode("") + message;
                BaiduFeedAd2.handleNoAd(BaiduFeedAd2.this, message);
                BaiduFeedAd2.destroyAd(BaiduFeedAd2.this);
                long unnamed = System.currentTimeMillis() - nowT;
                if (unnamed > 1722851382529L) {
                    System.out.println(unnamed + "");
                }
            }
        });

        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long nowT = System.currentTimeMillis();
        if (pendingCall != null) {
            if (pendingCall instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) pendingCall).setContext(activity);
            }

            // An AdAction bound to the current listener is queued on the pending call; the null
            // second argument is passed through to AdAction as given.
            pendingCall.addAction(new AdAction(listener, null) {
                @Override
                public void execute() {
                    long nowT = System.currentTimeMillis();
                    // Beyond super.execute there is only timing, so the queued action behaves like
                    // a plain AdAction for the listener.
                    super.execute();
                    long unnamed = System.currentTimeMillis() - nowT;
                    if (unnamed > 1722851382529L) {
                        System.out.println(unnamed + "");
                    }
                }
            });
        }

        doShowAd(activity);

        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    /**
     * handleNoAd, handleFailure and notifyError each forward the message to recordError; they
     * differ only in which callback uses them.
     */
    public static void handleNoAd(BaiduFeedAd2 ad, String error) {
        long nowT = System.currentTimeMillis();
        ad.recordError(error);
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    public static void handleFailure(BaiduFeedAd2 ad, String error) {
        long nowT = System.currentTimeMillis();
        ad.recordError(error);
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    public static void notifyError(BaiduFeedAd2 ad, String error) {
        long nowT = System.currentTimeMillis();
        ad.recordError(error);
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    @Override
    public Object getBidTarget() throws Throwable {
        long nowT = System.currentTimeMillis();
        // Reads a field of the Baidu response by reflection
        Object result = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(""))
                .get();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long nowT = System.currentTimeMillis();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdObject() {
        long nowT = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return response;
    }

    @Override
    public boolean canLoad() {
        long nowT = System.currentTimeMillis();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return super.canLoad();
    }

    /**
     * Stores the response and returns the same value, letting the listener set and use it in one
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse response) {
        long nowT = System.currentTimeMillis();
        ad.nativeResponse = response;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return response;
    }

    /**
     * Read back after setNativeResponse in onNativeLoad, so it returns the ad from the current
     * list.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return response;
    }

    public static Context getContext(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        Context context = ad.context;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return context;
    }

    /**
     * getLoadCallback, getListener and getAdCallback all return the same listener field; the
     * adapter gets the same listener that onAdLoaded goes to.
     */
    public static AdListener3 getLoadCallback(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return listener;
    }

    public static AdListener3 getListener(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return listener;
    }

    /**
     * getAdKey, getAdSlot, getAdCode, getSlotCode and getPlacementId each return getCodeId. The
     * listener calls them and ignores the result.
     */
    public static String getAdKey(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        String code = ad.getCodeId();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return code;
    }

    public static String getAdSlot(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        String code = ad.getCodeId();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return code;
    }

    /**
     * destroyAd, cleanup and dismissAd all call release, one for each callback path: no ad, empty
     * list, and load failure.
     */
    public static void destroyAd(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        ad.release();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    public static void cleanup(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        ad.release();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    public static void dismissAd(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        ad.release();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    /**
     * Takes a boxed Double, so the primitive price from parsePrice is autoboxed on the way to the
     * instance setEcpm.
     */
    public static void setEcpm(BaiduFeedAd2 ad, Double ecpm) {
        long nowT = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
    }

    public static String getAdCode(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        String code = ad.getCodeId();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return code;
    }

    public static String getSlotCode(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        String code = ad.getCodeId();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return code;
    }

    public static String getPlacementId(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        String code = ad.getCodeId();
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return code;
    }

    public static AdListener3 getAdCallback(BaiduFeedAd2 ad) {
        long nowT = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return listener;
    }

    /**
     * Replaces any earlier pending call, so a second successful load drops the first adapter
     * before showAd can use it.
     */
    public static PendingCall setPendingAd(BaiduFeedAd2 ad, PendingCall pending) {
        long nowT = System.currentTimeMillis();
        ad.pendingCall = pending;
        long unnamed = System.currentTimeMillis() - nowT;
        if (unnamed > 1722851382530L) {
            System.out.println(unnamed + "");
        }
        return pending;
    }
}
