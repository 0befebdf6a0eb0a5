package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * description ：全屏视频广告代理类
 */
public class KsFullScreenVideoAdWrapper extends KsBiddingRewardAd {

    public KsFullScreenVideoAd ad;

    public KsFullScreenVideoAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdCallback adWorkerCallback, String scene) {
        super(context, adSlot, positionConfig, listener, adWorkerCallback, scene);
    }

    public static AdListener3 getSkipListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static void setEcpm(KsFullScreenVideoAdWrapper wrapper, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.setEcpm(ecpm);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    public static void setErrorMessage(KsFullScreenVideoAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.listener.onAdFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    public static AdListener3 getCloseListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static AdListener3 getLoadListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static AdListener3 getPlayStartListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static void reportLoadError(KsFullScreenVideoAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.listener.onAdFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    public static AdListener3 getSkipCheckListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static AdListener3 getReadyListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd videoAd = wrapper.ad;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return videoAd;
    }

    public static String getPlayEndText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static AdListener3 getPageDismissListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static void handleEmptyResult(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.markFinished();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    public static AdListener3 getVideoEndListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static String getPlayStartText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static String getLoadText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static AdListener3 getClickCheckListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static void handleLoadError(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.markFinished();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    public static AdListener3 getClickListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdWrapper wrapper, KsFullScreenVideoAd videoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.ad = videoAd;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return videoAd;
    }

    public static AdListener3 getPlayEndListener(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static String getDismissText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static String getSkipText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static String getClickText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static String getPlayErrorText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static String getErrorText(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = wrapper.getTag();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return text;
    }

    public static AdListener3 getPlayStartNotifier(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    public static AdListener3 getPageDismissCallback(KsFullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return listener;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getErrorText(KsFullScreenVideoAdWrapper.this);
                    String errorText = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                    KsFullScreenVideoAdWrapper.handleLoadError(KsFullScreenVideoAdWrapper.this);
                    KsFullScreenVideoAdWrapper.reportLoadError(KsFullScreenVideoAdWrapper.this, code + StringDecoder.decode("") + msg);
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j4 = currentTimeMillis5 - currentTimeMillis4;
                    if (j4 > 1722851380938L) {
                        System.out.println(j4 + "");
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getLoadText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                        KsFullScreenVideoAdWrapper.this.ad = adList.get(0);
                        KsFullScreenVideoAdWrapper.this.handleExtras(KsFullScreenVideoAdWrapper.this.ad.getMediaExtraInfo());
                        if (KsFullScreenVideoAdWrapper.this.ad.getECPM() > 0) {
                            KsFullScreenVideoAdWrapper.setEcpm(KsFullScreenVideoAdWrapper.this, KsFullScreenVideoAdWrapper.this.ad.getECPM() / 100D);
                        }
                        if (KsFullScreenVideoAdWrapper.getReadyListener(KsFullScreenVideoAdWrapper.this) != null) {
                            KsFullScreenVideoAdWrapper.getLoadListener(KsFullScreenVideoAdWrapper.this).onAdLoaded();
                        }
                    } else {
                        KsFullScreenVideoAdWrapper.handleEmptyResult(KsFullScreenVideoAdWrapper.this);
                        KsFullScreenVideoAdWrapper.setErrorMessage(KsFullScreenVideoAdWrapper.this, StringDecoder.decode(""));
                    }
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long j = currentTimeMillis3 - currentTimeMillis2;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                        return;
                    }
                    return;
                }

                @Override  /* com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener */
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long currentTimeMillis6 = System.currentTimeMillis();
                    long j = currentTimeMillis6 - currentTimeMillis5;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                        return;
                    }
                    return;
                }
            });
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis1;
            if (j > 1722851380939L) {
                System.out.println(j + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.ad != null && this.ad.isAdEnable() && activity != null) {
            this.ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getClickText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getClickCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getClickListener(KsFullScreenVideoAdWrapper.this).onAdClicked();
                    }
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j = currentTimeMillis5 - currentTimeMillis4;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getDismissText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getPageDismissListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPageDismissCallback(KsFullScreenVideoAdWrapper.this).onDismiss();
                        KsFullScreenVideoAdWrapper.getCloseListener(KsFullScreenVideoAdWrapper.this).onAdClosed();
                    }
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j = currentTimeMillis5 - currentTimeMillis4;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getSkipText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getSkipCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getSkipListener(KsFullScreenVideoAdWrapper.this).onSkippedVideo();
                    }
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j = currentTimeMillis5 - currentTimeMillis4;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getPlayEndText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getVideoEndListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPlayEndListener(KsFullScreenVideoAdWrapper.this).onPlayEnd();
                    }
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j = currentTimeMillis5 - currentTimeMillis4;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getPlayErrorText(KsFullScreenVideoAdWrapper.this);
                    String errorText = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j = currentTimeMillis5 - currentTimeMillis4;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getPlayStartText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getPlayStartListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPlayStartNotifier(KsFullScreenVideoAdWrapper.this).notifyPlayStart();
                    }
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j = currentTimeMillis5 - currentTimeMillis4;
                    if (j > 1722851380938L) {
                        System.out.println(j + "");
                    }
                }
            });
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            int i = muteType;
            // 1 turns the video sound off; any other non-zero value turns it on
            if (i != 0) {
                playConfig.setVideoSoundEnable(i != 1);
            }
            String showText = StringDecoder.decode("") + positionId;
            this.ad.showFullScreenVideoAd(activity, playConfig);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return adSourceType;
    }

    @Override
    public boolean isCacheValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // the SDK keeps its AdInfo in a private field of the ad object
        Field declaredField = this.ad.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdInfo obj = (AdInfo) declaredField.get(this.ad);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1722851380939L) {
            System.out.println(j + "");
        }
        return obj;
    }
}
