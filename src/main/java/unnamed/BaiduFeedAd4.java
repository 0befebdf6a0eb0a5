/*
 * Wraps one Baidu native feed ad as a bidding loader. The constructor builds a native manager for
 * this slot's code id, and loadAd requests feed ads sized to the screen width at a 16:9 height.
 * The load callback keeps the first response, sets its price when isStatusOk holds, and stores an
 * adapter for it in pendingCall. showAd later points that adapter at the showing activity and
 * attaches a dismiss action before finishing the show. Each failure path records an error and then
 * marks the loader finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd4 extends BidAdLoader {

    public final BaiduNativeManager nativeManager;

    public NativeResponse nativeResponse;


    public BaiduFeedAd4(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener3 listener, AdCallback callback, String positionId) {

        super(context, adSlot, positionConfigItem, listener, callback, positionId);
        // Built after the super call so that getCodeId can read the slot state the superclass has
        // just set up.
        nativeManager = new BaiduNativeManager(context, getCodeId(), true);
    }

    @Override
    public void loadAd() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Height is the width divided by 16/9 and truncated, so a 1080-pixel width gives a height
        // of 607.
        RequestParameters requestParameters = buildRequestParams()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778F))
                .build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int i, String s) {
                String message = i + StringDecoder.decode("") + s;
                recordError(message);
                markFinished();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is treated like a failure, so the loader ends instead of
                // waiting for a response that will not arrive.
                if (list == null || list.size() == 0) {
                    String message = StringDecoder.decode("");
                    recordError(message);
                    markFinished();
                    return;
                }
                // Only the first response is kept, and any others in the list are dropped.
                nativeResponse = list.get(0);
                if (isStatusOk()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // The adapter must be in place before onAdLoaded fires, because showAd reads
                // pendingCall.
                pendingCall = new BaiduNativeAdapter(context, nativeResponse, listener);

                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onNoAd(int i, String s) {
                String message = i + StringDecoder.decode("") + s;
                recordError(message);
                markFinished();
            }

            @Override
            public void onLpClosed() {
            }
        });
    }

    @Override
    public Object getBidTarget() throws Throwable {
        // Reads a field of the response by reflection, using a name from StringDecoder, and any
        // reflection error propagates to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getSourceType4() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public boolean isReady() {
        // Always reports ready, whether or not a response has loaded.
        return true;
    }

    @Override
    public boolean isAdAvailable() {
        return super.isAdAvailable();
    }

    @Override
    public void showAd(Activity activity) {
        // With no container to render into, the show ends as an error.
        if (adCallback == null || adCallback.getContainer() == null) {
            recordError(StringDecoder.decode(""));
            markFinished();
            return;
        }
        if (pendingCall != null) {
            // Rebinds the adapter from the load-time context to the activity that is showing the
            // ad.
            if (pendingCall instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) pendingCall).setContext(activity);
            }
            pendingCall.addAction(new AdAction(listener, null) {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                }
            });
        }
        // Runs even when pendingCall is null.
        finishShow();
    }
}
