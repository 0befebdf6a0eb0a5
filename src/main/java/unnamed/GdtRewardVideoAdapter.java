/*
 * Wraps the SDK's reward video ad as a loader that joins either a server-side bid or a plain
 * waterfall. requestBid fetches a buyer id, asks the bid manager for a bid, and on the executor
 * records the token, price (cents turned to yuan) and notice URLs, or reports a failure code. Once
 * ranked, reportBidSuccess and reportBidFail set trackingEvent, which onAdShow later sends in the
 * loss notice while notifyWinPrice fills and sends the win notice. Both notices go out only when
 * status is 5 and biddingType is 1. reportPrice and reportExtras feed the eCPM and the tracking
 * helper from the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply reportLoaded and sendFeedback, the debug-build reports made when the loader is
 * set and prepared in waterfall mode.
 */
public abstract class GdtRewardVideoAdapter extends BaseRewardAd {

    /**
     * Fixed at construction from the position item; isBiddingMode reads it, so the mode never
     * changes for an instance.
     */
    public final int biddingType;
    public static final String pricePlaceholder = StringDecoder.decode("");
    public static final String indexPlaceholder = StringDecoder.decode("");
    public static final String eventPlaceholder = StringDecoder.decode("");
    public static final String countPlaceholder = StringDecoder.decode("");

    /**
     * Weak, so the cached Activity can still be collected; getActivity refills it when it has been
     * cleared.
     */
    public WeakReference<Activity> activityRef;

    /** The server bid: its token (handed to the SDK's load), price (yuan), win and loss notice URLs. */
    public String pendingBid;
    /**
     * Set only by recordBidPrice and cleared by cleanupBidding or a skipped bid; when null,
     * getBidPrice falls back to the eCPM.
     */
    public Double cachedPrice;
    public String priceUrl;
    public String requestUrl;
    /** The SDK's user tag of the bid request (none when the app has none). */
    public String posId;
    /**
     * Runtime simple name, so each subclass logs under its own name.
     */
    public String logPrefix = getClass().getSimpleName();
    /** Rank of the ad in the auction, and the price the loss notice names. */
    public int slotIndex;
    /**
     * Holds this unit's own bid value after a win or the winner's after a loss; onAdShow and
     * onLoaderPrepared pass it on as the action type.
     */
    public int trackingEvent;
    /** Price (cents) of the win notice. */
    public int winPrice;
    /** Volume of the video: 0 the SDK's default, 1 muted, 2 sound on. */
    public int muteSetting;
    /**
     * Self reference, so onAdShow reads the source through the loader interface.
     */
    public AdLoader adLoader = this;
    public boolean adLoaded;
    public boolean loaded;
    public boolean failed;

    /**
     * Resolving the Activity here caches it before any load or show needs it.
     */
    public GdtRewardVideoAdapter(Context ctx, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem item,
                          AdListener3 listener, AdCallback callback, String appId) {
        super(ctx, adSlot, item, listener, callback, appId);
        biddingType = item.getBiddingTypeByDefault();

        if (isLogEnabled()) {
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(getLogTag())
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(isBiddingMode() ? "" : ""))
                    .toString();
        }
        getActivity();
    }

    /**
     * A null map is ignored, and the campaign id is set only when its value is a String.
     */
    public void applyExtras(Map<String, Object> extraInfo) {
        if (extraInfo == null) {
            return;
        }
        Object campaignId = extraInfo.get(StringDecoder.decode(""));
        if (campaignId instanceof String) {
            trackHelper.setCampaignId((String) campaignId);
        }
    }

    /**
     * Order of lookup: the cached reference, then the Activity behind the context, then the top
     * Activity. A null result is still wrapped, so the next call tries again.
     */
    public Activity getActivity() {
        WeakReference<Activity> reference = activityRef;
        if (reference != null && reference.get() != null) {
            return activityRef.get();
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        // The assignment and the read happen in one expression, so the method returns exactly what
        // was cached.
        return (activityRef = new WeakReference<>(activity)).get();
    }

    public String getAppId2() {
        return ((GDTSource) getSource()).getAppId();
    }

    @Override
    public boolean isBiddingMode() {
        return biddingType == 1;
    }

    @Override
    public AdSourceType getSourceType2() {
        return AdSourceRegistry.resolveSourceType(this);
    }

    /**
     * Returns the converted object cast to JSONObject, or null when the converter gives null; the
     * elapsed milliseconds go only into a log string.
     */
    public JSONObject toJsonObject(Object s) throws Throwable {
        StringDecoder.decode("");
        long startIdentity = System.currentTimeMillis();
        Object converted = JsonConverter.convert(StringDecoder.decode(""), s);
        long endIdentity = System.currentTimeMillis();
        JSONObject adapterInfo = converted != null ? (JSONObject) converted : null;
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(converted != null ? "" : ""))
                .append(StringDecoder.decode(""))
                .append(endIdentity - startIdentity)
                .append(StringDecoder.decode(""))
                .toString();
        return adapterInfo;
    }

    @Override
    public void requestBid() {
        // Outside status 5 there is no bid: the token and price are dropped and the unit falls
        // back to the waterfall.
        if (status != 5) {
            pendingBid = null;
            cachedPrice = null;
            clearBidState();
            return;
        }

        if (!isBiddingMode()) {
            pendingBid = null;
            cachedPrice = null;
            clearBidState();
            return;
        }

        Map<String, Object> buyerIdExtraInfo = new HashMap<String, Object>();
        // An empty buyer id ends the bid at once: the load is failed with a reason and the bid
        // state is cleared, with no request sent.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(buyerIdExtraInfo);
        if (TextUtils.isEmpty(buyerId)) {
            recordBidError(StringDecoder.decode(""));
            cleanupBidding();
            return;
        }

        GdtS2SBidManager.getInstance().requestBid(getAppId2(), getCodeId(),
                buyerId, posId, new BidCallback() {

                    @Override
                    public void onSuccess(Object resp) {
                        onBidResponse((GDTS2SBiddingBean.Resp) resp);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Transport failures use code 510; an empty auction uses 512 below.
                        postResult(String.valueOf(510), msg);
                    }

                    public void onBidResponse(GDTS2SBiddingBean.Resp resp) {
                        // Parsing runs on the executor, off the thread that delivered the
                        // response.
                        AsyncExecutor.execute(() -> handleBidResponse(resp));
                    }

                    // Order: clear the token and price, fail the load with "code + message", then
                    // send the loss notice with action type 0 (an empty field) and count 4.
                    private void finishAndReport(String errorCode, String errorMsg) {
                        finishBidding(GdtRewardVideoAdapter.this);
                        reportBidFailure(GdtRewardVideoAdapter.this, errorCode + StringDecoder.decode("") + errorMsg);
                        GdtRewardVideoAdapter.this.sendTrackingUrl("", 0, 4);
                    }

                    public final void postResult(String errorCode, String errorMsg) {
                        AsyncExecutor.execute(() -> finishAndReport(errorCode, errorMsg));
                    }

                    // Only the first bid of the first seat is read. A price of 850 cents becomes
                    // 8.5 and is recorded with the token and both URLs.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        bidding:
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        Double price = bid.getPrice() / 100.0;
                                        reportBidResult(GdtRewardVideoAdapter.this, token, price, bid.getNurl(), bid.getLurl());
                                    } catch (Exception ignored) {
                                        // An exception while recording the bid leaves the labelled
                                        // block and falls through to the failure report instead of
                                        // returning.
                                        break bidding;
                                    }
                                    return;
                                }
                            }
                        }
                        // 竞价失败
                        String errorCode = String.valueOf(512);
                        String errorMsg = StringDecoder.decode("");
                        // A non-empty no-bid reason replaces the default 512 code; a matching
                        // reason also appends its text to the message.
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            errorCode = resp.getNbr();
                            if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                errorMsg += StringDecoder.decode("");
                            }
                        }
                        postResult(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Static relays keep the anonymous callback's calls on the adapter itself.
     */
    public static void reportBidResult(final GdtRewardVideoAdapter adapter, final String token, final Double price,
                                        final String nurl, final String lurl) {
        adapter.recordBidPrice(token, price, nurl, lurl);
    }

    public static void reportBidFailure(final GdtRewardVideoAdapter adapter, final String error) {
        adapter.recordBidError(error);
    }

    public static void finishBidding(final GdtRewardVideoAdapter adapter) {
        adapter.cleanupBidding();
    }

    /**
     * Sent only when a loss URL exists, status is 5 and the unit bids. action_type 0 fills an
     * empty field, and any other value fills its decimal text.
     */
    public void sendTrackingUrl(String evenType, int action_type, int count) {
        if (requestUrl == null || status != 5) {
            return;
        }
        if (!isBiddingMode()) { // 非竞价模式不需要发送跟踪
            return;
        }
        String actionTypeStr = action_type == 0 ? "" : String.valueOf(action_type);

        String tag = logPrefix + StringDecoder.decode("");
        String message = StringDecoder.decode("") + requestUrl + StringDecoder.decode("")
                + pricePlaceholder + StringDecoder.decode("") + actionTypeStr
                + StringDecoder.decode("") + eventPlaceholder + StringDecoder.decode("") + evenType
                + StringDecoder.decode("") + countPlaceholder + StringDecoder.decode("") + count;

        // The filled URL replaces requestUrl, so a later call finds no placeholders left and sends
        // the same text.
        requestUrl =
                requestUrl.replace(pricePlaceholder, actionTypeStr).replace(eventPlaceholder, evenType)
                        .replace(countPlaceholder, String.valueOf(count));

        String resultTag = logPrefix + StringDecoder.decode("");
        String resultMessage = StringDecoder.decode("") + action_type + StringDecoder.decode("") + requestUrl;

        ((VolleyStringRequest) VolleyStringRequest
                .createBuilder(AppBootstrap.getApplication())
                .setUrl(requestUrl)
                .setSuccessListener(this::logMessage)
                .setErrorListener(this::logVolleyError)
                .build())
                .enqueue();
    }

    private void logMessage(String msg) {
        String message = logPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void logWinMessage(String msg) {
        StringDecoder.decode("");
    }

    private void logVolleyError(VolleyError error) {
        String message = logPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void logLoadError(VolleyError error) {
        StringDecoder.decode("");
    }

    /**
     * Called from onLoaderSet, and only in debug builds for waterfall units.
     */
    public abstract void reportLoaded();

    @Override
    public void onLoaderSet(AdLoader stepLoader) {
        super.onLoaderSet(stepLoader);
        // 非竞价模式下需要在这里上报统计事件
        if (isLogEnabled() && !isBiddingMode()) {
            String wrapType = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + getCodeId()
                    + StringDecoder.decode("") + slotIndex;
            reportLoaded();
        }
    }

    @Override
    public void onLoaderPrepared(AdLoader loader) {
        super.onLoaderPrepared(loader);
        if (isLogEnabled() && !isBiddingMode()) {// 非竞价模式下需要在这里上报统计事件
            final String type = loader.getSource().getSourceType().equals(
                    StringDecoder.decode(""))?
                    StringDecoder.decode("") :
                    StringDecoder.decode("");
            sendFeedback(type, trackingEvent);
        }
    }

    public abstract void sendFeedback(String type, int trackingEvent);

    @Override
    public void onAdShow() {
        // Sends the loss notice with the MD5 of the source type as the event, trackingEvent as the
        // action type and a count of 1.
        sendTrackingUrl(Md5Util.md5(adLoader.getSource().getSourceType()), trackingEvent, 1);
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender innerRender) {
        return new NativeRenderWrapper(innerRender);
    }

    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender innerRender) {
        return new InteractionRenderWrapper(innerRender);
    }

    /**
     * Worked case: muteSetting 1 with user id "u" gives volumeOn false, so the five-argument
     * constructor gets false and "u". With a user id and setting 0 the constructor gets true.
     * Server-side verification options are attached in every branch.
     */
    public RewardVideoAD createRewardVideoAd(Context ctx, String posId,
                                                      RewardVideoADListener listener, String userId) {
        // null keeps the SDK's default volume setting
        int setting = muteSetting;
        Boolean volumeOn;
        if (setting != 0) {
            volumeOn = !(setting == 1);
        } else {
            volumeOn = null;
        }
        RewardVideoAD ad;
        if (TextUtils.isEmpty(userId)) {
            if (volumeOn == null) {
                ad = new RewardVideoAD(ctx, posId, listener);
            } else {
                ad = new RewardVideoAD(ctx, posId, listener, volumeOn.booleanValue());
            }
        } else if (volumeOn != null) {
            ad = new RewardVideoAD(ctx, posId, listener, volumeOn.booleanValue(), userId);
        } else {
            ad = new RewardVideoAD(ctx, posId, listener, true, userId);
        }
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId())
                .setCustomData(getCustomData()).build());
        return ad;
    }

    /**
     * An AdCallback3 listener gets an error carrying the code and message; any other listener only
     * hears onAdFailed, with no reason. A null listener is skipped.
     */
    public void notifyError(int errorCode, String msg) {
        AdListener3 listener = this.listener;
        if (listener == null) {
            return;
        }
        if (listener instanceof AdCallback3) {
            ((AdCallback3) listener).onError(new AdError2(errorCode, msg));
        } else {
            listener.onAdFailed();
        }
    }

    @Override
    public void notifyWinPrice() {
        if (priceUrl == null || status != 5) {
            return;
        }
        if (!isBiddingMode()) { // 非竞价模式不需要发送跟踪
            return;
        }

        // The yuan price goes back to cents in BigDecimal: 12.5 becomes "1250.0". The scale is
        // kept, so the text keeps a fractional part.
        String pricedUrl =
                priceUrl.replace(pricePlaceholder, BigDecimal.valueOf(getBidPrice()).multiply(BigDecimal.valueOf(100L)).toString());

        // Rank 0 fills an empty field, and any other rank fills its number. The result overwrites
        // priceUrl.
        priceUrl =
                pricedUrl.replace(indexPlaceholder, slotIndex == 0 ? "" : String.valueOf(slotIndex));

        String message = StringDecoder.decode("") + slotIndex + StringDecoder.decode("") + priceUrl;

        ((VolleyStringRequest) VolleyStringRequest
                .createBuilder(AppBootstrap.getApplication())
                .setUrl(priceUrl)
                .setSuccessListener(this::logWinMessage)
                .setErrorListener(this::logLoadError)
                .build())
                .enqueue();
    }

    @Override
    public void reportExtras() {
        JSONObject si = null;
        try {
            JSONObject payload = (JSONObject) loadPayload();
            if (payload != null) {
                si = new JSONObject();

                String advertiseId = payload.optString(StringDecoder.decode(""), null);
                si.put(StringDecoder.decode(""),
                        payload.optString(StringDecoder.decode(""), null));
                si.put(StringDecoder.decode(""), payload.optString(StringDecoder.decode(""), null));
                // A missing nested field falls back to a default string before parsing; a value
                // that is not JSON throws and is caught below.
                JSONObject gdt = new JSONObject(payload.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                si.put(StringDecoder.decode(""),
                        gdt.optString(StringDecoder.decode(""), null));
                si.put(StringDecoder.decode(""),
                        gdt.optString(StringDecoder.decode(""), null));

                if (TextUtils.isEmpty(advertiseId)) {
                    JSONObject ad = gdt.optJSONObject(StringDecoder.decode(""));
                    if (ad != null) {
                        advertiseId = ad.optString(StringDecoder.decode(""));
                    }
                }
                si.put(StringDecoder.decode(""), advertiseId);
            }

            if (AppBootstrap.isDebugBuild()) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(si != null ? si.toString() : StringDecoder.decode(""))
                        .toString();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            StringDecoder.decode("");
        } finally {
            if (si != null) {
                trackHelper.setRequestId(si.optString(StringDecoder.decode(""), null));
                trackHelper.setSlotId(si.optString(StringDecoder.decode(""), null));
                trackHelper.setCreativeId(si.optString(StringDecoder.decode(""), null));
                trackHelper.setAdvertiser(si.optString(StringDecoder.decode(""), null));
                trackHelper.setPriceValue(si.optString(StringDecoder.decode(""), null));
            }
        }
        // Guarded by its own try, so a failure reading the plugin version never affects the fields
        // above.
        try {
            trackHelper.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean isActivityAvailable() {
        return getActivity() != null;
    }

    /**
     * With status 5 and bidding, the cached bid price wins. With status 5 in the waterfall, price
     * is in cents and -1 means none, so 1250 gives 12.5. Otherwise cur is parsed as a number, and
     * text that is not a number leaves the eCPM unchanged.
     */
    public void reportPrice(int price, String cur) {
        if (status == 5) {
            if (isBiddingMode()) {
                Double bidPrice = cachedPrice;
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else {
                if (price != -1) {
                    setEcpm(price / 100.0);
                }
            }
        } else {
            try {
                setEcpm(Double.valueOf(cur));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean isSupported() {
        // Always true, so every ad handled by this type counts as supported.
        return true;
    }

    // ---- the loader's own steps under the names the GDT loaders use

    public boolean isLogEnabled() {
        // Logging and the waterfall debug reports follow the build type only.
        return AppBootstrap.isDebugBuild();
    }

    public String getLogTag() {
        return logPrefix;
    }

    public String getPosId() {
        return getCodeId();
    }

    public AdSlot3 getAdTypeEnum() {
        return getSource();
    }

    public Object loadPayload() throws Throwable {
        return getAdInfo();
    }

    /**
     * A recorded bid takes precedence over the eCPM.
     */
    public double getBidPrice() {
        return cachedPrice != null ? cachedPrice : getEcpm();
    }

    /** The bid won: token, price and notice URLs are kept; the ad is loaded with the token. */
    public void recordBidPrice(String token, Double price, String nurl, String lurl) {
        pendingBid = token;
        cachedPrice = price;
        priceUrl = nurl;
        requestUrl = lurl;
        setEcpm(price);
    }

    /** No bid: the unit loads as a waterfall unit. */
    public void clearBidState() {
        // Drops both notice URLs, so neither notice is sent afterwards, and clears the eCPM. The
        // token and price are left to the caller.
        priceUrl = null;
        requestUrl = null;
        setEcpm((Double) null);
    }

    /**
     * Clears the token, price and eCPM but keeps the notice URLs, so a loss notice can still be
     * sent after a failed bid.
     */
    public void cleanupBidding() {
        pendingBid = null;
        cachedPrice = null;
        setEcpm((Double) null);
    }

    /** The bid failed: the loader's load counts as failed with the reason. */
    public void recordBidError(String message) {
        // The load state is set before the listener hears the failure.
        setLoadState(STATE_LOADING);
        listener.onAdFailed(message);
    }

    /** The load failed: the listener hears the reason. */
    public void recordError(String message) {
        listener.onAdFailed(message);
    }

    public void handleFailure(String message) {
        recordError(message);
    }

    public void recordLoadFailure(String message) {
        recordError(message);
    }

    public void recordShowFailure(String message) {
        onShowFailed(getAdHandler(), message);
    }

    /** Ends the load (its timeout no longer runs). */
    public void clearPendingState() {
        markFinished();
    }

    public void dismissAd() {
        clearPendingState();
    }

    public void loadFailed() {
        clearPendingState();
    }

    @Override
    public void reportBidSuccess(AdLoader second) {
        // A win records this unit's own bid value both as the win price and as the action type of
        // later notices.
        winPrice = getBidValue();
        trackingEvent = winPrice;
        super.reportBidSuccess(second);
    }

    @Override
    public void reportBidFail(AdLoader winner) {
        // With no winner the action type falls back to 0, which the loss notice sends as an empty
        // field.
        trackingEvent = winner == null ? 0 : winner.getBidValue();
        super.reportBidFail(winner);
    }

}
