/*
 * Adapts one full-screen video ad from the TTAdNative SDK to the app's bidding ad framework.
 * loadAd builds a slot request and hands it to the SDK; the SDK answers later, either with an
 * error that tears the adapter down and reports failure, or with a loaded ad that the adapter
 * stores together with an interaction listener. showAd then replays the stored ad and listener
 * onto an Activity. Every SDK event is forwarded to the shared AdListener3 held in the inherited
 * listener field, and show and completion also go to AdEventReporter. The many static one-line
 * accessors give the anonymous inner listeners a way to read this adapter's fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Bidding ad backed by a TTFullScreenVideoAd; the listener, adCallback and bidAdm fields it relies
 * on are not declared here and come from AbstractBiddingAd.
 */
public class FullScreenVideoAdapter extends AbstractBiddingAd {
    /**
     * Null until onFullScreenVideoAdLoad runs; showAd and getAdExtraJson read it, and showAd does
     * nothing while it is null.
     */
    public TTFullScreenVideoAd ad;
    /**
     * Built once per successful load and kept so that showAd can attach the same event forwarding
     * to the ad again just before showing it.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to AbstractBiddingAd; no SDK work happens until loadAd is called.
     */
    public FullScreenVideoAdapter(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionItem, AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, adSlot, positionItem, listener, adCallback, positionId);
    }

    @Override
    public void loadAd() {
        // Starts an asynchronous load; the method returns before any result, which arrives later
        // through one of the callbacks below.
        long startTime = System.currentTimeMillis();
        // The same slot builder is used by getRequestId, so the code id, size, orientation and bid
        // data sent here match the bidding token.
        AdSlot adSlot = buildAdSlot3();
        // createAdNative2 is inherited; the anonymous listener passed here is the only place where
        // load success or failure is turned into adapter state.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            // Load failure path: the adapter is destroyed first and the listener is told
            // afterwards, so by the time onAdFailed runs the adapter is already torn down.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                FullScreenVideoAdapter.getErrorLogTag(FullScreenVideoAdapter.this);
                String logMessage = toString() + StringDecoder.decode("") + getPlacementForError(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getSlotCodeId(FullScreenVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // Calls the inherited destroy() through the static helper before anything is
                // reported.
                destroyQuietly(FullScreenVideoAdapter.this);
                // The failure text joins the numeric SDK code and the SDK message into one string;
                // for code 40006 and message "x" the code comes first, then the decoded separator,
                // then "x".
                notifyLoadFailed(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384725L) {
                    System.out.println(elapsed + "");
                }
            }

            // Success path: stores the ad, wires its listeners and only then reports onAdLoaded,
            // so a caller that reacts to onAdLoaded can already call showAd.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                FullScreenVideoAdapter.getLoadLogTag(FullScreenVideoAdapter.this);
                String logMessage = toString() + StringDecoder.decode("") + FullScreenVideoAdapter.getPlacement(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.getCodeId(FullScreenVideoAdapter.this);
                // Must run before the getAd calls below, which read the field this sets rather
                // than the callback parameter.
                setAd(FullScreenVideoAdapter.this, ad);
                // Passes the SDK's media extra info map to the inherited applyExtraMap; this reads
                // from the ad just stored, so it would fail if the previous line were moved after
                // it.
                applyExtraMap(getAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                // A new AdDownloadListener bound to this adapter; showAd sets another one before
                // showing.
                getAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // The listener is stored in the interactionListener field as well as attached
                // below, so showAd can reattach the same instance.
                setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Fires when the video is shown: notifies the listener if present, then
                    // reports the show event with the position's report parameter.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getShowLogTag(FullScreenVideoAdapter.this);
                        String logMessage = StringDecoder.decode("") + FullScreenVideoAdapter.getShowPlacement(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.getShowCodeId(FullScreenVideoAdapter.this);
                        // The null check and the call use two different accessors, but both read
                        // the same listener field, so the check guards the call.
                        if (getAdShowCallback(FullScreenVideoAdapter.this) != null) {
                            getShowCallback(FullScreenVideoAdapter.this).onAdShowed();
                        }
                        // Stays empty when there is no adCallback, so reportShow is still called,
                        // just without a report parameter.
                        String extra = "";
                        // Despite the accessor names, both this check and the next line read the
                        // adCallback field, and getShowReportParam is called on it.
                        if (FullScreenVideoAdapter.getPositionItemOrNull(FullScreenVideoAdapter.this) != null) {
                            extra = getPositionItem(FullScreenVideoAdapter.this).getShowReportParam();
                        }
                        // Reporting uses the process-wide Application from AppBootstrap, not the
                        // Context given to the constructor, and runs whether or not a listener
                        // exists.
                        AdEventReporter.getInstance(FullScreenVideoAdapter.getApplication(FullScreenVideoAdapter.this))
                                .reportShow(extra);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384725L) {
                            System.out.println(elapsed + "");
                        }
                    }


                    // Click on the video's action bar is forwarded as a plain onAdClicked; nothing
                    // is reported to AdEventReporter for clicks.
                    @Override

                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getVideoBarLogTag(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // The gate and the callback below are read through separate accessors, but
                        // both return the same listener field.
                        AdListener3 callback = getClickCallbackGate(FullScreenVideoAdapter.this);
                        if (callback != null) {
                            getAdClickCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384725L) {
                            System.out.println(elapsed + "");
                        }
                    }


                    // Close event: when a listener exists it receives two calls in a fixed order,
                    // beforeAdClosed and then onAdClosed.
                    @Override

                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getCloseLogTag(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        AdListener3 callback = getCloseCallbackGate(FullScreenVideoAdapter.this);
                        if (callback != null) {
                            // beforeAdClosed always precedes onAdClosed on the same listener;
                            // swapping them would change what the listener sees at close time.
                            getCloseHandler(FullScreenVideoAdapter.this).beforeAdClosed();
                            getAdCloseCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384725L) {
                            System.out.println(elapsed + "");
                        }
                    }


                    // Video finished playing: the listener hears onVideoFinished if present, and
                    // completion is reported regardless.
                    @Override

                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getVideoCompleteTag(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // Null check on the listener only; the reportComplete call below sits
                        // outside this check.
                        AdListener3 callback = getVideoCompleteCallbackGate(FullScreenVideoAdapter.this);
                        if (callback != null) {
                            getVideoCompleteHandler(FullScreenVideoAdapter.this).onVideoFinished();
                        }
                        // Runs even when no listener is set, so completion is counted once per
                        // onVideoComplete callback.
                        AdEventReporter.getInstance(FullScreenVideoAdapter.getAppContext(FullScreenVideoAdapter.this))
                                .reportComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384725L) {
                            System.out.println(elapsed + "");
                        }
                    }


                    // Skip is forwarded to the listener's onSkippedVideo; no report is sent for
                    // skips.
                    @Override

                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getSkipLogTag(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // Although named for the video bar, this accessor returns the same
                        // listener field as all the other callback gates.
                        AdListener3 callback = getVideoBarClickCallback(FullScreenVideoAdapter.this);
                        if (callback != null) {
                            getSkipVideoCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384725L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // Attaches the listener stored above by reading it back from the field, so the ad
                // and the field hold the same instance.
                getAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                // onAdLoaded is the last step; everything showAd needs is set before the listener
                // is told the ad is ready.
                if (getLoadCallback(FullScreenVideoAdapter.this) != null) {
                    getLoadHandler(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384725L) {
                    System.out.println(elapsed + "");
                }
            }



            // Overload taking the ad; it changes no state and forwards nothing, so readiness is
            // signalled only by onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384725L) {
                    System.out.println(elapsed + "");
                }
            }

            // No-argument overload; it only reads the tag and builds a string, with no effect on
            // adapter state or the listener.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                FullScreenVideoAdapter.getCachedLogTag(FullScreenVideoAdapter.this);
                String logMessage = toString() + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851384725L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessors like this one let the anonymous listeners above read the adapter's listener
     * field; each one returns the field without any check.
     */
    public static AdListener3 getShowCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Writes the interactionListener field and returns the same value, so it can be used inline.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Writes the ad field and returns the argument unchanged; a null argument clears the stored
     * ad.
     */
    public static TTFullScreenVideoAd setAd(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.ad = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns the stored interaction listener, null before the first successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = fullScreenVideoAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used only as a null check before the close callbacks; it returns the listener field.
     */
    public static AdListener3 getCloseCallbackGate(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Returns the inherited getCodeId(), the same value the slot is built with.
     */
    public static String getPlacement(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.getCodeId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Reads the ad field at call time, so inside the load callback it returns the ad stored by
     * setAd.
     */
    public static TTFullScreenVideoAd getAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = fullScreenVideoAdapter.ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Same value as getPlacement, used when assembling the error text.
     */
    public static String getPlacementForError(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.getCodeId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Returns the inherited getTag(); the result is not used by the cached callback.
     */
    public static String getCachedLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getLoadLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getAdClickCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * The adapter argument is not used; the Application comes from AppBootstrap.
     */
    public static Application getAppContext(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Returns the adCallback field; onAdShow calls getShowReportParam on it.
     */
    public static AdCallback getPositionItem(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    public static String getCloseLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getVideoCompleteCallbackGate(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Same field as getPositionItem; onAdShow uses it only for the null check.
     */
    public static AdCallback getPositionItemOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return adCallback;
    }

    public static AdListener3 getCloseHandler(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getShowLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getLoadHandler(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getShowCodeId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.getCodeId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    public static String getVideoCompleteTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getVideoBarClickCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSlotCodeId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.getCodeId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    public static Application getApplication(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    public static String getErrorLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getAdShowCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSkipLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getVideoBarLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = fullScreenVideoAdapter.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getSkipVideoCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getCodeId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.getCodeId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    public static AdListener3 getAdCloseCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener3 getLoadCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener3 getVideoCompleteHandler(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getShowPlacement(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.getCodeId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Calls the inherited destroy() on the adapter with no extra handling around it.
     */
    public static void destroyQuietly(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls onAdFailed on the listener field directly, with no null check, so the listener must be
     * set before a load can fail.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter fullScreenVideoAdapter, String message) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getClickCallbackGate(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Always true, which marks this adapter as taking part in bidding.
     */
    @Override
    public boolean isSupportBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Builds the bid extra data from the stored ad via the inherited parseResponse; ad is only set
     * after a successful load, so before that null is passed.
     */
    public JSONObject getAdExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adExtraJson = parseResponse(ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return adExtraJson;
    }

    /**
     * Shows the loaded ad in full screen on the given Activity; it is a no-op when either the ad
     * or the Activity is null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Silent return: a call before load success or with a null Activity neither shows anything
        // nor notifies the listener.
        if (ad != null && activity != null) {
            // A new download listener bound to this adapter replaces the one set at load time.
            ad.setDownloadListener(new AdDownloadListener(this));
            // Reattaches the listener stored at load time, so show, click, close, complete and
            // skip events reach the same forwarding code.
            ad.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and null for the third argument.
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the request slot for both loading and the bidding token, so the two requests describe
     * the same placement.
     */
    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(getCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // Bid data is attached only when bidAdm holds text; null and empty both skip withBid and
        // leave a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Inherited hook that can add further bidding settings; it runs after the fixed fields and
        // bid data, before build().
        applyBiddingParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * Fixed to FULL_VIDEO for every instance.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getBidInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adExtraJson = getAdExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return adExtraJson;
    }

    @Override
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        // The slot comes from buildAdSlot3, so any change to that builder also changes the token
        // request; the true and 8 arguments are passed to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384726L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }
}
