/*
 * Wraps a reward-ad loader so that it offers the hooks and field names other loaders use, and adds
 * bid and price reporting on top. Load, show, readiness and lifecycle calls each pass down a chain
 * of one-line methods, so a subclass can override whichever link it needs. Every
 * failure-with-reason alias ends at the listener's onAdFailed. requestBid submits a request: on
 * success it sets enabled and stores a name, eCPM, label and tag, then sends statistics; on
 * failure it clears enabled and posts an event to Scheduler. reportAuction and reportPrice report
 * only while canLoad() holds and enabled is true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;

import org.json.JSONObject;

public abstract class AbstractAdWrapper extends BaseRewardAd {

    /**
     * Set true by a successful bid result and false by a failed one; reportAuction and reportPrice
     * return early while it is false.
     */
    public boolean enabled = false;
    /**
     * Read once from CacheHelper.getSessionInfo() and used as the key of every report, request and
     * buffer built here.
     */
    public final String positionId;
    /**
     * Written by reportPrice with the bidding loader's eCPM when one exists; separate from the
     * inherited ecpmValue that setEcpm writes.
     */
    public double ecpm;

    public AbstractAdWrapper(Context context,
                             AdSlot3 adRequest,
                             PositionConfigBean.PositionConfigItem sourceConfig,
                             AdListener3 mListener,
                             AdCallback params,
                             String source) {

        super(context, adRequest, sourceConfig, mListener, params, source);

        // The field initializers below, such as adData and adName, have already run by this point,
        // right after the superclass constructor, so they hold the values it set.
        positionId = CacheHelper.getSessionInfo();
        getStatisticsAdBean().setPositionId(positionId);
    }

    public abstract JSONObject getJsonConfig();

    // ---- the loader's values and hooks under the names the in-house loaders use

    /** The listener; the context the SDK loads with; the unit's key on the ad server (its code). */
    public final AdListener3 adData = listener;
    public final Context loadSource = context;
    public final String mPositionKey = eventCode;
    /** What the loaders' logs name: the loader's tag, its source and the unit's code. */
    public final String adName = getTag(), code = adName, adSubtitle = adName, body = adName;
    public final String adType = getSourceName(), adCode = adType, actionText = adType;
    public final String adId = getAdId(), adTitle = adId, headline = adId;

    /** The load hook (the feed loader's is {@link #loadAd} itself). */
    @Override
    public void loadAd() {
        // Each load hook calls the next, ending at loadAd3, which does nothing; a subclass that
        // overrides an earlier link without calling on cuts off the later ones.
        loadSplash();
    }

    public void loadSplash() {
        loadAd4();
    }

    public void loadAd4() {
        loadAd3();
    }

    public void loadAd3() {
    }

    /** The show hook. */
    @Override
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        // Calls the superclass directly, because calling showAd here would loop back through show.
        super.showAd(activity);
    }

    @Override
    public boolean isReady() {
        // Readiness passes through canShow4 and isCacheEnabled to the superclass's isReady, so
        // overriding either link changes what isReady returns.
        return canShow4();
    }

    public boolean canShow4() {
        return isCacheEnabled();
    }

    public boolean isCacheEnabled() {
        return super.isReady();
    }

    /** The host's lifecycle. */
    public void pause() {
        onPause();
    }

    public void onPause() {
    }

    public void resume() {
        onResume();
    }

    public void onResume() {
    }

    /** A failed load: the load is over (then its reason follows). */
    public void reload() {
        // Both hooks only mark the load finished; any reason goes out separately through setTitle
        // or one of its aliases.
        markFinished();
    }

    public void handleLoadFailure() {
        markFinished();
    }

    /** A failure with its reason: the loader's listener hears it (after the load it changes nothing there). */
    public void setTitle(String reason) {
        listener.onAdFailed(reason);
    }

    public void sendStatus(String reason) {
        setTitle(reason);
    }

    public void recordMessage(String reason) {
        setTitle(reason);
    }

    public void reportError(String reason) {
        setTitle(reason);
    }

    public void setSubtitle(String reason) {
        setTitle(reason);
    }

    public void sendEvent(String reason) {
        setTitle(reason);
    }

    public void recordError(String reason) {
        setTitle(reason);
    }

    public void appendText(String reason) {
        setTitle(reason);
    }

    @Override
    public boolean canShow() {
        // Always true, whatever the load state.
        return true;
    }

    @Override
    public void reportAuction() {
        if (canLoad()) {
            if(!enabled) return;
            // With no adLoader, the report carries this loader's own source type and a price of 0.
            int poolSize = position;
            int price = 0;
            String subType = getSourceConfig().getSourceType();
            if (null != adLoader) {
                subType = adLoader.getSourceConfig().getSourceType();
                // Price is sent in whole cents and truncated: a loader price of 1.239 becomes
                // 123.9 and then 123.
                price = BigDecimal.valueOf(adLoader.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
            }
            CacheFacade.loadDefaultPage()
                    .report(statType, CacheFacade.getInstance()
                            .getLoadKey()
                            .setKey(positionId)
                            .setEventCode(eventCode)
                            .setSource(subType)
                            .setCount(poolSize)
                            .setPriceCents(price).build());
        }
    }

    @Override
    public void requestBid() {
        if (canLoad()) {
            // Only when canLoad() holds; otherwise handleNotReady runs and no request is
            // submitted.
            CacheFacade.loadDefaultPage()
                    .submit(statType, CacheFacade.newRequest()
                            .setKey(positionId)
                            .setEventCode(eventCode)
                            .setTime(getTime())
                            .setCount(getPosition())
                            .setSource(getLoader())
                            .build(), new ResultCallback() {

                        @Override
                        public void onSuccess(TimedRecord result) {
                            enabled = true;
                            AbstractAdWrapper wrapper = AbstractAdWrapper.this;
                            // Name takes the position id and eCPM the result's score; label and
                            // tag are set before reportStatistics reads all four back.
                            setName(wrapper, getPositionId(wrapper));
                            setEcpm(AbstractAdWrapper.this, result.getScore());
                            setLabel(AbstractAdWrapper.this, StringDecoder.defaultValue(""));
                            setTag(AbstractAdWrapper.this, StringDecoder.defaultValue(""));
                            AbstractAdWrapper current = AbstractAdWrapper.this;
                            reportStatistics(current, getName(current), getEcpm(AbstractAdWrapper.this), getLabel(AbstractAdWrapper.this), getTag(AbstractAdWrapper.this));
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            enabled = false;
                            // The integer code is turned into a string and sent with the message
                            // through dispatchEvent.
                            trackEvent(AbstractAdWrapper.this, "" + code, message);
                        }
                    });
        } else {
            handleNotReady();
        }
    }

    public static void trackEvent(AbstractAdWrapper bean, String action, String category) {
        bean.dispatchEvent(action, category);
    }

    public final void dispatchEvent(String action, String category) {
        // The send is posted to Scheduler instead of running on the caller's thread.
        Scheduler.post(() -> sendEvent(action, category));
    }

    private void sendEvent(String action, String category) {
        // The sent flag stops a repeat; prepareSend runs before the queue entry is built, and an
        // auction report follows it.
        if (sent) return;
        prepareSend();
        String sessionInfo = StringDecoder.defaultValue("");
        enqueue(action + sessionInfo + category);
        reportAuction();
    }

    @Override
    public void reportPrice() {
        if (canLoad()) {
            if(!enabled) return;
            String name = StringDecoder.defaultValue("") + price;
            // cp starts at this loader's own price; with a bidding loader it is capped, so an own
            // price of 4.0 and a bid price of 2.5 give min(3.5, 4.0) = 3.5.
            double cp = getPrice();
            String sdkName = getSourceConfig().getSourceType();
            if (null != bidLoader) {
                sdkName = bidLoader.getSourceConfig().getSourceType();
                ecpm = bidLoader.getEcpm();
                name = StringDecoder.defaultValue("") + ecpm + StringDecoder.defaultValue("") + sdkName + StringDecoder.defaultValue("") + bidLoader.getAdId() + StringDecoder.defaultValue("") + bidLoader.isReady() + StringDecoder.defaultValue("") + bidLoader.getStatus();
                // the reported price is capped at the bidding loader's price plus one
                cp = Math.min(BigDecimal.valueOf(bidLoader.getPrice()).add(BigDecimal.valueOf(1.0)).doubleValue(), cp);
                name = StringDecoder.defaultValue("") + cp;
            }
            // The capped price goes both to trackHelper and to setBidPrice.
            trackHelper.setPrice(cp);
            name = StringDecoder.defaultValue("") + this.getPrice() + StringDecoder.defaultValue("") + cp;
            this.setBidPrice(cp);
            int status = this.statusCode;
            // The reported cents come from this loader's own price, not from the capped cp: an own
            // price of 4.0 reports 400 even when cp is 3.5.
            int sysP = BigDecimal.valueOf(this.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
            CacheFacade.loadDefaultPage()
                    .reportWithStatus(statType, CacheFacade.getInstance()
                            .getStatusKey()
                            .setKey(positionId)
                            .setEventCode(eventCode)
                            .setSource(sdkName)
                            .setCount(status)
                            .setPriceCents(sysP).build());
        }
    }

    /**
     * This and the static helpers below each write or read one field of the given wrapper; setters
     * return the value they stored, so callers can use them inline.
     */
    public static Double setEcpm(AbstractAdWrapper bean, Double ecpm) {
        bean.ecpmValue = ecpm;
        return ecpm;
    }

    /**
     * Builds a buffer keyed like the other reports, adding the statistics value, session
     * parameters and status text.
     */
    public BufferHolder buildRequest() {
        return CacheFacade.newTempBuffer()
                .setKey(positionId)
                .setEventCode(eventCode)
                .setSource(getLoader())
                .setCount(getStatisticsAdBean().getStatisticsValue())
                .setTime(getTime())
                .build(getPosition())
                .report(getSessionParams())
                .setStatusText(getStatusText())
                .finish();
    }

    public static String getPositionId(AbstractAdWrapper bean) {
        return bean.positionId;
    }

    public static String setName(AbstractAdWrapper bean, String name) {
        bean.name = name;
        return name;
    }

    public static String getName(AbstractAdWrapper bean) {
        return bean.name;
    }

    public static Double getEcpm(AbstractAdWrapper bean) {
        return bean.ecpmValue;
    }

    public static String setLabel(AbstractAdWrapper bean, String label) {
        bean.label = label;
        return label;
    }

    public static String getLabel(AbstractAdWrapper bean) {
        return bean.label;
    }

    public static String setTag(AbstractAdWrapper bean, String tag) {
        bean.tag = tag;
        return tag;
    }

    public static String getTag(AbstractAdWrapper bean) {
        return bean.tag;
    }

    public static boolean setEnabled(AbstractAdWrapper bean, boolean enabled) {
        bean.enabled = enabled;
        return enabled;
    }

    public static void reportStatistics(AbstractAdWrapper bean, String name, Double eCPM, String label, String tag) {
        bean.sendStatistics(name, eCPM, label, tag);
    }

    @Override
    public void applyJsonConfig() {
        // The superclass config is applied first, so the values from this JSON override what it
        // set on trackHelper.
        super.applyJsonConfig();
        JSONObject jsonConfig = getJsonConfig();
        // A null config leaves trackHelper as the superclass left it.
        if (null != jsonConfig) {
            // optString returns an empty string for a missing key instead of throwing, so a
            // missing entry sets that field to an empty string.
            trackHelper.setSessionId(jsonConfig.optString(StringDecoder.defaultValue("")));
            trackHelper.setAppId(jsonConfig.optString(StringDecoder.defaultValue("")));
            trackHelper.setSlotId(jsonConfig.optString(StringDecoder.defaultValue("")));
            trackHelper.setAdTitle(jsonConfig.optString(StringDecoder.defaultValue("")));
            trackHelper.setExtra(jsonConfig.optString(StringDecoder.defaultValue("")));
        }
    }

}
