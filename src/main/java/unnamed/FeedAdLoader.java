/*
 * Requests a single feed ad through the openadsdk TTAdNative API and passes the outcome to the
 * inherited listener. loadAd builds an AdSlot with buildAdSlot2 and hands it to loadFeedAd. The
 * anonymous FeedAdListener either reports failure, or stores the first returned TTFeedAd in
 * feedAd, wraps it in a ListenerAdapter set as the pending call, and fires onAdLoaded.
 * getExtraJson and onDestroy later use the stored ad, so they only see an ad after a successful
 * load. The static helpers take the loader instance and read or write its fields for the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * A bidding feed loader on top of AbstractBiddingAd, whose listener, pendingCall, bidAdm and
 * renderControlEnabled fields it reads and writes.
 */
public class FeedAdLoader
        extends AbstractBiddingAd {
    /**
     * Holds the first ad from the latest successful load, written through setFeedAd; it is null
     * before any load and after onDestroy.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(Context context,
                 AdSlot3 slot,
                 PositionConfigBean.PositionConfigItem config,
                 AdListener3 listener,
                 AdCallback initCallback,
                 String requestId) {
        super(context, slot, config, listener, initCallback, requestId);
        // Set after super returns, so every slot built by buildAdSlot2 asks for render control.
        renderControlEnabled = true;
    }

    /**
     * Builds a fresh slot on each call with one ad, a 640x320 image size, deep links allowed, and
     * the code id, user id and custom data from the parent. loadAd and getRequestId both call it,
     * so a change here alters the loaded ad and the bidding token alike.
     */
    public final AdSlot buildAdSlot2() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(getCodeId())
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setUserID(getUserId())
            .setMediaExtra(getCustomData())
            .setOrientation(1);
        // Lets the parent add its bidding settings to this builder before the slot is built.
        applyBiddingParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and an empty string, so withBid runs only when a
        // bid payload is present; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The method returns no result; success or failure reaches the caller only through the
        // listener below.
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                getRequestTag(FeedAdLoader.this);
                String log = StringDecoder.decode("") + getErrorTag(FeedAdLoader.this) + StringDecoder.decode("")
                        + getSlotCodeId(FeedAdLoader.this) + StringDecoder.decode("")
                        + code + StringDecoder.decode("")
                        + msg;
                // On error the listener is told twice, first by the no-argument onAdFailed and
                // then by the variant taking a message built from the code, a decoded separator
                // and msg.
                notifyError(FeedAdLoader.this);
                reportError(FeedAdLoader.this, code + StringDecoder.decode("") + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851384729L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long start = System.currentTimeMillis();
                getSuccessTag(FeedAdLoader.this);
                String log = StringDecoder.decode("") + getLoadTag(FeedAdLoader.this) + StringDecoder.decode("")
                        + getCodeId(FeedAdLoader.this);
                // A null or empty list counts as no fill and makes the same no-argument onAdFailed
                // call used for errors; from a non-empty list only the first element is kept and
                // the rest are ignored.
                if (ads == null || ads.isEmpty()) {
                    notifyNoAd(FeedAdLoader.this);
                } else {
                    setFeedAd(FeedAdLoader.this, ads.get(0));
                    // The adapter is built from the ad stored on the previous line, so setFeedAd
                    // must run first.
                    setCallback(FeedAdLoader.this, new ListenerAdapter(getFeedAd(FeedAdLoader.this), getAdListener(FeedAdLoader.this), FeedAdLoader.this));
                    // The chosen ad's media extra info goes to the parent's applyExtraMap before
                    // the listener hears of the load.
                    applyExtraMap(ads.get(0).getMediaExtraInfo());
                    // onAdLoaded fires only when a listener is set, and only after feedAd and
                    // pendingCall are in place, so the listener can use them at once.
                    if (getListenerRef(FeedAdLoader.this) != null) {
                        getListener(FeedAdLoader.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851384729L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        long start = System.currentTimeMillis();
        // Creating an activity triggers the parent's refresh.
        refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = getExtraJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public JSONObject getExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Parses the stored ad, which stays null until a load succeeds.
        JSONObject json = parseResponse(feedAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        // The parent is torn down first; then the ad is destroyed and cleared, so a second
        // onDestroy skips it.
        super.onDestroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getRequestId() {
        long start = System.currentTimeMillis();
        // Returns a bidding token from the SDK ad manager for a newly built slot, not the
        // requestId given to the constructor; the false and 5 arguments are passed through
        // unchanged.
        String token = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot2(), false, 5);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    /**
     * notifyError and notifyNoAd make the same no-argument onAdFailed call, and reportError is the
     * variant that takes a message.
     */
    public static void notifyError(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        liveData.listener.onAdFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportError(FeedAdLoader liveData, String message)  {
        long start = System.currentTimeMillis();
        liveData.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * These static accessors read or write the loader's fields for the anonymous listener; each
     * setter returns the value it stored.
     */
    public static TTFeedAd getFeedAd(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        TTFeedAd ad = liveData.feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static TTFeedAd setFeedAd(FeedAdLoader liveData, TTFeedAd ad)  {
        long start = System.currentTimeMillis();
        liveData.feedAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * getListener, getListenerRef and getAdListener all return the same listener field.
     */
    public static AdListener3 getListener(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        AdListener3 listener = liveData.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getListenerRef(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        AdListener3 listener = liveData.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getCodeId(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        String codeId = liveData.getCodeId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    public static AdListener3 getAdListener(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        AdListener3 listener = liveData.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static void notifyNoAd(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        liveData.listener.onAdFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
    }

    public static PendingCall setCallback(FeedAdLoader liveData, PendingCall callback)  {
        long start = System.currentTimeMillis();
        liveData.pendingCall = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * getLoadTag, getErrorTag, getRequestTag and getSuccessTag all return getTag(), and getCodeId
     * and getSlotCodeId both return getCodeId().
     */
    public static String getLoadTag(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        String tag = liveData.getTag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getErrorTag(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        String tag = liveData.getTag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getRequestTag(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        String requestTag = liveData.getTag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return requestTag;
    }

    public static String getSlotCodeId(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        String slotCodeId = liveData.getCodeId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return slotCodeId;
    }

    public static String getSuccessTag(FeedAdLoader liveData)  {
        long start = System.currentTimeMillis();
        String successTag = liveData.getTag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851384729L) {
            System.out.println(elapsed + "");
        }
        return successTag;
    }
}
