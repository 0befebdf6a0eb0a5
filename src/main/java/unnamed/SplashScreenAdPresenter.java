/*
 * Loads a KsAdSDK splash-screen ad and renders it into the container supplied by the ad callback.
 * loadAd schedules the request through runWhenSdkReady. When the request succeeds, the ad is
 * stored in ksSplashAd, its media extras are passed on, and the listener is told the ad loaded; on
 * failure clearAd runs and an error is posted. showAd and renderAd read ksSplashAd, so a load must
 * succeed before showing. Events from the rendered view are forwarded to the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 开屏广告展示
 */
public class SplashScreenAdPresenter extends KsBiddingRewardAd {

    /**
     * Set only by a successful load callback; renderAd and getAdInfo dereference it without a null
     * check.
     */
    public KsSplashScreenAd ksSplashAd;

    public SplashScreenAdPresenter(Context context,
                                   AdSlot3 adRequest,
                                   PositionConfigBean.PositionConfigItem configBean,
                                   AdListener3 listener,
                                   AdCallback container,
                                   String adType) {

        super(context, adRequest, configBean, listener, container, adType);

    }

    @Override
    public void loadAd() {
        runWhenSdkReady(this::loadSplashAd);
    }

    @Override
    public boolean canShow5() {
        // Always returns true, whether or not ksSplashAd is set, so showAd's own guards decide
        // what actually happens.
        return true;
    }

    @Override
    public void showAd(Activity activity) {

        // Each guard returns silently: with no ad, no callback or no container, nothing is
        // rendered and no failure is reported.
        if (ksSplashAd == null) {
            return;
        }
        if (adCallback == null) {
            return;
        }
        ViewGroup adContainer = adCallback.getContainer();
        if (adContainer == null) {
            return;
        }
        String message = StringDecoder.decode("") + positionId;
        renderAd(activity, adContainer);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // 通过反射取出广告模板中的第一条广告信息
        Field templateField = ksSplashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        templateField.setAccessible(true);
        AdTemplate template = (AdTemplate) templateField.get(ksSplashAd);

        // Yields the first ad info entry, or null when the template is null or its list is empty.
        if (template != null && template.adInfoList.size() > 0) {
            return template.adInfoList.get(0);
        }
        return null;
    }

    /**
     * 渲染开屏广告
     */
    public final void renderAd(Activity activity, ViewGroup adContainer) {
        // Show-start maps to onAdStart and click to onAdClicked; the three download-tip callbacks
        // are ignored.
        View view = ksSplashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShowStart() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdStart();
                }
            }

            @Override
            public void onAdShowEnd() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onSkippedAd() {
                StringDecoder.decode("");
                if (listener != null) {
                    // A skip is reported as onAdClosed, the same as a normal show end, so the
                    // listener cannot tell them apart.
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                // Show errors go to onShowFailed with the code and extra joined into one message,
                // not straight to the listener.
                onShowFailed(getAdHandler(), code + StringDecoder.decode("") + extra);
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        // A null view leaves the container untouched and reports nothing.
        if (view != null) {
            adContainer.addView(view);
        }
    }

    private void loadSplashAd() {
        // 请求开屏广告
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashAd) {
                String message = StringDecoder.decode("") + splashAd;
                // A success callback carrying a null ad takes the failure path: clearAd runs and
                // an error is posted.
                if (splashAd == null) {
                    clearAd();
                    postError(StringDecoder.decode(""));
                    return;
                }
                ksSplashAd = splashAd;
                // Extras are handled before onAdLoaded fires, so the listener is notified only
                // after they have been processed.
                handleExtras(ksSplashAd.getMediaExtraInfo());
                if (listener != null)
                    listener.onAdLoaded();
            }

            @Override
            public void onError(int code, String msg) {
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // As in the null-ad case, clearAd runs before postError.
                clearAd();
                // 开屏广告请求失败
                postError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }
        });
    }
}
