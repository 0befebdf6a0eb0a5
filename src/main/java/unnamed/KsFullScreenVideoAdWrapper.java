/*
 * Loads one full-screen video ad through the KsAdSDK load manager and shows it, passing the SDK's
 * load and playback callbacks on to the inherited AdListener3. loadAd has to succeed before showAd
 * does anything, because showAd needs the ad field that the load callback fills. On a load error
 * or an empty result, the wrapper is marked finished and the listener gets onAdFailed. The static
 * helpers take the wrapper as an argument and either return its listener or tag, or forward to
 * setEcpm, markFinished or onAdFailed, so every callback reaches the same listener instance.
 * getAdInfo pulls the SDK's AdInfo out of the loaded ad by reflection.
 */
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

    /**
     * Holds the loaded SDK ad. It stays null until onFullScreenVideoAdLoad accepts a result or
     * setFullScreenVideoAd assigns one, and both showAd and getAdInfo read it.
     */
    public KsFullScreenVideoAd ad;

    /**
     * Passes every argument unchanged to the parent; no ad is requested until loadAd runs.
     */
    public KsFullScreenVideoAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, adSlot, positionConfig, listener, adCallback, positionId);
    }

    /**
     * Returns the inherited listener field as it is, possibly null. Every listener getter in this
     * class reads that same field, so a null check through one getter covers a later call made
     * through another.
     */
    public static AdListener3 getSkipListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Forwards an already scaled price to the inherited setEcpm; the load callback passes the SDK
     * value divided by 100.
     */
    public static void setEcpm(KsFullScreenVideoAdWrapper wrapper, Double ecpm) {
        long startTime = System.currentTimeMillis();
        wrapper.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls onAdFailed with no null check on the listener, so the listener must be set before an
     * empty load result arrives.
     */
    public static void setErrorMessage(KsFullScreenVideoAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used on page dismiss to send onAdClosed, after onDismiss has gone out.
     */
    public static AdListener3 getCloseListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Its result gets onAdLoaded only after getReadyListener, which reads the same field, has
     * found it non-null.
     */
    public static AdListener3 getLoadListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getPlayStartListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Forwards to onAdFailed just as setErrorMessage does, but is used for SDK load errors that
     * carry a code and a message; the listener is not null-checked.
     */
    public static void reportLoadError(KsFullScreenVideoAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Guards the skip callback; it returns the same field that getSkipListener then uses.
     */
    public static AdListener3 getSkipCheckListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used as the null check before onAdLoaded is sent.
     */
    public static AdListener3 getReadyListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the ad field, which is null until a load succeeds or setFullScreenVideoAd runs.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd videoAd = wrapper.ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return videoAd;
    }

    /**
     * Returns the inherited tag; each text getter below makes the same call.
     */
    public static String getPlayEndText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getPageDismissListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Marks the wrapper finished when the load callback gets no usable ad; setErrorMessage follows
     * it.
     */
    public static void handleEmptyResult(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Guards the play-end callback; getPlayEndListener returns the same field.
     */
    public static AdListener3 getVideoEndListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getPlayStartText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getLoadText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Guards the click callback; getClickListener returns the same field.
     */
    public static AdListener3 getClickCheckListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Marks the wrapper finished on an SDK load error, before reportLoadError notifies the
     * listener.
     */
    public static void handleLoadError(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getClickListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Stores the given ad, replacing any earlier one, and returns that same reference so a caller
     * can use it inline.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdWrapper wrapper, KsFullScreenVideoAd videoAd) {
        long startTime = System.currentTimeMillis();
        wrapper.ad = videoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return videoAd;
    }

    public static AdListener3 getPlayEndListener(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getDismissText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getSkipText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getClickText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getPlayErrorText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getErrorText(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns the listener that receives notifyPlayStart; it is the field getPlayStartListener
     * checked.
     */
    public static AdListener3 getPlayStartNotifier(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the listener that receives onDismiss; it is the same field getPageDismissListener
     * checked.
     */
    public static AdListener3 getPageDismissCallback(KsFullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Requests one full-screen video ad once the SDK is ready. runWhenSdkReady takes the request
     * as a deferred action, so results come back only through the anonymous SDK listener, never as
     * a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            long loadStartTime = System.currentTimeMillis();
            // The request is built from the scene that buildScene returns, and the SDK replies
            // through the listener passed alongside it.
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
                // On failure the wrapper is marked finished first and the listener is told second.
                // The message is the code, a decoded string and msg, in that order; for example,
                // code 40003 and msg "no fill" give 40003, then the decoded string, then "no
                // fill".
                @Override
                public void onError(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getErrorText(KsFullScreenVideoAdWrapper.this);
                    String errorText = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                    KsFullScreenVideoAdWrapper.handleLoadError(KsFullScreenVideoAdWrapper.this);
                    KsFullScreenVideoAdWrapper.reportLoadError(KsFullScreenVideoAdWrapper.this, code + StringDecoder.decode("") + msg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }

                // A result is usable only when the list is non-null, non-empty and its first entry
                // is non-null. Only that first element is kept, and any further ads in the list
                // are ignored.
                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getLoadText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                        KsFullScreenVideoAdWrapper.this.ad = adList.get(0);
                        // Hands the SDK's media extra info to the inherited handleExtras before
                        // the price is set or the listener hears about the load.
                        KsFullScreenVideoAdWrapper.this.handleExtras(KsFullScreenVideoAdWrapper.this.ad.getMediaExtraInfo());
                        // The price is recorded only when it is positive, divided by 100, so 1500
                        // becomes 15.0. A value of 0 or less leaves the inherited eCPM unchanged.
                        if (KsFullScreenVideoAdWrapper.this.ad.getECPM() > 0) {
                            KsFullScreenVideoAdWrapper.setEcpm(KsFullScreenVideoAdWrapper.this, KsFullScreenVideoAdWrapper.this.ad.getECPM() / 100D);
                        }
                        // onAdLoaded goes out last, after the ad, the extras and the price are in
                        // place, so the listener can read them at once.
                        if (KsFullScreenVideoAdWrapper.getReadyListener(KsFullScreenVideoAdWrapper.this) != null) {
                            KsFullScreenVideoAdWrapper.getLoadListener(KsFullScreenVideoAdWrapper.this).onAdLoaded();
                        }
                    } else {
                        // A null list, an empty list or a null first entry counts as a failure:
                        // the wrapper is marked finished, then onAdFailed is sent with a decoded
                        // message.
                        KsFullScreenVideoAdWrapper.handleEmptyResult(KsFullScreenVideoAdWrapper.this);
                        KsFullScreenVideoAdWrapper.setErrorMessage(KsFullScreenVideoAdWrapper.this, StringDecoder.decode(""));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                        return;
                    }
                    return;
                }

                // This result callback takes no action; only onFullScreenVideoAdLoad stores an ad.
                @Override  /* com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener */
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                        return;
                    }
                    return;
                }
            });
            long elapsed = System.currentTimeMillis() - loadStartTime;
            if (elapsed > 1722851380939L) {
                System.out.println(elapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shows the loaded ad in the given activity. If the ad is missing, no longer enabled by the
     * SDK, or the activity is null, the method returns without showing anything and without
     * notifying the listener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.ad != null && this.ad.isAdEnable() && activity != null) {
            // The interaction listener is attached before showFullScreenVideoAd is called, so
            // playback callbacks have somewhere to go from the start. Each forwarding callback
            // checks the shared listener for null first.
            this.ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getClickText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getClickCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getClickListener(KsFullScreenVideoAdWrapper.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Dismissal sends two notifications in a fixed order to the same listener:
                // onDismiss, then onAdClosed.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getDismissText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getPageDismissListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPageDismissCallback(KsFullScreenVideoAdWrapper.this).onDismiss();
                        KsFullScreenVideoAdWrapper.getCloseListener(KsFullScreenVideoAdWrapper.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }

                // A skip is forwarded as onSkippedVideo only when the listener is set.
                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getSkipText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getSkipCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getSkipListener(KsFullScreenVideoAdWrapper.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }

                // The end of playback reaches the listener as onPlayEnd.
                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getPlayEndText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getVideoEndListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPlayEndListener(KsFullScreenVideoAdWrapper.this).onPlayEnd();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getPlayErrorText(KsFullScreenVideoAdWrapper.this);
                    String errorText = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }

                // The start of playback reaches the listener as notifyPlayStart.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    KsFullScreenVideoAdWrapper.getPlayStartText(KsFullScreenVideoAdWrapper.this);
                    StringDecoder.decode("");
                    if (KsFullScreenVideoAdWrapper.getPlayStartListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPlayStartNotifier(KsFullScreenVideoAdWrapper.this).notifyPlayStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851380938L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // Playback is forced into portrait because showLandscape is false.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // When muteType is 0 the sound setting stays as the config builder made it.
            int muteType = this.muteType;
            // 1 turns the video sound off; any other non-zero value turns it on
            if (muteType != 0) {
                playConfig.setVideoSoundEnable(muteType != 1);
            }
            String showText = StringDecoder.decode("") + positionId;
            // Playback starts here, and the interaction callbacks attached above fire from this
            // point on.
            this.ad.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports this ad under the REWARD_VIDEO source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Returns true whether or not an ad is loaded or still enabled; showAd makes its own
     * isAdEnable check.
     */
    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Reads the SDK's AdInfo from the loaded ad. getDeclaredField searches only the ad's own
     * runtime class and not its superclasses, so it throws NoSuchFieldException if the field is
     * declared elsewhere. Calling this before a load has set the ad throws NullPointerException on
     * getClass.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // the SDK keeps its AdInfo in a private field of the ad object
        Field adInfoField = this.ad.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed for a non-public field; without it the get call below throws
        // IllegalAccessException.
        adInfoField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        AdInfo adInfo = (AdInfo) adInfoField.get(this.ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851380939L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }
}
