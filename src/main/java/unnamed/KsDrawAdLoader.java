/*
 * Loads one draw-style video ad through KsAdSDK and later shows it inside a container supplied by
 * the inherited adCallback. loadAd hands the request to runWhenSdkReady. The SDK callback keeps
 * only the first returned ad, builds an interaction listener for it and then reports success or
 * failure to the inherited listener. Empty results and errors both call markFinished before
 * onAdFailed. showAd reuses the stored ad and listener, and getAdInfo reads the ad's template
 * through reflection. Static accessors let the anonymous callbacks reach the instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends KsBiddingRewardAd {
    /**
     * Stays null until a load succeeds with a non-null first ad; showAd checks it, but getAdInfo
     * dereferences it directly, so getAdInfo needs a successful load first.
     */
    public KsDrawAd drawAd;
    /**
     * Built once per successful load and attached to drawAd both at load time and again in showAd.
     */
    public KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdLoader(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdCallback adContainer, String adType) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, adType);
    }

    @Override
    public boolean canShow3() {
        return true;
    }

    @Override
    public void loadAd() {
        // The request is passed to runWhenSdkReady as a method reference rather than issued here,
        // so when it runs is decided by that inherited method.
        runWhenSdkReady(this::loadDrawAd2);
    }

    private void loadDrawAd2() {
        // Exactly one of onDrawAdLoad or onError delivers the outcome of this request.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                getLoadStartTag(KsDrawAdLoader.this);
                StringDecoder.decode("");
                // A null list, an empty list or a null first element all count as an empty fill
                // and take the else branch; any ads after the first are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    handleExtras(getDrawAd(KsDrawAdLoader.this).getMediaExtraInfo());
                    // Only click and show are forwarded to the outer listener; the video playback
                    // callbacks just fetch the tag.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            getAdClickTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                            // The listener may be unset, so it is checked before use; both getters
                            // return the same listener field.
                            if (getClickAdListener(KsDrawAdLoader.this) != null) {
                                getClickCallback(KsDrawAdLoader.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            getAdShowTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                            if (getShowAdListener(KsDrawAdLoader.this) != null) {
                                getAdListener(KsDrawAdLoader.this).onAdShowed();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            getVideoEndTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayError() {
                            getVideoErrorTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayPause() {
                            getVideoPauseTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayResume() {
                            getVideoResumeTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            getVideoStartTag(KsDrawAdLoader.this);
                            StringDecoder.decode("");
                        }
                    };
                    // Attaches the instance just built, the same one showAd attaches later.
                    getDrawAd(KsDrawAdLoader.this).setAdInteractionListener(getInteractionListener(KsDrawAdLoader.this));
                    // onAdLoaded fires only after drawAd and interactionListener are stored, so a
                    // caller that shows right away finds both set.
                    if (getLoadCallback(KsDrawAdLoader.this) != null) {
                        getLoadAdListener(KsDrawAdLoader.this).onAdLoaded();
                    }
                } else {
                    // markFinished runs before the failure is reported, so the loader is marked
                    // done before the caller hears about it.
                    handleEmptyLoad(KsDrawAdLoader.this);
                    reportEmptyLoad(KsDrawAdLoader.this, StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int code, String msg) {
                getLoadErrorTag(KsDrawAdLoader.this);
                String error = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                handleLoadError(KsDrawAdLoader.this);
                // The failure message is the error code and msg joined by a decoded separator; for
                // code 40003 it starts with "40003".
                reportLoadError(KsDrawAdLoader.this, code + StringDecoder.decode("") + msg);
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded or no activity is given.
        if (drawAd != null && activity != null) {
            // A view that already has a parent is attached somewhere; adding it again would make
            // ViewGroup.addView throw IllegalStateException.
            if (drawAd.getDrawView(activity).getParent() != null) {
                return;
            }
            // Without a container from adCallback there is nowhere to place the view, so the call
            // returns quietly.
            if (adCallback == null || adCallback.getAdContainer() == null) {
                return;
            }
            String positionInfo = StringDecoder.decode("") + positionId;
            drawAd.setAdInteractionListener(interactionListener);
            // getDrawView is called a second time here; the view added is whatever that call
            // returns.
            adCallback.getAdContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the ad template in a private field, read it reflectively
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because the field is private; without it field.get throws IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    /**
     * Static accessors and handlers below give the anonymous SDK callbacks access to instance
     * state.
     */
    public static KsDrawAd getDrawAd(KsDrawAdLoader loader) {
        return loader.drawAd;
    }

    public static KsDrawAd setDrawAd(KsDrawAdLoader loader, KsDrawAd ad) {
        loader.drawAd = ad;
        return ad;
    }

    /**
     * This getter and the five after it all return the same listener field; they differ only in
     * name.
     */
    public static AdListener3 getLoadCallback(KsDrawAdLoader loader) {
        return loader.listener;
    }

    public static AdListener3 getLoadAdListener(KsDrawAdLoader loader) {
        return loader.listener;
    }

    public static AdListener3 getClickAdListener(KsDrawAdLoader loader) {
        return loader.listener;
    }

    public static AdListener3 getClickCallback(KsDrawAdLoader loader) {
        return loader.listener;
    }

    public static AdListener3 getShowAdListener(KsDrawAdLoader loader) {
        return loader.listener;
    }

    public static AdListener3 getAdListener(KsDrawAdLoader loader) {
        return loader.listener;
    }

    /**
     * Each tag getter returns loader.getTag() and has no other effect.
     */
    public static String getLoadErrorTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getLoadStartTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getVideoStartTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getVideoErrorTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getVideoEndTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getVideoPauseTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getVideoResumeTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getAdShowTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static String getAdClickTag(KsDrawAdLoader loader) {
        return loader.getTag();
    }

    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdLoader loader) {
        return loader.interactionListener;
    }

    /**
     * Returns the listener it was given, so the assignment can be used as an expression.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdLoader loader,
            KsDrawAd.AdInteractionListener listener) {
        loader.interactionListener = listener;
        return listener;
    }

    /**
     * Both failure handlers call markFinished and nothing else.
     */
    public static void handleEmptyLoad(KsDrawAdLoader loader) {
        loader.markFinished();
    }

    public static void handleLoadError(KsDrawAdLoader loader) {
        loader.markFinished();
    }

    public static void reportEmptyLoad(KsDrawAdLoader loader, String msg) {
        // Forwards the message to the listener's onAdFailed without a null check, so listener must
        // already be set when a load fails.
        loader.listener.onAdFailed(msg);
    }

    public static void reportLoadError(KsDrawAdLoader loader, String msg) {
        loader.listener.onAdFailed(msg);
    }
}
