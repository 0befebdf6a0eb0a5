/*
 * Adapts a full-screen video ad from the TTAdSdk to the bidding ad base class. loadAd asks the SDK
 * for an ad and handles the result through callbacks. On success it stores the ad and an
 * interaction listener in the two public fields and tells the shared listener the ad has loaded.
 * showAd later re-attaches that interaction listener and plays the stored ad, and the listener
 * then receives show, click, skip, complete and close events. The static helpers at the end let
 * the anonymous callbacks read or write adapter state; many of them return the same listener,
 * adCallback or name value under different method names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Full-screen video ad adapter built on AbstractBiddingAd; it must be loaded before it can be
 * shown, since showAd uses state that only the load callback sets.
 */
@Deprecated
public class FullScreenVideoAdAdapter extends AbstractBiddingAd {
    /**
     * Ad returned by the SDK's load callback. It stays null until onFullScreenVideoAdLoad runs,
     * and showAd does nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Event listener created in onFullScreenVideoAdLoad; showAd attaches it to the ad again just
     * before playback.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class unchanged; nothing is requested from the SDK until
     * loadAd is called.
     */
    public FullScreenVideoAdAdapter(Context context,
                                    AdSlot3 slot,
                                    PositionConfigBean.PositionConfigItem config,
                                    AdListener3 listener,
                                    AdCallback adCallback,
                                    String positionId) {
        super(context, slot, config, listener, adCallback, positionId);
    }

    /**
     * Starts an asynchronous load. The elapsed time measured here covers only issuing the request,
     * because each callback below keeps its own timer.
     */
    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        // The slot comes from buildAdSlot, the same builder getRequestId uses, so the load and the
        // bidding token describe the same slot.
        this.createAdNative2().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Overload that receives the ad object; it only runs the timing check and changes no
            // adapter state.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long time = System.currentTimeMillis();
                time = System.currentTimeMillis() - time;
                // Every timing block in this class prints the elapsed milliseconds only when they
                // exceed thresholdMillis, so it never changes control flow.
                if (time > thresholdMillis) {
                    System.out.println(time+"");
                }
            }

            // No-argument cache callback; it reads the source name and builds a message but does
            // not notify the listener.
            @Override
            public void onFullScreenVideoCached() {
                long time = System.currentTimeMillis();
                FullScreenVideoAdAdapter.getSourceCacheLabel(FullScreenVideoAdAdapter.this);
                String logMessage = toString() + StringDecoder.decode("");
                time = System.currentTimeMillis() - time;
                if (time > thresholdMillis) {
                    System.out.println(time+"");
                }
            }

            // Load failure path: the adapter is marked finished through resetState before the
            // listener is told of the failure.
            @Override
            public void onError(int code, String message) {
                long time = System.currentTimeMillis();
                FullScreenVideoAdAdapter.getAdSourceCode(FullScreenVideoAdAdapter.this);
                // The message text combines the placement code id, the ad name, the SDK error code
                // and the SDK message.
                String logMessage = toString() + StringDecoder.decode("") + FullScreenVideoAdAdapter.getPlacementLabel(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdAdapter.getAdTitle(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                FullScreenVideoAdAdapter.resetState(FullScreenVideoAdAdapter.this);
                // The failure text passed on is the error code and the message joined by a decoded
                // separator. reportError calls the listener without a null check, so this path
                // needs a listener.
                FullScreenVideoAdAdapter.reportError(FullScreenVideoAdAdapter.this, code + StringDecoder.decode("") + message);
                time = System.currentTimeMillis() - time;
                if (time > thresholdMillis) {
                    System.out.println(time+"");
                }
            }

            // Success path. The order matters: the ad has to be stored first, because every later
            // getFullScreenAd call in this method reads it back from the field.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long time = System.currentTimeMillis();
                FullScreenVideoAdAdapter.getAdSourceName(FullScreenVideoAdAdapter.this);
                String logMessage = toString() + StringDecoder.decode("") + FullScreenVideoAdAdapter.getSlotId(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdAdapter.getAdName(FullScreenVideoAdAdapter.this);
                // Stores the ad so showAd, getBiddingJson and the following lines can reach it.
                FullScreenVideoAdAdapter.setFullScreenVideoAd(FullScreenVideoAdAdapter.this, ttFullScreenVideoAd);
                // Passes the ad's media extra info to the base class's applyExtraMap before any
                // listener hears about the load.
                FullScreenVideoAdAdapter.this.applyExtraMap(FullScreenVideoAdAdapter.getFullScreenAd(FullScreenVideoAdAdapter.this).getMediaExtraInfo());
                // The download listener wraps this adapter, so download events are tied to this
                // adapter instance.
                FullScreenVideoAdAdapter.getFullScreenAd(FullScreenVideoAdAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter.this));
                // Builds the interaction listener and stores it in the field, so showAd can attach
                // the same object again at show time.
                FullScreenVideoAdAdapter.setInteractionListener(FullScreenVideoAdAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getSourceName(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        // getCloseListener, getCloseEventListener and getAdCloseListener all
                        // return the same listener field, so the null check covers both calls.
                        if (FullScreenVideoAdAdapter.getCloseListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getCloseEventListener(FullScreenVideoAdAdapter.this).onCloseEvent();
                            FullScreenVideoAdAdapter.getAdCloseListener(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > thresholdMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getAdSource(FullScreenVideoAdAdapter.this);
                        String logMessage = StringDecoder.decode("") + FullScreenVideoAdAdapter.getPlacementId(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdAdapter.getAdTitleLabel(FullScreenVideoAdAdapter.this);
                        // getAdLoadedListener and getShowListener both read the same field, so
                        // this check guards the onShow call.
                        if (FullScreenVideoAdAdapter.getAdLoadedListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getShowListener(FullScreenVideoAdAdapter.this).onShow();
                        }

                        // The reported value is the adCallback's bidding value, or an empty string
                        // when no adCallback was supplied; getBiddingResult and getBiddingInfo
                        // both return adCallback.
                        AdEventReporter.getInstance(FullScreenVideoAdAdapter.getApplication(FullScreenVideoAdAdapter.this)).reportShow(FullScreenVideoAdAdapter.getBiddingResult(FullScreenVideoAdAdapter.this) != null ? FullScreenVideoAdAdapter.getBiddingInfo(FullScreenVideoAdAdapter.this).getBiddingValue() : "");
                        time = System.currentTimeMillis() - time;
                        if (time > thresholdMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getSourceTag(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getClickListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getClickDelegate(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > thresholdMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getAdSourceLabel(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getSkipCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > thresholdMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getSourceKey(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getCompleteListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getVideoCompleteListener(FullScreenVideoAdAdapter.this).onVideoComplete();
                        }

                        AdEventReporter.getInstance(FullScreenVideoAdAdapter.getAppContext(FullScreenVideoAdAdapter.this)).reportComplete();
                        time = System.currentTimeMillis() - time;
                        if (time > thresholdMillis) {
                            System.out.println(time+"");
                        }
                    }
                });
                // Attaches the new listener right away; showAd attaches it again before playing.
                FullScreenVideoAdAdapter.getFullScreenAd(FullScreenVideoAdAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter.getInteractionListener(FullScreenVideoAdAdapter.this));
                // Load success reaches the listener only after the ad, its extras, its download
                // listener and its interaction listener are all in place, so a listener that calls
                // showAd from onAdLoaded finds everything set up.
                if (FullScreenVideoAdAdapter.getLoadListener(FullScreenVideoAdAdapter.this) != null) {
                    FullScreenVideoAdAdapter.getLoadedListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                time = System.currentTimeMillis() - time;
                if (time > thresholdMillis) {
                    System.out.println(time+"");
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
    }

    /**
     * Always returns true and checks neither fullScreenAd nor any load state; callers cannot use
     * it to tell whether a load finished.
     */
    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return true;
    }

    /**
     * Plays the stored ad on the given activity. If the ad has not loaded or the activity is null,
     * it returns quietly without telling the listener.
     */
    @Override
    public void showAd(Activity act) {
        long time = System.currentTimeMillis();
        TTFullScreenVideoAd ad = this.fullScreenAd;
        if (ad != null && act != null) {
            // Re-attaches the stored interaction listener so the events above fire for this
            // showing.
            ad.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(act);
        }
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
    }

    /**
     * Gives the stored ad to the inherited parseResponse and returns its result. Before a
     * successful load, the ad passed in is null.
     */
    public JSONObject getBiddingJson() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject biddingJson = parseResponse(this.fullScreenAd);
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return biddingJson;
    }

    /**
     * Returns the same JSON that getBiddingJson produces, typed as Object for the base class, and
     * lets its Throwable propagate.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject biddingJson = this.getBiddingJson();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return biddingJson;
    }

    /**
     * Asks the SDK ad manager for a bidding token built from a fresh buildAdSlot, and returns that
     * token as the request id.
     */
    @Override
    public String getRequestId() {
        long time = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return biddingToken;
    }

    /**
     * Limit in milliseconds used by every timing block; elapsed time is printed only when it
     * exceeds this value.
     */
    private static long thresholdMillis = 1722851384730L;
    /**
     * Returns the code id; getSlotId and getPlacementLabel return the same value. The onAdShow
     * message uses it.
     */
    public static String getPlacementId(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String codeId = adapter.getCodeId();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return codeId;
    }

    /**
     * Returns the shared listener field; the click callback null-checks it through this method.
     */
    public static AdListener3 getClickListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Returns the adapter name; getAdTitle and getAdTitleLabel return the same value.
     */
    public static String getAdName(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String name = adapter.getName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return name;
    }

    /**
     * Same listener field; onAdClose uses it only for the null check.
     */
    public static AdListener3 getCloseListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same listener field; it guards the completion notification.
     */
    public static AdListener3 getCompleteListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same listener field; the click callback uses it to call onAdClicked.
     */
    public static AdListener3 getClickDelegate(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same listener field; onAdShow calls onShow on it after the null check done through
     * getAdLoadedListener.
     */
    public static AdListener3 getShowListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Reads the interaction listener set in onFullScreenVideoAdLoad; it is null before a load
     * succeeds.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = adapter.interactionListener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return interactionListener;
    }

    /**
     * Returns the source name; onAdShow reads it without using the result.
     */
    public static String getAdSource(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Returns the stored ad field; callers in the load callback call methods on it directly, so
     * they depend on setFullScreenVideoAd having run first.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenAd = adapter.fullScreenAd;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return fullScreenAd;
    }

    /**
     * Same value as getAdName; the load-error message uses it.
     */
    public static String getAdTitle(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String name = adapter.getName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return name;
    }

    /**
     * Same listener field; it receives onAdLoaded at the end of the success path.
     */
    public static AdListener3 getLoadedListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same code id as getPlacementId; the load-success message uses it.
     */
    public static String getSlotId(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String codeId = adapter.getCodeId();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return codeId;
    }

    /**
     * Ignores the adapter and returns the Application held by AppBootstrap; AdEventReporter uses
     * it for the show report.
     */
    public static Application getApplication(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return application;
    }

    /**
     * Same Application as getApplication, used for the completion report.
     */
    public static Application getAppContext(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return application;
    }

    /**
     * Same listener field; it receives onAdClosed after onCloseEvent.
     */
    public static AdListener3 getAdCloseListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Returns the source name; onAdClose reads it without using the result.
     */
    public static String getSourceName(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Writes the interaction listener field and returns the value it was given, so showAd later
     * reuses this object.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long time = System.currentTimeMillis();
        adapter.interactionListener = interactionListener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return interactionListener;
    }

    /**
     * Source name read at the start of the skip callback.
     */
    public static String getAdSourceLabel(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Same listener field; it receives onSkippedVideo.
     */
    public static AdListener3 getSkipListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Returns the adCallback given to the constructor; onAdShow reads its bidding value after
     * checking the same field for null.
     */
    public static AdCallback getBiddingInfo(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdCallback adCallback = adapter.adCallback;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return adCallback;
    }

    /**
     * Same listener field, used for the skip null check.
     */
    public static AdListener3 getSkipCheckListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same listener field, used for the show null check.
     */
    public static AdListener3 getAdLoadedListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Delegates to the inherited markFinished; onError calls it before reporting the failure.
     */
    public static void resetState(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        adapter.markFinished();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
    }

    /**
     * Same adCallback field as getBiddingInfo; onAdShow uses it for the null check that picks
     * between the bidding value and an empty string.
     */
    public static AdCallback getBiddingResult(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdCallback adCallback = adapter.adCallback;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return adCallback;
    }

    /**
     * Source name read at the start of the load-success callback.
     */
    public static String getAdSourceName(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Source name read at the start of the click callback.
     */
    public static String getSourceTag(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Same listener field; it receives onCloseEvent first when the ad closes.
     */
    public static AdListener3 getCloseEventListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same code id as getPlacementId, used in the load-error message.
     */
    public static String getPlacementLabel(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String codeId = adapter.getCodeId();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return codeId;
    }

    /**
     * Source name read in the no-argument cache callback.
     */
    public static String getSourceCacheLabel(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Same listener field; it receives onVideoComplete.
     */
    public static AdListener3 getVideoCompleteListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Same listener field, used for the null check before onAdLoaded.
     */
    public static AdListener3 getLoadListener(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return listener;
    }

    /**
     * Writes the ad field and returns the ad it was given; it is the only place the load path
     * stores the SDK ad.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter adapter, TTFullScreenVideoAd fullScreenAd) {
        long time = System.currentTimeMillis();
        adapter.fullScreenAd = fullScreenAd;
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return fullScreenAd;
    }

    /**
     * Same name as getAdName, used in the show message.
     */
    public static String getAdTitleLabel(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String name = adapter.getName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return name;
    }

    /**
     * Source name read at the start of the error callback.
     */
    public static String getAdSourceCode(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }

    /**
     * Forwards the failure text to the listener's onAdFailed. The listener is dereferenced without
     * a check, so a null listener throws here.
     */
    public static void reportError(FullScreenVideoAdAdapter adapter, String message) {
        long time = System.currentTimeMillis();
        adapter.listener.onAdFailed(message);
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
    }

    /**
     * Source name read at the start of the completion callback.
     */
    public static String getSourceKey(FullScreenVideoAdAdapter adapter) {
        long time = System.currentTimeMillis();
        String sourceName = adapter.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > thresholdMillis) {
            System.out.println(time+"");
        }
        return sourceName;
    }
}
