/*
 * Adapts a GDT RewardVideoAD to the host's ad adapter contract by turning SDK callbacks into
 * AdListener3 calls, bidding reports and AdExtras updates. loadAd creates the SDK ad bound to an
 * anonymous listener and starts loading. The outcome arrives later through that listener, mainly
 * onADLoad or onError. Instance fields carry state between the entry points and the callbacks:
 * rewardAd, the loading flag set by the first load callback, the showing flag, and the adTag
 * registered with AdManager. showAd, sendFeedback and reportLoaded do nothing until loadAd has
 * assigned rewardAd, and showAd registers adTag before showAD so that onADShow and onError can
 * remove that registration. The static accessors at the end let the listener read and write
 * adapter state through an explicit adapter argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds on GdtRewardVideoAdapter, which supplies context, listener, logPrefix, positionId,
 * winPrice and adLoaded, plus the helpers reportPrice, applyExtras, notifyError, sendTrackingUrl,
 * recordLoadFailure, recordShowFailure and loadFailed that the callbacks below call.
 */
public class RewardVideoAdapter extends GdtRewardVideoAdapter {

    /**
     * Holds null until loadAd runs. showAd, sendFeedback and reportLoaded check it and skip their
     * work while it is null, but the listener callbacks read it through getRewardAd without a
     * check.
     */
    public RewardVideoAD rewardAd;
    /**
     * The first onADLoad sets this to true, and nothing in this class clears it. onADLoad uses it
     * to drop repeat load callbacks, and onError uses it to choose between the show-failure and
     * load-failure branches.
     */
    public boolean loading = false;
    /**
     * showAd sets this to true just before asking the SDK to show, which makes any later showAd
     * call return at once. Nothing in this class sets it back to false.
     */
    public boolean showing = false;
    /**
     * showAd registers with AdManager under this key, and onADShow and onError remove the same
     * key. It is assigned only in the constructor within this class.
     */
    public String adTag;
    /**
     * These four entries go to AdManager.registerShow together with adTag each time a show starts.
     */
    public ArrayList<String> tags;
    /** What the show learned of the ad (approved, marked, click alias). */
    public AdExtras extras = new AdExtras(getCodeId());

    /**
     * Passes every argument to the superclass unchanged, then derives adTag and fills tags. The
     * SDK ad object is not created here; loadAd creates it.
     */
    public RewardVideoAdapter(Context context,
                              AdSlot3 adSlot, PositionConfigBean.PositionConfigItem adPositionConfig, AdListener3 adListener, AdCallback callback, String adNetworkSlotId) {
        super(context, adSlot, adPositionConfig, adListener, callback, adNetworkSlotId);
        // Appending this object's hashCode() to the position type lets adapters for the same
        // position type register under separate tags with AdManager.
        adTag = StringDecoder.decode("") + adPositionConfig.getAdPositionType() + hashCode();
        // The list keeps the insertion order of the four entries that registerShow receives.
        tags = new ArrayList<>();
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
    }

    /**
     * Builds the listener first, then the SDK ad bound to it, then starts the load. The call
     * returns before any result; success or failure comes back later through onADLoad or onError.
     */
    @Override
    public void loadAd() {
        long startTimeByInvoke = System.currentTimeMillis();
        // The anonymous listener reaches adapter fields only through the static accessors below,
        // passing RewardVideoAdapter.this each time.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnLoad(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getAdNetworkOnLoad(RewardVideoAdapter.this) + StringDecoder.decode("") + getAdTypeOnLoad(RewardVideoAdapter.this);
                // Once the loading flag is true, any further onADLoad returns before touching the
                // price, the extras or the listener. The host therefore gets at most one
                // onAdLoaded from this callback per adapter.
                if (isLoading(RewardVideoAdapter.this)) {
                    long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                    if (spendTime > 1722851384525L) {
                        System.out.println(String.valueOf(spendTime) + "");
                    }
                    return;
                }
                // The flag is raised before any reporting, so an onADLoad re-entered during
                // reportPrice or onAdLoaded is dropped by the check above.
                setLoading(RewardVideoAdapter.this, true);
                // The bid value and its level come straight from the SDK object and are passed on
                // before the host is told of the load. The listener's onAdLoaded handler therefore
                // runs after the price is already reported.
                reportPrice(getRewardAd(RewardVideoAdapter.this).getECPM(), getRewardAd(RewardVideoAdapter.this).getECPMLevel());
                // The SDK's extra info goes to applyExtras before adLoaded is raised, so anything
                // that checks adLoaded finds the extras already applied.
                applyExtras(getRewardAd(RewardVideoAdapter.this).getExtraInfo());
                // This sets the superclass's adLoaded rather than this class's loading field, and
                // it happens only after price and extras are handled.
                setLoaded(RewardVideoAdapter.this, true);
                // With no listener set, the price, extras and adLoaded are still updated; only the
                // notification is skipped.
                if (getListenerCheckOnLoad(RewardVideoAdapter.this) != null) {
                    getListenerOnLoad(RewardVideoAdapter.this).onAdLoaded();
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onADShow() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnShow(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getAdNetworkOnShow(RewardVideoAdapter.this) + StringDecoder.decode("") + getAdTypeOnShow(RewardVideoAdapter.this);
                // Removes the registration that showAd made under adTag, and stores the boolean
                // that removeShow returns on extras as approved.
                boolean approved = AdManager.getInstance().removeShow(getAdTag(RewardVideoAdapter.this));
                getExtras(RewardVideoAdapter.this).setApproved(approved);
                // The marked state is looked up by the ad id held in extras under a fixed key.
                // Every extras accessor returns the same AdExtras object, so setApproved and
                // setMarked land on one instance.
                boolean marked = AdManager.getInstance().isMarked(StringDecoder.decode(""), getExtrasOnDisplay(RewardVideoAdapter.this).getAdId());
                getExtrasOnShow(RewardVideoAdapter.this).setMarked(marked);
                // The host hears of the show only after approved and marked are recorded, so its
                // onAdShowed handler sees both values.
                if (getListenerCheckOnShow(RewardVideoAdapter.this) != null) {
                    getListenerOnShow(RewardVideoAdapter.this).onAdShowed();
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onADExpose() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnExpose(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getAdNetworkOnExpose(RewardVideoAdapter.this) + StringDecoder.decode("") + getAdTypeOnExpose(RewardVideoAdapter.this);
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onADClick() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnClick(RewardVideoAdapter.this);
                StringDecoder.decode("");
                // alias2 is copied from AdManager only when a listener exists, right before
                // onAdClicked, so the click handler sees the alias current at click time.
                if (getListenerCheckOnClick(RewardVideoAdapter.this) != null) {
                    getExtrasOnClick(RewardVideoAdapter.this).setAlias2(AdManager.getInstance().getAlias2());
                    getListenerOnClick(RewardVideoAdapter.this).onAdClicked();
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onVideoCached() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnCache(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onADClose() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnClose(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // Three steps run in this order: onVideoClosed, then a fresh alias2 copied into
                // extras, then onAdClosed. The new alias is therefore in place for onAdClosed but
                // not for onVideoClosed.
                if (getListenerCheckOnClose(RewardVideoAdapter.this) != null) {
                    getListenerOnDismiss(RewardVideoAdapter.this).onVideoClosed();
                    getExtrasOnError(RewardVideoAdapter.this).setAlias2(AdManager.getInstance().getAlias2());
                    getListenerOnClose(RewardVideoAdapter.this).onAdClosed();
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onVideoComplete() {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnComplete(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // Completion is forwarded as onVideoFinish. The reward is reported separately
                // through onReward.
                if (getListenerCheckOnComplete(RewardVideoAdapter.this) != null) {
                    getListenerOnComplete(RewardVideoAdapter.this).onVideoFinish();
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onError(AdError adError) {
                long startTimeByInvoke = System.currentTimeMillis();
                int code = adError != null ? adError.getErrorCode() : 500;
                String message = adError != null ? adError.getErrorMsg() : "";
                getPlacementIdOnError(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getAdNetworkOnError(RewardVideoAdapter.this) + StringDecoder.decode("") + getAdTypeOnError(RewardVideoAdapter.this) + StringDecoder.decode("") + message;
                // A null adError skips both branches, so the host is not told, AdManager keeps any
                // registration, and the loading flag stays as it was.
                if (adError != null) {
                    // once the ad has loaded, an error belongs to showing it
                    if (isLoading(RewardVideoAdapter.this)) {
                        // On this branch the AdManager registration is dropped so it does not
                        // outlive the failed show. The failure is then recorded as a show failure
                        // with text built as code, separator, message, and notifyError receives
                        // the code and message.
                        AdManager.getInstance().removeShow(getAdTag(RewardVideoAdapter.this));
                        reportErrorOnError(RewardVideoAdapter.this,adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyError(code, message);
                    } else {
                        // On this branch a tracking call goes out with the fixed arguments shown
                        // and a load failure is recorded with the same code-separator-message
                        // text. loadFailed is then reached through destroyAd, and the host
                        // listener is not called directly here.
                        sendTrackingUrl("", 0, 3);
                        reportError(RewardVideoAdapter.this,adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        destroyAd(RewardVideoAdapter.this);
                    }
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }

            @Override
            public void onReward(Map<String, Object> rewardInfo) {
                long startTimeByInvoke = System.currentTimeMillis();
                getPlacementIdOnReward(RewardVideoAdapter.this);
                String logMessage = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // rewardInfo is dereferenced without a null check, so a null map from the SDK
                // would throw here before the listener is reached.
                Object rewardValue = rewardInfo.get(StringDecoder.decode(""));
                getPlacementIdForReward(RewardVideoAdapter.this);
                String rewardMessage = RewardVideoAdapter.this.toString() + rewardValue;
                // onRewardFinish carries no reward data; the listener learns only that the SDK
                // reported a reward.
                if (getListenerCheckOnReward(RewardVideoAdapter.this) != null) {
                    getListenerOnReward(RewardVideoAdapter.this).onRewardFinish();
                }
                long spendTime = System.currentTimeMillis() - startTimeByInvoke;
                if (spendTime > 1722851384525L) {
                    System.out.println(String.valueOf(spendTime) + "");
                }
            }
        };
        // rewardAd is assigned before loadAD is called, so any callback, even one that fires
        // during loadAD, finds the object through getRewardAd instead of null.
        rewardAd = createRewardVideoAd(context, getCodeId(), rewardVideoADListener, getUserId());
        rewardAd.loadAD();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    @Override
    public boolean isActivityAvailable() {
        long startTimeByInvoke = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return true;
    }

    @Override
    public boolean isSupportDownload() {
        long startTimeByInvoke = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return true;
    }

    @Override
    public boolean isSupportVideoPreload() {
        long startTimeByInvoke = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTimeByInvoke = System.currentTimeMillis();
        // Once a show has begun, repeat calls return here. A call made while rewardAd is null, or
        // after the SDK says the ad was shown, leaves showing false, so a later call can try
        // again.
        if (showing) {
            StringDecoder.decode("");
            long spendTime = System.currentTimeMillis() - startTimeByInvoke;
            if (spendTime > 1722851384525L) {
                System.out.println(String.valueOf(spendTime) + "");
            }
            return;
        }
        if (rewardAd != null) {
            // hasShown is the SDK's own record. An ad it has already shown is not shown again, and
            // no AdManager registration is made for it.
            if (!rewardAd.hasShown()) {
                showing = true;
                // Registration must come before showAD, because onADShow removes adTag and stores
                // removeShow's result as approved. The error path also removes it if the show
                // fails after loading.
                AdManager.getInstance().registerShow(adTag, tags);
                rewardAd.showAD();
            } else {
                StringDecoder.decode("");
            }
        }
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    @Override
    public Object getReportInfo() throws Throwable {
        long startTimeByInvoke = System.currentTimeMillis();
        JSONObject reportJson = buildReportJson();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return reportJson;
    }

    @Override
    public void sendFeedback(String reason, int wdWinECPMPrice) {
        long startTimeByInvoke = System.currentTimeMillis();
        if (rewardAd != null) {
            String logMessage = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + reason + StringDecoder.decode("") + wdWinECPMPrice;
            rewardAd.sendLossNotification(wdWinECPMPrice, 1, reason);
        }
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    /**
     * Serializes whatever rewardAd holds at the moment through toJsonObject. Called before loadAd,
     * it passes null, and the outcome then depends on toJsonObject.
     */
    public JSONObject buildReportJson() throws Throwable {
        long startTimeByInvoke = System.currentTimeMillis();
        JSONObject reportJson = toJsonObject(rewardAd);
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return reportJson;
    }

    @Override
    public void reportLoaded() {
        long startTimeByInvoke = System.currentTimeMillis();
        if (rewardAd != null) {
            rewardAd.sendWinNotification(winPrice);
        }
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    /**
     * Each getListener* accessor here returns the same inherited listener field at the moment of
     * the call. The getListenerCheck* variants feed the null tests and the others make the call,
     * so each callback reads the field twice.
     */
    public static AdListener3 getListenerOnClick(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Each getPlacementId* accessor returns the inherited logPrefix field, whatever event its name
     * mentions.
     */
    public static String getPlacementIdOnClick(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Serves only the null test in onADClick. getListenerOnClick then reads the field again for
     * the actual call.
     */
    public static AdListener3 getListenerCheckOnClick(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Each getExtras* accessor returns the same extras object, so a value set through one is
     * visible through all the others.
     */
    public static AdExtras getExtrasOnClick(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdExtras extras = $this.extras;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return extras;
    }

    /**
     * Supplies the listener for the final onAdClosed call in onADClose.
     */
    public static AdListener3 getListenerOnClose(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Read at the start of onADClose; it returns logPrefix.
     */
    public static String getPlacementIdOnClose(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Gates all three steps of onADClose. If it returns null, neither close notification is made
     * and alias2 is not refreshed.
     */
    public static AdListener3 getListenerCheckOnClose(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Supplies the listener on which onReward calls onRewardFinish.
     */
    public static AdListener3 getListenerOnReward(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Read at the start of onReward; it returns logPrefix.
     */
    public static String getPlacementIdOnReward(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Serves the null test before onRewardFinish.
     */
    public static AdListener3 getListenerCheckOnReward(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Supplies the listener for onAdShowed, which is called only after approved and marked are
     * stored.
     */
    public static AdListener3 getListenerOnShow(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Read at the start of onADShow; it returns logPrefix.
     */
    public static String getPlacementIdOnShow(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Serves the null test in onADShow. The AdManager lookups before it run whether or not a
     * listener exists.
     */
    public static AdListener3 getListenerCheckOnShow(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Each getAdType* accessor returns the inherited positionId field.
     */
    public static String getAdTypeOnShow(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String positionId = $this.positionId;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return positionId;
    }

    /**
     * Records a load failure through recordLoadFailure. onError calls it only when the loading
     * flag is still false.
     */
    public static void reportError(RewardVideoAdapter $this,String value) {
        long startTimeByInvoke = System.currentTimeMillis();
        $this.recordLoadFailure(value);
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    /**
     * Supplies the listener for onAdLoaded after price, extras and adLoaded are set.
     */
    public static AdListener3 getListenerOnLoad(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Writes this class's own loading field, not the superclass's adLoaded, and returns the value
     * written.
     */
    public static boolean setLoading(RewardVideoAdapter $this,boolean value) {
        long startTimeByInvoke = System.currentTimeMillis();
        $this.loading = value;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return value;
    }

    /**
     * Returns positionId for the error log text.
     */
    public static String getAdTypeOnError(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String positionId = $this.positionId;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return positionId;
    }

    /**
     * Reads the same logPrefix field as getPlacementIdOnReward; onReward calls both.
     */
    public static String getPlacementIdForReward(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Used by onADShow to store the marked result.
     */
    public static AdExtras getExtrasOnShow(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdExtras extras = $this.extras;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return extras;
    }

    /**
     * Returns positionId for the load log text.
     */
    public static String getAdTypeOnLoad(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String positionId = $this.positionId;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return positionId;
    }

    /**
     * Read at the start of onError, before the null check on adError.
     */
    public static String getPlacementIdOnError(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Both onADShow and onError pass this value to removeShow. Because adTag is assigned only in
     * the constructor within this class, they remove the key that showAd registered.
     */
    public static String getAdTag(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String adTag = $this.adTag;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return adTag;
    }

    /**
     * Supplies the listener for onVideoClosed, the first of the close notifications.
     */
    public static AdListener3 getListenerOnDismiss(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Each getAdNetwork* accessor calls getSourceName afresh instead of caching the result.
     */
    public static String getAdNetworkOnLoad(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String sourceName = $this.getSourceName();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return sourceName;
    }

    /**
     * Records a show failure through recordShowFailure. onError uses it only after the loading
     * flag has been raised.
     */
    public static void reportErrorOnError(RewardVideoAdapter $this,String value) {
        long startTimeByInvoke = System.currentTimeMillis();
        $this.recordShowFailure(value);
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    /**
     * onADShow reads the ad id from this extras object to look up the marked state.
     */
    public static AdExtras getExtrasOnDisplay(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdExtras extras = $this.extras;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return extras;
    }

    /**
     * Used by onADClose, not by onError, to refresh alias2 between the two close notifications.
     */
    public static AdExtras getExtrasOnError(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdExtras extras = $this.extras;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return extras;
    }

    /**
     * Supplies the source name for the error log text.
     */
    public static String getAdNetworkOnError(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String sourceName = $this.getSourceName();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return sourceName;
    }

    /**
     * Read first in onADLoad, before the repeat-load check.
     */
    public static String getPlacementIdOnLoad(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Returns the field without a null check. onADLoad calls it three times and relies on loadAd
     * having assigned the field before loadAD.
     */
    public static RewardVideoAD getRewardAd(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        RewardVideoAD rewardAd = $this.rewardAd;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return rewardAd;
    }

    /**
     * Used by onADShow to store approved, the value removeShow returned.
     */
    public static AdExtras getExtras(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdExtras extras = $this.extras;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return extras;
    }

    /**
     * Supplies the source name for the exposure log text.
     */
    public static String getAdNetworkOnExpose(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String sourceName = $this.getSourceName();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return sourceName;
    }

    /**
     * Serves the null test before onVideoFinish.
     */
    public static AdListener3 getListenerCheckOnComplete(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Read in onVideoCached; it returns logPrefix.
     */
    public static String getPlacementIdOnCache(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Supplies the listener for onVideoFinish.
     */
    public static AdListener3 getListenerOnComplete(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }

    /**
     * Returns positionId for the exposure log text.
     */
    public static String getAdTypeOnExpose(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String positionId = $this.positionId;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return positionId;
    }

    /**
     * Read at the start of onADExpose; it returns logPrefix.
     */
    public static String getPlacementIdOnExpose(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Writes the superclass's adLoaded and returns the value written. onADLoad calls it only after
     * price and extras are handled.
     */
    public static boolean setLoaded(RewardVideoAdapter $this,boolean value) {
        long startTimeByInvoke = System.currentTimeMillis();
        $this.adLoaded = value;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return value;
    }

    /**
     * Read by onADLoad to drop repeat callbacks and by onError to choose between the show-failure
     * and load-failure branches.
     */
    public static boolean isLoading(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        boolean loading = $this.loading;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return loading;
    }

    /**
     * Its only action is loadFailed, reached from the load-failure branch of onError after the
     * failure is recorded.
     */
    public static void destroyAd(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        $this.loadFailed();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384526L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
    }

    /**
     * Supplies the source name for the show log text.
     */
    public static String getAdNetworkOnShow(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String sourceName = $this.getSourceName();
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return sourceName;
    }

    /**
     * Read at the start of onVideoComplete; it returns logPrefix.
     */
    public static String getPlacementIdOnComplete(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        String logPrefix = $this.logPrefix;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return logPrefix;
    }

    /**
     * Serves the null test before onAdLoaded. The load state has already been updated by the time
     * it is read.
     */
    public static AdListener3 getListenerCheckOnLoad(RewardVideoAdapter $this) {
        long startTimeByInvoke = System.currentTimeMillis();
        AdListener3 listener = $this.listener;
        long spendTime = System.currentTimeMillis() - startTimeByInvoke;
        if (spendTime > 1722851384525L) {
            System.out.println(String.valueOf(spendTime) + "");
        }
        return listener;
    }
}
