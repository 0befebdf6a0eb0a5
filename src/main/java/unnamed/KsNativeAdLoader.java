/*
 * Loads one native ad from the Ks ad SDK once the SDK is ready. On success, it wraps the ad as
 * pendingCall and tells the listener the ad loaded; an error or an empty result marks the loader
 * finished and reports a failure message instead. getAdInfo depends on a prior successful load,
 * because it reflects into the stored nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingRewardAd {
    public KsNativeAd nativeAd;

    public KsNativeAdLoader(Context ctx, AdSlot3 adInfo, PositionConfigBean.PositionConfigItem gdtInfo, AdListener3 listener, AdCallback adCallback, String cacheKey) {
        super(ctx, adInfo, gdtInfo, listener, adCallback, cacheKey);
    }

    @Override
    public void loadAd() {
        // The load is deferred until runWhenSdkReady runs the callback, so it does not reach the
        // SDK before the SDK is ready.
        runWhenSdkReady(() -> {
            this.loadNativeAd2();
        });
    }

    private void loadNativeAd2() {
        KsAdSDK.getLoadManager().loadNativeAd(this.buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The loader is marked finished before the failure is reported, so listeners see a
                // completed loader.
                markFinished();
                listener.onAdFailed(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // Only the first ad is used, and a null list, an empty list or a null first entry
                // all count as a failure.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    nativeAd = list.get(0);
                    handleExtras(nativeAd.getMediaExtraInfo());
                    pendingCall = new KuaishouNativeAd(nativeAd, listener);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    markFinished();
                    listener.onAdFailed(StringDecoder.decode(""));
                }

            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        String second = StringDecoder.decode("");
        String serial = second + positionId;
        notifyAttached();
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps its AdInfo in a non-public field of the native ad
        Field adInfoField = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // setAccessible is required to read a non-public field, and get throws if nativeAd is
        // still null.
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo)adInfoField.get(this.nativeAd);
        return info;
    }

    @Override
    public boolean isAdAvailable() {
        // The ad is reported as available regardless of whether a load has succeeded.
        return true;
    }
}
