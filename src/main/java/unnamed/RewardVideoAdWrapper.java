/*
 * Adapts the SDK's reward video ad to the BidAdLoader contract. loadAd builds and configures a
 * RewardVideoAd whose listener forwards click, show, close, skip, completion and
 * reward-verification events to the inherited listener, and sends load and video-download failures
 * to recordError followed by markFinished. On a successful load it stores a price parsed from the
 * SDK's ECPM level before the listener hears about the load. The rewardVideoAd field is the state
 * that loadAd, showAd, getAdObject and getBidTarget share, so loadAd has to run before showing,
 * reading the ad object or reading the bid target. The static helpers each take the wrapper and
 * only read listener or getTag(), or forward to recordError, markFinished or setEcpm, and the
 * anonymous listener calls through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * Extends BidAdLoader and supplies its load, show, readiness, source-type and bid-target hooks for
 * one SDK ad object at a time.
 */
public class RewardVideoAdWrapper extends BidAdLoader {
    /**
     * Null until loadAd runs. Each loadAd call replaces it with a fresh SDK object, so showAd,
     * getAdObject and getBidTarget act on the most recent load.
     */
    public RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument to BidAdLoader unchanged. No SDK object is created and no request is
     * made until loadAd is called.
     */
    public RewardVideoAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdCallback adCallback, String positionId) {
        super(context, adSlot, positionConfigItem, adListener, adCallback, positionId);
    }

    /**
     * Returns the wrapper's getTag() value. The click callback calls it and discards the result,
     * so it has no effect on which listener methods run.
     */
    public static String getClickLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns the wrapper's inherited listener field. Every listener getter in this class reads
     * that same field, so a null check made through one getter also covers a call made through
     * another.
     */
    public static AdListener3 getCloseCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Passes the message to recordError unchanged. The download-failure callback gives it a
     * decoded string, because the SDK supplies no message for that event.
     */
    public static void setDownloadError(RewardVideoAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Another getTag() reader. Its result is discarded in playCompletion, just as the other tag
     * getters' results are discarded in their callbacks.
     */
    public static String getCompletionLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Read by onAdSkip only for its null check. The call itself goes through getSkipCallback,
     * which returns the same object.
     */
    public static AdListener3 getSkipListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * The reward-failure path casts this return value to AdCallback3. Whatever object is stored in
     * listener must therefore have that type when verification fails.
     */
    public static AdListener3 getRewardErrorCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getRewardListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Only calls markFinished on the wrapper and starts no new request. After a download failure,
     * the loader is left finished, with the error recorded by setDownloadError just before.
     */
    public static void retryOnDownloadError(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getAdClosedCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getCloseLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getDownloadFailedLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getSkipLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Forwards to recordError in the same way as setDownloadError, but carries the SDK's own
     * failure message. onAdFailed calls it before retryOnLoadError, so the error is stored by the
     * time markFinished runs.
     */
    public static void setLoadError(RewardVideoAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getClickCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Guards the onAdLoaded forward. With a null listener, a successful load still records the
     * price but notifies no one.
     */
    public static AdListener3 getLoadListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getRewardCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getShowLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getDownloadSuccessLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener3 getClickListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLoadedLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener3 getShowCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getCloseListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getShowListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Like retryOnDownloadError, this only calls markFinished. The load failure ends this attempt
     * with no further request.
     */
    public static void retryOnLoadError(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getLoadCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getCompletionCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getRewardVerifyLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Stores the value through setEcpm exactly as given, including whatever parsePrice produced
     * from the SDK's ECPM level. No rounding or range check happens here.
     */
    public static void reportEcpm(RewardVideoAdWrapper wrapper, Double ecpm) {
        long startTime = System.currentTimeMillis();
        wrapper.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getFailedLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener3 getCompletionListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getRewardSuccessLogTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener3 getSkipCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Reads the field at call time, so it returns whichever SDK object the latest loadAd stored.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = wrapper.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns true in every case. It does not look at rewardVideoAd or at any load result, so this
     * method gives callers no signal about the load state.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Calls show on the stored SDK object and does not use the activity argument. loadAd must have
     * run first; otherwise rewardVideoAd is null and the call throws a NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Creates a new SDK ad bound to this.context and getCodeId(), and attaches a listener that
     * maps each SDK event onto the wrapper. It then applies the app, user, extra and request
     * settings and calls load last, so the request carries all of them.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The listener is an inner class that holds RewardVideoAdWrapper.this. It reads the
        // listener field each time an event arrives, so it uses whatever listener the wrapper
        // holds at that moment, not the one present at loadAd time.
        this.rewardVideoAd = new RewardVideoAd(this.context, getCodeId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getClickLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // A single null check guards the call, because the getter used for the check and
                // the getter used for the call return the same field.
                if (RewardVideoAdWrapper.getClickListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getClickCallback(RewardVideoAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382533L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose(float playProgress) {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getCloseLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // The playProgress argument is not passed on. When a listener exists, one SDK
                // close event calls onClose and then onAdClosed, in that order.
                if (RewardVideoAdWrapper.getCloseListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getCloseCallback(RewardVideoAdWrapper.this).onClose();
                    RewardVideoAdWrapper.getAdClosedCallback(RewardVideoAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getFailedLogTag(RewardVideoAdWrapper.this);
                String logMessage = StringDecoder.decode("") + message;
                // The listener is not notified of this failure. The SDK message goes to
                // recordError, and then markFinished ends the attempt; that order means the error
                // is already recorded when the loader is marked finished.
                RewardVideoAdWrapper.setLoadError(RewardVideoAdWrapper.this, message);
                RewardVideoAdWrapper.retryOnLoadError(RewardVideoAdWrapper.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getLoadedLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // A price is recorded only when isStatusOk() holds. In that case the SDK's ECPM
                // level is converted by parsePrice and stored through reportEcpm.
                if (RewardVideoAdWrapper.this.isStatusOk()) {
                    RewardVideoAdWrapper wrapper = RewardVideoAdWrapper.this;
                    RewardVideoAdWrapper.reportEcpm(RewardVideoAdWrapper.this, wrapper.parsePrice(RewardVideoAdWrapper.getRewardVideoAd(wrapper).getECPMLevel()));
                }
                // This runs after the price step. A listener reacting to onAdLoaded is therefore
                // called after setEcpm has already run, whenever that step ran at all.
                if (RewardVideoAdWrapper.getLoadListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getLoadCallback(RewardVideoAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getShowLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // Forwards the SDK's show event as onShow, only when a listener is present.
                if (RewardVideoAdWrapper.getShowListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getShowCallback(RewardVideoAdWrapper.this).onShow();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382533L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip(float playProgress) {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getSkipLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // The playProgress argument is dropped. A skip reaches the listener only as
                // onSkippedVideo, with no progress value.
                if (RewardVideoAdWrapper.getSkipListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getSkipCallback(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getRewardVerifyLogTag(RewardVideoAdWrapper.this);
                String message = StringDecoder.decode("") + verified;
                // With no listener, the verification result is discarded whether it is true or
                // false.
                if (RewardVideoAdWrapper.getRewardListener(RewardVideoAdWrapper.this) != null) {
                    // A true result calls onVerify. A false result builds an AdError2 with code
                    // -500 and passes it to onError; that needs the listener to also be an
                    // AdCallback3, otherwise the cast throws ClassCastException.
                    if (verified) {
                        RewardVideoAdWrapper.getRewardSuccessLogTag(RewardVideoAdWrapper.this);
                        StringDecoder.decode("");
                        RewardVideoAdWrapper.getRewardCallback(RewardVideoAdWrapper.this).onVerify();
                    } else {
                        ((AdCallback3) RewardVideoAdWrapper.getRewardErrorCallback(RewardVideoAdWrapper.this)).onError(new AdError2(-500, StringDecoder.decode("")));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getDownloadFailedLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // A failed video download is handled like a failed load: the error is recorded and
                // the loader is marked finished, and the listener is not called.
                RewardVideoAdWrapper.setDownloadError(RewardVideoAdWrapper.this, StringDecoder.decode(""));
                RewardVideoAdWrapper.retryOnDownloadError(RewardVideoAdWrapper.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A successful download changes no state and calls no listener method. The ad is
                // reported as loaded only through onAdLoaded.
                RewardVideoAdWrapper.getDownloadSuccessLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                RewardVideoAdWrapper.getCompletionLogTag(RewardVideoAdWrapper.this);
                StringDecoder.decode("");
                // Forwards the end of playback as onCompletion, only when a listener is present.
                if (RewardVideoAdWrapper.getCompletionListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getCompletionCallback(RewardVideoAdWrapper.this).onCompletion();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851382534L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // The app sid comes from the host config, not from the position config, and it is set
        // before load so the request includes it.
        this.rewardVideoAd.setAppSid(AppBootstrap.getHostConfig().getBaiduAppSid());
        // The same fixed policy value is passed to the SDK on every load.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra info come from the inherited getUserId and getCustomData, and they
        // are read again on each load.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getCustomData());
        // buildRequestParams returns a builder, and build() is called here, so each load gets
        // freshly built parameters.
        this.rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // Called last, after all settings are applied. Results arrive only through the listener
        // callbacks above, not as a return value.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object getBidTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Both field lookups are resolved by name at runtime on the SDK's objects. A missing field
        // or a failed access surfaces as an exception through the declared throws Throwable, and
        // the method returns whatever the second field holds. loadAd must have run first.
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports REWARD_VIDEO, whatever the load state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Returns the raw SDK object typed as Object, which is null before the first loadAd.
        // Callers must cast it to RewardVideoAd to use it.
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return rewardVideoAd;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // Adds no condition of its own and returns BidAdLoader's canLoad result as it is.
        boolean canLoad = super.canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851382534L) {
            System.out.println(elapsed + "");
        }
        return canLoad;
    }
}
