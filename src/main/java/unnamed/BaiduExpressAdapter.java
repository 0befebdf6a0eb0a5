/*
 * Adapts the Baidu native express ad SDK to the bidding loader base class. loadAd requests ads
 * through the adapter's single BaiduNativeManager, keeps the first returned ExpressResponse,
 * prices it, attaches an interaction listener and asks the response to render. The loader's
 * AdListener3 learns of success only when rendering succeeds, through onAdLoaded. Every failure
 * (SDK load failure, empty result, no-ad and render failure) calls onAdFailed on that listener and
 * then markFinished. showAd only works after a successful load, because it reads the stored
 * response and adds its view to the container supplied by adCallback, reporting notifyError
 * otherwise. The static accessors at the end are the route the anonymous listeners take to read
 * and write the adapter's fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Each instance holds one manager, built from getCodeId() at construction, and one response field
 * that is overwritten on each non-empty load result. The other steps of a load, namely eCPM,
 * listeners and failure reporting, are handled by the base loader's state and methods.
 */
public class BaiduExpressAdapter extends BidAdLoader {

    /**
     * In this class only setExpressResponse writes this field, from onNativeLoad, with the first
     * ad of a non-empty list. It stays null until then, so before any successful load showAd
     * reports an error and getAdObject returns null.
     */
    public ExpressResponse expressResponse;
    /**
     * Created once and reused by every loadAd call, so all requests from this adapter use the same
     * code id taken from the base loader.
     */
    public final BaiduNativeManager nativeManager;

    /**
     * The base constructor must run first, so the manager can only be created after it returns.
     * The manager takes its id from the inherited getCodeId() rather than from the positionId
     * argument directly.
     */
    public BaiduExpressAdapter(Context context,
                               AdSlot3 adSlot,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener3 listener,
                               AdCallback adCallback,
                               String positionId) {
        super(context, adSlot, positionConfigItem, listener, adCallback, positionId);
        nativeManager = new BaiduNativeManager(context, getCodeId());
    }

    @Override
    public void showAd(Activity activity) {
        // This start time and the check at the end only print the elapsed milliseconds when they
        // exceed a fixed threshold. They do not change what the method does or returns, and the
        // same pattern repeats in every method below.
        long methodStartTime = System.currentTimeMillis();
        // Availability is checked as well as null. A response kept from an earlier load that the
        // SDK no longer reports as available therefore ends in notifyError rather than in adding
        // its view.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View adView = expressResponse.getExpressAdView();
            // Both a container from adCallback and a non-null view from the response are needed
            // before anything is attached. When either is missing, nothing is bound or added and
            // the error path below runs instead.
            if (adCallback.getContainerView() != null && adView != null) {
                ViewGroup.LayoutParams params;
                // Style type 41 gets a fixed width of three quarters of the screen, computed in
                // integer pixels with the multiplication done first. A 1080-pixel screen gives
                // 1080 * 3 / 4 = 810, and 1081 gives 3243 / 4 = 810. Every other style fills the
                // container's width, and height always wraps the content.
                if (expressResponse.getStyleType() == 41) {
                    params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity passed to showAd is bound to the response before the view is added.
                // Both steps happen only on this branch, where the response, the view and the
                // container all exist.
                expressResponse.bindInteractionActivity(activity);
                adCallback.getContainerView().addView(adView, params);
            } else {
                // The same code, -100, is reported here for a missing container or view and below
                // for a missing or unavailable response. The code alone therefore does not tell
                // the caller which check failed.
                notifyError(-100, StringDecoder.decode(""));
            }
        } else {
            notifyError(-100, StringDecoder.decode(""));
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * loadAd itself reports nothing to the listener. Every outcome of the request reaches the
     * loader only through the ExpressAdListener callbacks passed to loadExpressAd below.
     */
    @Override
    public void loadAd() {
        long methodStartTime = System.currentTimeMillis();
        // Parameters come from the inherited buildRequestParams() builder and are built afresh on
        // each call. Changing that builder changes every Baidu express request made by this
        // adapter.
        RequestParameters requestParams = buildRequestParams().build();
        nativeManager.loadExpressAd(requestParams, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                long methodStartTime = System.currentTimeMillis();
                getAdUnitIdForLoad(BaiduExpressAdapter.this);
                StringDecoder.decode("");

                // A null or empty list counts as a failure. The listener gets onAdFailed with a
                // fixed reason, then the loader is marked finished, and the method returns before
                // expressResponse is touched, so a response stored by an earlier load stays in
                // place.
                if (ads == null || ads.size() == 0) {
                    setLoadFailReason(BaiduExpressAdapter.this, StringDecoder.decode(""));
                    notifyNoAdLoaded(BaiduExpressAdapter.this);
                    long methodDuration = System.currentTimeMillis() - methodStartTime;
                    if (methodDuration > 1722851382532L) {
                        System.out.println(methodDuration + "");
                    }
                    return;
                }

                // Only the first ad is kept, and any further ads in the list are ignored. The
                // response is stored before pricing and listener setup because both of those steps
                // read it back through getExpressResponse.
                setExpressResponse(BaiduExpressAdapter.this, ads.get(0));
                // The eCPM is derived from the response's ECPM level through the inherited
                // parsePrice, and only when isStatusOk() holds. Otherwise this callback leaves the
                // loader's eCPM as it was.
                if (isStatusOk()) {
                    setEcpm(BaiduExpressAdapter.this, parsePrice(getExpressResponse(BaiduExpressAdapter.this).getECPMLevel()));
                }

                // The interaction listener is attached before render() is called below, so the
                // render success and failure callbacks reach it.
                getExpressResponse(BaiduExpressAdapter.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long methodStartTime = System.currentTimeMillis();
                        getAdUnitId(BaiduExpressAdapter.this);
                        StringDecoder.decode("");

                        // The check goes through getClickCallback and the call through
                        // getClickListener, but both return the same listener field. onAdClicked
                        // therefore runs only when a listener is set.
                        if (getClickCallback(BaiduExpressAdapter.this) != null) {
                            getClickListener(BaiduExpressAdapter.this).onAdClicked();
                        }
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722851382531L) {
                            System.out.println(methodDuration + "");
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long methodStartTime = System.currentTimeMillis();
                        getAdUnitIdForExposure(BaiduExpressAdapter.this);
                        StringDecoder.decode("");
                        // Exposure is forwarded as notifyExposed on that same listener field, with
                        // the same null guard as clicks.
                        if (getExposureListener(BaiduExpressAdapter.this) != null) {
                            getExposureCallback(BaiduExpressAdapter.this).notifyExposed();
                        }
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722851382531L) {
                            System.out.println(methodDuration + "");
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int errorCode) {
                        long methodStartTime = System.currentTimeMillis();
                        // The reason joins the error code, a decoded separator and the SDK
                        // message. Code 5 with message m gives "5" + separator + "m".
                        String errorMessage = errorCode + StringDecoder.decode("") + message;
                        getAdUnitIdForRenderFail(BaiduExpressAdapter.this);
                        StringDecoder.decode("");
                        // The listener hears onAdFailed through setRenderFailReason first, and
                        // only then is the loader marked finished through notifyRenderFailure. The
                        // failure paths below keep this same order.
                        setRenderFailReason(BaiduExpressAdapter.this, errorMessage);
                        notifyRenderFailure(BaiduExpressAdapter.this);
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722851382531L) {
                            System.out.println(methodDuration + "");
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long methodStartTime = System.currentTimeMillis();
                        getAdUnitIdForRender(BaiduExpressAdapter.this);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // This is the only place success reaches the listener; onNativeLoad does
                        // not report it. onAdLoaded therefore arrives only after the stored
                        // response has rendered, which is the state showAd expects.
                        if (getLoadListener(BaiduExpressAdapter.this) != null) {
                            getRenderListener(BaiduExpressAdapter.this).onAdLoaded();
                        }
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722851382531L) {
                            System.out.println(methodDuration + "");
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long methodStartTime = System.currentTimeMillis();
                        getUnionAdUnitId(BaiduExpressAdapter.this);
                        StringDecoder.decode("");
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722851382531L) {
                            System.out.println(methodDuration + "");
                        }
                    }
                });
                // Rendering is requested last, once the response is stored, priced and listened
                // to. Its result comes back through onAdRenderSuccess or onAdRenderFail above.
                getExpressResponse(BaiduExpressAdapter.this).render();
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722851382532L) {
                    System.out.println(methodDuration + "");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long methodStartTime = System.currentTimeMillis();
                // Load failures build their reason the same way as render failures. The listener
                // then gets onAdFailed through setRenderFailMessage, and the loader is marked
                // finished through notifyLoadFailure.
                String errorMessage = errorCode + StringDecoder.decode("") + message;
                getAdUnitIdForNativeFail(BaiduExpressAdapter.this);
                StringDecoder.decode("");
                setRenderFailMessage(BaiduExpressAdapter.this, errorMessage);
                notifyLoadFailure(BaiduExpressAdapter.this);
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722851382532L) {
                    System.out.println(methodDuration + "");
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long methodStartTime = System.currentTimeMillis();
                // The no-ad case follows the same pattern, through setNoAdFailReason and then
                // notifyNoAdFailure. None of these failure paths clears a response stored by an
                // earlier load.
                String errorMessage = errorCode + StringDecoder.decode("") + message;
                getAdUnitIdForNoAd(BaiduExpressAdapter.this);
                StringDecoder.decode("");
                setNoAdFailReason(BaiduExpressAdapter.this, errorMessage);
                notifyNoAdFailure(BaiduExpressAdapter.this);
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722851382532L) {
                    System.out.println(methodDuration + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long methodStartTime = System.currentTimeMillis();
                getAdUnitIdForVideoSuccess(BaiduExpressAdapter.this);
                StringDecoder.decode("");
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722851382532L) {
                    System.out.println(methodDuration + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long methodStartTime = System.currentTimeMillis();
                getAdUnitIdForVideoFail(BaiduExpressAdapter.this);
                StringDecoder.decode("");
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722851382532L) {
                    System.out.println(methodDuration + "");
                }
            }

            @Override
            public void onLpClosed() {
                long methodStartTime = System.currentTimeMillis();
                getAdUnitIdForLpClose(BaiduExpressAdapter.this);
                StringDecoder.decode("");
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722851382532L) {
                    System.out.println(methodDuration + "");
                }
            }
        });
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Reads a field of the stored response by reflection, taking the field name from a decoded
     * string. The method declares Throwable, so callers must be ready for the reflective read to
     * fail.
     */
    @Override
    public Object getBidTarget() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        Object bidTarget = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return bidTarget;
    }

    /**
     * The type is fixed as FEED whatever style type the response turns out to have.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adSourceType;
    }

    /**
     * Returns the stored response object itself, or null before any non-empty load result has
     * arrived.
     */
    @Override
    public Object getAdObject() {
        long methodStartTime = System.currentTimeMillis();
        ExpressResponse expressResponse = this.expressResponse;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return expressResponse;
    }

    /**
     * Adds no condition of its own and returns the base loader's answer unchanged.
     */
    @Override
    public boolean canLoad() {
        long methodStartTime = System.currentTimeMillis();
        boolean base = super.canLoad();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return base;
    }

    // Static accessors used by the anonymous listeners above.

    public static String getAdUnitId(BaiduExpressAdapter adapter) {
        // Returns adapter.getTag(). Each of the other tag getters below does exactly the same and
        // differs only in the callback that calls it.
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static AdListener3 getLoadListener(BaiduExpressAdapter adapter) {
        // Returns the listener field as it is, possibly null. getRenderListener, getClickListener,
        // getClickCallback, getExposureListener and getExposureCallback return that same field.
        long methodStartTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static String getUnionAdUnitId(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static String getAdUnitIdForLpClose(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static String getAdUnitIdForExposure(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static void setEcpm(BaiduExpressAdapter adapter, Double ecpm) {
        long methodStartTime = System.currentTimeMillis();
        // Passes the Double from parsePrice straight to the inherited setEcpm without checking it.
        adapter.setEcpm(ecpm);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static AdListener3 getRenderListener(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static String getAdUnitIdForRender(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static String getAdUnitIdForVideoFail(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static String getAdUnitIdForRenderFail(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static void notifyNoAdFailure(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        // Each of the four notify helpers that handle failures does only markFinished. The
        // listener has already been told by the matching helper that calls onAdFailed.
        adapter.markFinished();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static AdListener3 getClickListener(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static String getAdUnitIdForLoad(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static void notifyRenderFailure(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        adapter.markFinished();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static AdListener3 getExposureListener(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static void notifyLoadFailure(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        adapter.markFinished();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static void notifyNoAdLoaded(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        adapter.markFinished();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static void setLoadFailReason(BaiduExpressAdapter adapter, String reason) {
        long methodStartTime = System.currentTimeMillis();
        // This helper stores nothing; it calls onAdFailed on the listener at once.
        // setRenderFailReason, setRenderFailMessage and setNoAdFailReason do the same, with no
        // null check on the listener.
        adapter.listener.onAdFailed(reason);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static void setRenderFailReason(BaiduExpressAdapter adapter, String reason) {
        long methodStartTime = System.currentTimeMillis();
        adapter.listener.onAdFailed(reason);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static String getAdUnitIdForVideoSuccess(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static void setRenderFailMessage(BaiduExpressAdapter adapter, String reason) {
        long methodStartTime = System.currentTimeMillis();
        adapter.listener.onAdFailed(reason);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static ExpressResponse setExpressResponse(BaiduExpressAdapter adapter, ExpressResponse expressResponse) {
        long methodStartTime = System.currentTimeMillis();
        // Writes the adapter's field and hands the argument back unchanged. onNativeLoad ignores
        // the returned value.
        adapter.expressResponse = expressResponse;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return expressResponse;
    }

    public static void setNoAdFailReason(BaiduExpressAdapter adapter, String reason) {
        long methodStartTime = System.currentTimeMillis();
        adapter.listener.onAdFailed(reason);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
    }

    public static AdListener3 getExposureCallback(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static String getAdUnitIdForNativeFail(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }

    public static AdListener3 getClickCallback(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static ExpressResponse getExpressResponse(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        // Reads the field at call time, so each use in onNativeLoad sees the response stored just
        // before it.
        ExpressResponse expressResponse = adapter.expressResponse;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return expressResponse;
    }

    public static String getAdUnitIdForNoAd(BaiduExpressAdapter adapter) {
        long methodStartTime = System.currentTimeMillis();
        String adUnitId = adapter.getTag();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722851382532L) {
            System.out.println(methodDuration + "");
        }
        return adUnitId;
    }
}
