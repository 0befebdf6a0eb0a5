/*
 * Wraps the Baidu full-screen video ad for the bid loader. loadAd builds the SDK ad with a
 * callback listener, sets its request parameters and starts the load, and showAd later displays
 * it. Each SDK callback goes through small static helpers that either read the adapter's tag or
 * shared listener, or call release, recordError or setEcpm on the adapter. The listener hears that
 * the ad is ready from the video download success callback, after the price may have been stored,
 * not from the plain load callback. loadAd must run before showAd, getBidTarget or getAdObject,
 * since they all read the ad field that it assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class FullVideoAdAdapter extends BidAdLoader{

    public FullVideoAdAdapter(Context context, AdSlot3 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener,AdCallback loadParams
            , String adTag) {
        super(context, adRequest, positionConfigItem, listener, loadParams,adTag);
    }

    /**
     * Assigned only in loadAd and null until then, so every method that reads it depends on loadAd
     * having run first.
     */
    public FullScreenVideoAd fullVideoAd;

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not handed to the SDK; the ad shows itself from the context
        // given when it was built.
        fullVideoAd.show();
    }

    @Override
    public void loadAd() {
        // Each callback below follows one pattern: read the tag, then forward the event to the
        // shared listener only when that listener is non-null.
        fullVideoAd = new FullScreenVideoAd(context, getCodeId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                getClickTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                // The null check and the call read the same listener field through two different
                // helpers, so the call is guarded by the check.
                if (getClickCheckListener(FullVideoAdAdapter.this) != null) {
                    getClickListener(FullVideoAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                getCloseTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getCloseListener(FullVideoAdAdapter.this) != null) {
                    getCloseNotifier(FullVideoAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String errMessage) {
                getFailTag(FullVideoAdAdapter.this);
                String errorTag = StringDecoder.decode("") + errMessage;
                // Failure records the SDK message and then releases the adapter; the listener is
                // not told here, so callers learn of it through the recorded error.
                recordLoadError(FullVideoAdAdapter.this, errMessage);
                releaseAd(FullVideoAdAdapter.this);
            }

            @Override
            public void onAdLoaded() {
                // A finished load alone does not notify the listener; readiness is signalled from
                // onVideoDownloadSuccess once the video download succeeds.
                getLoadTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
            }

            @Override
            public void onAdShow() {
                getShowTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getShowListener(FullVideoAdAdapter.this) != null) {
                    getShowNotifier(FullVideoAdAdapter.this).onAdShow();
                }
            }

            @Override
            public void onAdSkip(float v) {
                getSkipTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getSkipNotifier(FullVideoAdAdapter.this) != null) {
                    getSkipListener(FullVideoAdAdapter.this).onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                getDownloadFailTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                // A download failure takes the same record-then-release path as onAdFailed, but
                // with a fixed message, since the SDK gives no error text here.
                recordDownloadError(FullVideoAdAdapter.this, StringDecoder.decode(""));
                releaseAfterDownloadFailure(FullVideoAdAdapter.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                getDownloadSuccessTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                // The SDK's eCPM level string is turned into a number by parsePrice and stored
                // through setEcpm only when isStatusOk holds. onAdLoaded fires either way, so a
                // listener can see a loaded ad with no price stored by this call.
                if (isStatusOk()) {
                    double adPrice = parsePrice(getFullVideoAd(FullVideoAdAdapter.this).getECPMLevel());
                    reportEcpm(FullVideoAdAdapter.this, adPrice);
                }
                if (getLoadedListener(FullVideoAdAdapter.this) != null) {
                    getDownloadListener(FullVideoAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                getCompleteTag(FullVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getPlayListener(FullVideoAdAdapter.this) != null) {
                    getCompletionListener(FullVideoAdAdapter.this).onPlayCompleted();
                }
            }
        },false);
        // Parameters are set before load so that the request the SDK sends carries them.
        fullVideoAd.setRequestParameters(buildRequestParams().build());
        fullVideoAd.load();
    }

    /**
     * The static helpers from here on each do one thing: return the tag, return the shared
     * listener, or call release, recordError or setEcpm. Several do the same thing and differ only
     * in which callback uses them.
     */
    public static String getSkipTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getDownloadSuccessTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getShowTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getFailTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getCloseTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getDownloadFailTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getCompleteTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static String getClickTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static FullScreenVideoAd getFullVideoAd(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.fullVideoAd;
    }

    public static AdListener3 getPlayListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static String getLoadTag(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.getTag();
    }

    public static AdListener3 getCompletionListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    /**
     * Same effect as releaseAd; it is kept separate for the download failure path.
     */
    public static void releaseAfterDownloadFailure(FullVideoAdAdapter fullVideoAdAdapter) {
        fullVideoAdAdapter.release();
    }

    public static AdListener3 getSkipNotifier(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getSkipListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getShowNotifier(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static void recordLoadError(FullVideoAdAdapter fullVideoAdAdapter, String errMessage) {
        fullVideoAdAdapter.recordError(errMessage);
    }

    public static AdListener3 getCloseListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getLoadedListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getCloseNotifier(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    /**
     * The double from parsePrice is boxed to Double on the way in before it goes to setEcpm.
     */
    public static void reportEcpm(FullVideoAdAdapter fullVideoAdAdapter, Double adPrice) {
        fullVideoAdAdapter.setEcpm(adPrice);
    }

    public static void releaseAd(FullVideoAdAdapter fullVideoAdAdapter) {
        fullVideoAdAdapter.release();
    }

    // Reads a field of the SDK ad, then a field of that inner object.
    @Override
    public Object getBidTarget() throws Throwable {
        // If either field is absent, ReflectUtils throws, and the exception reaches the caller
        // through the throws Throwable clause.
        Object innerObject = ReflectUtils.reflect(fullVideoAd)
                .field(StringDecoder.decode(""))
                .get();
        return ReflectUtils.reflect(innerObject).field(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getSourceType() {
        // Tells the shared loader code that this adapter serves full-screen video, as distinct
        // from other ad source types.
        return AdSourceType.FULL_VIDEO;
    }

    public static AdListener3 getClickListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getClickCheckListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getShowListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static AdListener3 getDownloadListener(FullVideoAdAdapter fullVideoAdAdapter) {
        return fullVideoAdAdapter.listener;
    }

    public static void recordDownloadError(FullVideoAdAdapter fullVideoAdAdapter, String s) {
        fullVideoAdAdapter.recordError(s);
    }

    @Override
    public Object getAdObject() {
        // Returns the SDK ad itself, or null if loadAd has not run yet.
        return fullVideoAd;
    }

    @Override
    public boolean canLoad() {
        // Adds no rule of its own, so the parent alone decides whether a load may start.
        return super.canLoad();
    }
}
