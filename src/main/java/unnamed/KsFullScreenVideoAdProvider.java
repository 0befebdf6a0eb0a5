/*
 * Loads and shows a full-screen video ad through the Ks ad SDK, passing its load, click, play and
 * dismiss events to one AdListener3 held by the superclass. loadAd routes the request through the
 * superclass's readiness handling, then asks the SDK load manager for ads using the superclass's
 * scene. On success the first ad is kept in fullScreenVideoAd, its media extras go to
 * handleExtras, and the listener hears onAdLoaded. Errors and empty results both mark the provider
 * finished and report through onAdFailed. showAd plays only an ad stored by an earlier successful
 * load, and the static accessors at the end let the anonymous listeners reach listener, positionId
 * and the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Takes listener, positionId, buildScene, runWhenSdkReady, handleExtras and markFinished from
 * KsBiddingRewardAd, since none of them is declared here.
 */
public class KsFullScreenVideoAdProvider extends KsBiddingRewardAd {

    /**
     * Null until a successful load assigns it through setFullScreenVideoAd; showAd checks it
     * before use, and getAdInfo reads it directly.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Every argument goes straight to the superclass; this class adds no setup of its own.
     */
    public KsFullScreenVideoAdProvider(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdCallback callback, String slotId) {
        super(context, adSlot, config, listener, callback, slotId);
    }

    @Override
    public void loadAd() {
        // The request is passed as a method reference to runWhenSdkReady, not called directly, so
        // the superclass decides when it runs.
        runWhenSdkReady(this::requestFullScreenAd);
    }

    private void requestFullScreenAd() {
        // buildScene returns a builder already prepared by the superclass; nothing is added to it
        // here before build.
        KsScene scene = buildScene()
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String sb = getErrorSlotId(KsFullScreenVideoAdProvider.this) +
                        StringDecoder.decode("") + code +
                        StringDecoder.decode("") + message;
                // Order matters: the provider is marked finished before the listener is told of
                // the failure.
                releaseAdState(KsFullScreenVideoAdProvider.this);
                // The failure text joins the numeric code, the decoded string and the SDK message,
                // in that order.
                reportError(KsFullScreenVideoAdProvider.this, code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                String msg = getLoadSlotId(KsFullScreenVideoAdProvider.this) + StringDecoder.decode("");
                // A null list, an empty list and a null first element all take the failure branch;
                // only element 0 is ever used, and any later ads are dropped.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFullScreenVideoAd(KsFullScreenVideoAdProvider.this, adList.get(0));
                    // The accessor returns the ad just stored, so handleExtras receives the media
                    // extra info of adList.get(0).
                    handleExtras(getFullScreenVideoAd(KsFullScreenVideoAdProvider.this).getMediaExtraInfo());
                    // getLoadedListener and getAdLoadedListener both return the same listener
                    // field, so this null check guards the call below.
                    if (getLoadedListener(KsFullScreenVideoAdProvider.this) != null) {
                        getAdLoadedListener(KsFullScreenVideoAdProvider.this).onAdLoaded();
                    }
                } else {
                    // The failure path marks the provider finished but does not touch
                    // fullScreenVideoAd, so an ad stored by an earlier load stays in place.
                    KsFullScreenVideoAdProvider.resetAdState(KsFullScreenVideoAdProvider.this);
                    reportNoAd(KsFullScreenVideoAdProvider.this, StringDecoder.decode(""));
                }
            }

            // The body is empty; the ad is taken only from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
            }
        });

    }

    @Override
    public boolean isAdReady() {
        // Returns true whatever the load state; the real availability check is the condition at
        // the top of showAd.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // If there is no stored ad, the SDK reports it disabled, or the activity is null, nothing
        // is shown and no listener is notified.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) turns landscape display off for this playback.
            KsVideoPlayConfig config = (new KsVideoPlayConfig.Builder())
                    .showLandscape(false)
                    .build();
            String msg = StringDecoder.decode("") + positionId;
            // A new interaction listener is attached on every show, replacing any earlier one,
            // before playback starts so that no event is missed.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    String msg = getClickSlotId(KsFullScreenVideoAdProvider.this) +
                            StringDecoder.decode("");
                    // The check and the call go through different accessors that both return the
                    // same listener field.
                    if (getClickListener(KsFullScreenVideoAdProvider.this) != null) {
                        getAdClickListener(KsFullScreenVideoAdProvider.this).onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    String msg = getPageDismissSlotId(KsFullScreenVideoAdProvider.this) + StringDecoder.decode("");
                    if (getDismissListener(KsFullScreenVideoAdProvider.this) != null) {
                        // Both dismiss callbacks fire on the same listener, onPageDismissed first
                        // and then onAdClosed, and only when the listener is not null.
                        getCloseListener(KsFullScreenVideoAdProvider.this).onPageDismissed();
                        getAdClosedListener(KsFullScreenVideoAdProvider.this).onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    String msg = getSkipSlotId(KsFullScreenVideoAdProvider.this) + StringDecoder.decode("");
                    if (getSkipListener(KsFullScreenVideoAdProvider.this) != null) {
                        // Skipping is forwarded as onSkippedVideo; it does not also trigger
                        // onVideoFinish.
                        getSkippedVideoListener(KsFullScreenVideoAdProvider.this).onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    String msg = getPlayEndSlotId(KsFullScreenVideoAdProvider.this) +
                            StringDecoder.decode("");
                    if (getPlayEndListener(KsFullScreenVideoAdProvider.this) != null) {
                        getVideoEndListener(KsFullScreenVideoAdProvider.this).onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Only a text is built from what and extra; no listener method is called for
                    // playback errors.
                    String msg = getVideoErrorSlotId(KsFullScreenVideoAdProvider.this) +
                            StringDecoder.decode("") + what +
                            StringDecoder.decode("") + extra;
                }

                @Override
                public void onVideoPlayStart() {
                    String msg = getPlayStartSlotId(KsFullScreenVideoAdProvider.this) +
                            StringDecoder.decode("");
                    if (getPlayStartListener(KsFullScreenVideoAdProvider.this) != null) {
                        // onVideoStart reaches the listener only when the shared listener field is
                        // not null.
                        getStartListener(KsFullScreenVideoAdProvider.this).onVideoStart();
                    }
                }
            });
            // Called only after the interaction listener is set, so callbacks from the start of
            // playback reach it.
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }

    }

    /**
     * getDeclaredField searches only the ad's runtime class, not its superclasses, and throws
     * NoSuchFieldException if the name is absent; the method declares Throwable so such failures
     * reach the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // reads the SDK ad's internal AdInfo through reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Lets field.get read the field even when it is not public.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than AdInfo; the
        // result is returned as a plain Object.
        return (AdInfo) field.get(fullScreenVideoAd);
    }

    @Override
    public boolean isAdShowable() {
        // Always true, so show decisions rest on the checks inside showAd.
        return true;
    }

    /**
     * Returns the value it assigned, which the load callback does not use.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider, final KsFullScreenVideoAd ksFullScreenVideoAd) {
        return ksFullScreenVideoAdProvider.fullScreenVideoAd = ksFullScreenVideoAd;
    }

    /**
     * This and every other static get...Listener accessor return the same listener field, so pairs
     * such as getClickListener and getAdClickListener are interchangeable.
     */
    public static AdListener3 getAdClickListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getClickListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    /**
     * All static get...SlotId accessors return positionId unchanged.
     */
    public static String getClickSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static AdListener3 getAdClosedListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getCloseListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getDismissListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static String getPageDismissSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static AdListener3 getSkippedVideoListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getSkipListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static String getSkipSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static AdListener3 getVideoEndListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getPlayEndListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static String getPlayEndSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static String getVideoErrorSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static AdListener3 getStartListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getPlayStartListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static String getPlayStartSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static AdListener3 getAdLoadedListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static AdListener3 getLoadedListener(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.listener;
    }

    public static String getErrorSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    public static KsFullScreenVideoAd getFullScreenVideoAd(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.fullScreenVideoAd;
    }

    public static String getLoadSlotId(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        return ksFullScreenVideoAdProvider.positionId;
    }

    /**
     * releaseAdState and resetAdState are identical; both only call markFinished.
     */
    public static void releaseAdState(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        ksFullScreenVideoAdProvider.markFinished();
    }

    public static void resetAdState(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider) {
        ksFullScreenVideoAdProvider.markFinished();
    }

    /**
     * The listener is dereferenced without a check, so it must be non-null whenever a load fails.
     */
    public static void reportError(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider, final String s) {
        ksFullScreenVideoAdProvider.listener.onAdFailed(s);
    }

    /**
     * Behaves exactly like reportError: the text goes unchanged to onAdFailed.
     */
    public static void reportNoAd(final KsFullScreenVideoAdProvider ksFullScreenVideoAdProvider, final String s) {
        ksFullScreenVideoAdProvider.listener.onAdFailed(s);
    }
}
