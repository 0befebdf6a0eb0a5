/*
 * Wraps a reward video behind the shared ad wrapper contract. loadAd4 asks the default cache page
 * loader for a video under positionId, and a successful load stores the returned VideoAdWrapper in
 * videoAd and tells the listener onAdLoaded. showAd needs that stored video and a non-null
 * activity: it passes the statistics id and ecpm to the video, installs a VideoAdCallback that
 * forwards click, close, completion, end, skip, reward and show-failure events to the inherited
 * listener, and then shows the video. The rewarded flag is shared by every callback of one
 * instance and lets onRewardFinish fire at most once. The static methods read inherited fields
 * (code, adId, name, listener), write videoAd or call inherited reporting methods for the
 * anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAd2 extends AbstractAdWrapper {

    /**
     * Holds the video from the latest successful load. It is null until onLoadSuccess runs; while
     * null, showAd does nothing and getJsonConfig returns null. Each later successful load
     * replaces it.
     */
    public VideoAdWrapper videoAd;

    /**
     * Starts false and becomes true at the first successful show that reaches a non-null listener.
     * Nothing in this class sets it back, so a second successful show on the same instance grants
     * no reward. compareAndSet does the test and the switch as one atomic step, even if callbacks
     * arrive on different threads.
     */
    public final AtomicBoolean rewarded = new AtomicBoolean(false);

    /**
     * Hands every argument unchanged to the base class. That class owns the fields that the rest
     * of this class reads: positionId, listener, code, adId, name and ecpm.
     */
    public RewardVideoAd2(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdCallback adCallback, String positionId) {
        super(context, slot, positionConfigItem, adListener, adCallback, positionId);
    }

    /**
     * Returns true in every state, even before any load. Whether a video is actually available is
     * decided in showAd by the videoAd null test.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return true;
    }

    /**
     * Builds the request with the inherited buildRequest and passes it to the default cache page
     * together with positionId. The outcome comes back through the anonymous LoadCallback2 rather
     * than as a return value.
     */
    @Override
    public void loadAd4() {
        long currentTimeMillis = System.currentTimeMillis();
        CacheFacade.loadDefaultPage().load(positionId, buildRequest(), new LoadCallback2() {
            @Override
            public void onFail(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAd2.codeOnLoadFail(RewardVideoAd2.this);
                String logMessage = StringDecoder.decode("")
                        + RewardVideoAd2.adIdOnLoadFail(RewardVideoAd2.this)
                        + StringDecoder.decode("")
                        + RewardVideoAd2.nameOnLoadFail(RewardVideoAd2.this)
                        + StringDecoder.decode("") + errorCode
                        + StringDecoder.decode("") + errorMessage;
                // The base class handles the failure first, and then one status string is sent. It
                // is the error code, the StringDecoder.decode text and the message joined
                // together; with code 3 and message "no fill" it is "3", that text, then "no
                // fill". The listener is not called directly from this callback.
                RewardVideoAd2.callLoadFailure(RewardVideoAd2.this);
                RewardVideoAd2.sendStatusOnLoadFail(RewardVideoAd2.this,
                        errorCode + StringDecoder.decode("") + errorMessage);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851379454L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onAdCached(AdWrapper ad) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cached notice is cast to VideoAdWrapper and passed to handleAdCached. Unlike
                // a load success, that path neither stores the video nor calls the listener. The
                // cast throws ClassCastException if the loader delivers some other AdWrapper type.
                handleAdCached((VideoAdWrapper) ad);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851379454L) {
                    System.out.println(l + "");
                }
            }

            // Called from onLoadSuccess below with the ad already cast.
            public void handleLoadSuccess(VideoAdWrapper ad) {
                long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAd2.codeOnLoadSuccess(RewardVideoAd2.this);
                String logMessage = StringDecoder.decode("")
                        + RewardVideoAd2.adIdOnLoadSuccess(RewardVideoAd2.this)
                        + StringDecoder.decode("")
                        + RewardVideoAd2.nameOnLoadSuccess(RewardVideoAd2.this);
                // The video is stored before the listener is told. A listener that calls showAd
                // from inside onAdLoaded therefore already finds videoAd set.
                RewardVideoAd2.setVideoAd(RewardVideoAd2.this, ad);
                // Without a listener the video is still kept and can be shown later; only the
                // onAdLoaded notice is skipped.
                if (RewardVideoAd2.listenerToCheckOnLoadSuccess(RewardVideoAd2.this) != null) {
                    RewardVideoAd2.listenerOnLoadSuccess(RewardVideoAd2.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851379454L) {
                    System.out.println(l + "");
                }
            }

            // Reads code, adId and name through the static accessors, but changes no state and
            // notifies no listener.
            public void handleAdCached(VideoAdWrapper ad) {
                long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAd2.codeOnAdCached(RewardVideoAd2.this);
                String logMessage = StringDecoder.decode("")
                        + RewardVideoAd2.adIdOnAdCached(RewardVideoAd2.this)
                        + StringDecoder.decode("")
                        + RewardVideoAd2.nameOnAdCached(RewardVideoAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851379454L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onLoadSuccess(AdWrapper ad) {
                long currentTimeMillis = System.currentTimeMillis();
                // Uses the same cast as onAdCached, so a non-video AdWrapper ends in
                // ClassCastException before anything is stored.
                handleLoadSuccess((VideoAdWrapper) ad);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851379454L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When no video has been loaded yet, or the activity is null, the method returns without
        // showing and without any failure callback.
        if (videoAd != null && activity != null) {

            // The statistics id and the inherited ecpm go to the video before it is shown. When
            // getStatisticsAdBean returns null, requestAd is skipped and the show still goes
            // ahead.
            if (getStatisticsAdBean() != null) {
                videoAd.requestAd(getStatisticsAdBean().getStatisticsId(), ecpm);
            }

            // The callback is installed before show is called, so it is already in place when
            // showing begins. It is bound to this instance, and every method reaches the
            // instance's fields through the static accessors.
            videoAd.setCallback(new VideoAdCallback() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnClick(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnClick(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnClick(RewardVideoAd2.this);
                    // Every forwarded event tests listener for null first. With no listener, the
                    // click is read through the accessors and then dropped.
                    if (RewardVideoAd2.listenerToCheckOnClick(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerOnClick(RewardVideoAd2.this).onAdClicked();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnClose(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnClose(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnClose(RewardVideoAd2.this);
                    // Both close notices sit under one null check, and the listener always gets
                    // onAdPlay before onAdClosed. Play is reported at close rather than at
                    // onVideoStart, which reaches no listener.
                    if (RewardVideoAd2.listenerToCheckOnClose(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerForAdPlayOnClose(RewardVideoAd2.this).onAdPlay();
                        RewardVideoAd2.listenerOnClose(RewardVideoAd2.this).onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onVideoComplete() {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnVideoComplete(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnVideoComplete(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnVideoComplete(RewardVideoAd2.this);
                    // Completion maps to onVideoEnd only. The reward is tied to a successful
                    // onAdShow, not to this event.
                    if (RewardVideoAd2.listenerToCheckOnVideoComplete(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerOnVideoComplete(RewardVideoAd2.this).onVideoEnd();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A video start is only read through the accessors; no listener method and no
                    // report follows.
                    RewardVideoAd2.codeOnVideoStart(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnVideoStart(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnVideoStart(RewardVideoAd2.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnAdEnd(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnAdEnd(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnAdEnd(RewardVideoAd2.this);
                    // The end event is forwarded under the same name, onAdEnd, when a listener
                    // exists.
                    if (RewardVideoAd2.listenerToCheckOnAdEnd(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerOnAdEnd(RewardVideoAd2.this).onAdEnd();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379454L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdError(int errorCode, String errorMessage) {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnAdError(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnAdError(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnAdError(RewardVideoAd2.this);
                    // A playback error is reported through sendEvent as the code, the decode text
                    // and the message, for example 5, that text, then "decoder error". Unlike a
                    // show failure, no listener is told.
                    RewardVideoAd2.sendEventOnAdError(RewardVideoAd2.this,
                            errorCode + StringDecoder.decode("") + errorMessage);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onSkip() {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnSkip(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnSkip(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnSkip(RewardVideoAd2.this);
                    // A skip reaches the listener as onSkippedVideo. It does not touch rewarded,
                    // so a later successful show can still pay out.
                    if (RewardVideoAd2.listenerToCheckOnSkip(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.listenerOnSkip(RewardVideoAd2.this).onSkippedVideo();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdShow(boolean success, Bundle ext) {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnAdShow(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnAdShow(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnAdShow(RewardVideoAd2.this);
                    // The reward is handed to the listener only for a watched video, and only once per ad
                    if (success && RewardVideoAd2.listenerToCheckOnAdShow(RewardVideoAd2.this) != null
                            && RewardVideoAd2.rewardedOnAdShow(RewardVideoAd2.this).compareAndSet(false, true)) {
                        // Reached only when all three operands hold. Because && stops early, a
                        // false success or a null listener never runs compareAndSet, which leaves
                        // rewarded false for a later successful show. With two successful shows,
                        // the first flips false to true and calls onRewardFinish; the second finds
                        // true and skips it.
                        RewardVideoAd2.listenerOnAdShow(RewardVideoAd2.this).onRewardFinish();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379454L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdShowFailed(int errorCode, String errorMessage) {
                    long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.codeOnShowFailed(RewardVideoAd2.this);
                    String logMessage = StringDecoder.decode("")
                            + RewardVideoAd2.adIdOnShowFailed(RewardVideoAd2.this)
                            + StringDecoder.decode("")
                            + RewardVideoAd2.nameOnShowFailed(RewardVideoAd2.this);
                    // The failure event is sent before any listener check, so it is reported even
                    // when there is no listener.
                    RewardVideoAd2.sendEventOnShowFailed(RewardVideoAd2.this,
                            errorCode + StringDecoder.decode("") + errorMessage);
                    if (RewardVideoAd2.listenerToCheckOnShowFailed(RewardVideoAd2.this) != null) {
                        // A DetailedAdListener receives the code and message wrapped in AdError2.
                        // Any other listener gets the plain onAdShowFailed with no details.
                        if (RewardVideoAd2.listenerForTypeCheckOnShowFailed(RewardVideoAd2.this) instanceof DetailedAdListener) {
                            ((DetailedAdListener) RewardVideoAd2.detailedListenerOnShowFailed(RewardVideoAd2.this))
                                    .onAdShowFailedWithError(new AdError2(errorCode, errorMessage));
                        } else {
                            RewardVideoAd2.listenerOnShowFailed(RewardVideoAd2.this).onAdShowFailed();
                        }
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722851379455L) {
                        System.out.println(l + "");
                    }
                }
            });
            // Showing starts only after the statistics call and the callback setup above.
            videoAd.show(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same constant every time, whatever the load state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return type;
    }

    @Override
    public JSONObject getJsonConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // videoAd is read once into a local, so the null test and the getExtraInfo call use the
        // same reference. Before the first successful load the result is null.
        AdWrapper ad = videoAd;
        JSONObject object = ad != null ? ad.getExtraInfo() : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return object;
    }

    /**
     * Returns the shared AtomicBoolean itself, not a copy of its value, so the caller's
     * compareAndSet changes the instance state.
     */
    public static AtomicBoolean rewardedOnAdShow(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean value = ad.rewarded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Reads the inherited code field when a show fails. Like every accessor here, it takes the
     * instance as a parameter, and a null instance throws NullPointerException.
     */
    public static String codeOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Reads adId at the moment the load succeeds, before videoAd is replaced.
     */
    public static String adIdOnLoadSuccess(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Used by onVideoStart, the show event that calls no listener method.
     */
    public static String codeOnVideoStart(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Gives the value that onAdShowFailed tests against null. The calls that follow read listener
     * again through their own accessors.
     */
    public static AdListener3 listenerToCheckOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Used on the fallback path of onAdShowFailed, when the listener is not a DetailedAdListener.
     */
    public static AdListener3 listenerOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnSkip(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Read by onAdShow before the reward condition is evaluated, whether or not the show
     * succeeded.
     */
    public static String codeOnAdShow(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String codeOnSkip(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Null test for onSkip; a null result means the skip is not forwarded.
     */
    public static AdListener3 listenerToCheckOnSkip(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String codeOnAdEnd(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Read by onAdError, which then reports through sendEventOnAdError instead of the listener.
     */
    public static String codeOnAdError(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * First listener read in the reward condition. It must be non-null before the reward flag is
     * touched at all.
     */
    public static AdListener3 listenerToCheckOnAdShow(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnVideoStart(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Passes the combined load-failure text to the inherited sendStatus. Load failures go through
     * sendStatus, while show-time errors go through sendEvent.
     */
    public static void sendStatusOnLoadFail(RewardVideoAd2 ad, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.sendStatus(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
    }

    public static String codeOnLoadSuccess(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Second listener read on close; its result receives onAdClosed after onAdPlay has already
     * been sent.
     */
    public static AdListener3 listenerOnClose(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnSkip(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Null test for completion; when it returns null, onVideoEnd is skipped.
     */
    public static AdListener3 listenerToCheckOnVideoComplete(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Sends the playback error text through the inherited sendEvent. It uses the same channel as
     * sendEventOnShowFailed but is reached only from onAdError.
     */
    public static void sendEventOnAdError(RewardVideoAd2 ad, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.sendEvent(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
    }

    public static AdListener3 listenerToCheckOnAdEnd(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnClick(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Supplies the value tested with instanceof DetailedAdListener, which picks the detailed or
     * the plain failure callback.
     */
    public static AdListener3 listenerForTypeCheckOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Reports a show failure through sendEvent. onAdShowFailed calls it before the listener null
     * test.
     */
    public static void sendEventOnShowFailed(RewardVideoAd2 ad, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.sendEvent(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
    }

    public static String adIdOnAdError(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnClick(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Read when the loader reports a cached ad; a cache notice goes no further than these field
     * reads.
     */
    public static String nameOnAdCached(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Read on close, before either close notice is sent to the listener.
     */
    public static String codeOnClose(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379457L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnVideoComplete(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Its result receives onSkippedVideo.
     */
    public static AdListener3 listenerOnSkip(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnAdEnd(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnAdError(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Null test run after videoAd has been stored; a null here skips only onAdLoaded.
     */
    public static AdListener3 listenerToCheckOnLoadSuccess(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Its result receives onAdClicked after the null test in onAdClicked passes.
     */
    public static AdListener3 listenerOnClick(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379457L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String codeOnAdCached(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnLoadFail(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Null test for clicks; a null result means the click is not forwarded.
     */
    public static AdListener3 listenerToCheckOnClick(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379457L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnAdEnd(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Read first in onFail, before handleLoadFailure runs, so the value comes from before the base
     * class handles the failure.
     */
    public static String codeOnLoadFail(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnLoadSuccess(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String codeOnVideoComplete(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Its result receives onVideoEnd when the video completes.
     */
    public static AdListener3 listenerOnVideoComplete(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * First of the two listener reads on close; the listener it returns gets onAdPlay.
     */
    public static AdListener3 listenerForAdPlayOnClose(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Its result receives the forwarded onAdEnd.
     */
    public static AdListener3 listenerOnAdEnd(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnAdCached(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Runs the base class's handleLoadFailure. onFail calls it before sendStatusOnLoadFail, so
     * failure handling comes before the status report.
     */
    public static void callLoadFailure(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
    }

    public static String nameOnAdShow(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Its result receives onAdLoaded, at a point where videoAd is already set.
     */
    public static AdListener3 listenerOnLoadSuccess(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnVideoComplete(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnClose(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String codeOnClick(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnClose(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379457L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String nameOnVideoStart(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Its result receives onRewardFinish, and only after rewarded has flipped from false to true.
     */
    public static AdListener3 listenerOnAdShow(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String adIdOnAdShow(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Assigns videoAd and returns the same reference it stored. A null argument would make showAd
     * do nothing and getJsonConfig return null.
     */
    public static VideoAdWrapper setVideoAd(RewardVideoAd2 ad, VideoAdWrapper videoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.videoAd = videoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return videoAd;
    }

    public static String adIdOnLoadFail(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379455L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * One null test guards both close notices, onAdPlay and onAdClosed.
     */
    public static AdListener3 listenerToCheckOnClose(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379458L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Reads the same listener as the instanceof check. onAdShowFailed casts the result to
     * DetailedAdListener to call onAdShowFailedWithError.
     */
    public static AdListener3 detailedListenerOnShowFailed(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 value = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851379456L) {
            System.out.println(l + "");
        }
        return value;
    }
}
