/*
 * Runs price and bid reporting for Baidu SDK ad loaders. parsePrice turns an eCPM string into the
 * shared price field. computeRankValue and getSourceCode weigh this loader against the next-ranked
 * AdLoader, and their results fill the maps that reportBidSuccess and reportBidFail pass to
 * whichever Baidu ad type the subclass returns from getAdObject. reflectBidInfo copies trace
 * strings, read by reflection from getBidTarget, into trackHelper. buildRequestParams adds cached
 * bid records to a request builder. Loss reports depend on whether parsePrice ran first, because
 * getPriceStatus reads price.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public abstract class BidAdLoader extends BaseRewardAd {

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one, and it marks a price
     * that parsePrice has never set; getPriceStatus tests for it exactly.
     */
    public double price = Double.MIN_VALUE;
    /** Show state of the native ad (2: handed to the container). */
    public int state;

    /** The load failed: the listener hears the reason. */
    public void recordError(String message) {
        listener.onAdFailed(message);
    }

    /** The native ad's show: it is handed to the container. */
    public void finishShow() {
        notifyAttached();
    }

    /**
     * Neither show entry point calls into the ad SDK; both only reach notifyAttached through
     * finishShow.
     */
    public void startShow() {
        finishShow();
    }

    public void doShowAd(android.app.Activity activity) {
        finishShow();
    }

    public BidAdLoader(Context context, AdSlot3 adSlot3, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdCallback adCallback, String positionCode) {
        super(context, adSlot3, configItem, listener, adCallback, positionCode);
    }

    /**
     * Stores and returns the price in units of 1/100 of the string's value, so "1234" gives 12.34;
     * null or empty gives -1 and an unparseable string gives -2, which lets getPriceStatus tell
     * these cases apart.
     */
    public final double parsePrice(@Nullable String ecpmStr) {
        double res = -1;
        if (ecpmStr == null || ecpmStr.isEmpty()) {
            price = res;
            return res;
        }
        try {
            res = Double.parseDouble(ecpmStr) / 100d;
        } catch (Exception e) {
            res = -2;
        }
        return price = res;
    }

    /**
     * Returns the bid as an int in hundredths of a score, truncated: with own score 5.5 and next
     * 3.2 it is min(5.5, 4.2) × 100 = 420, while without a next loader it is 550; negative own
     * scores count as 0.
     */
    public int computeRankValue(AdLoader nextLoader) {
        double scaleValue = Math.max(getScore(), 0);
        int res;
        if (nextLoader != null) {
            // 出价取自身分数与下一个loader分数+1中的较小值
            double nextScore = Math.min(scaleValue, BigDecimal.valueOf(nextLoader.getScore()).add(BigDecimal.valueOf(1.0)).doubleValue());
            res = BigDecimal.valueOf(nextScore).multiply(BigDecimal.valueOf(100d)).intValue();
            final String log = StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + res + StringDecoder.decode("") + nextLoader.getScore();
        } else {
            res = BigDecimal.valueOf(scaleValue).multiply(BigDecimal.valueOf(100d)).intValue();
            final String log = StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + res + StringDecoder.decode("");
        }
        return res;
    }

    @Override
    public void reflectBidInfo() {
        // Each value stays null unless the target exists and its field holds a String, and
        // trackHelper then receives null for it.
        String positionCode = null;
        String token = null;
        String mixedBidTraceInfo = null;
        String traceInfo = null;
        String timestamp = null;
        Object target;
        // getBidTarget may throw; the failure only leaves the target null, so the method still
        // runs to the trackHelper calls.
        try {
            target = getBidTarget();
        } catch (Throwable e) {
            final String error = StringDecoder.decode("");
            target = null;
        }
        if (target != null) {
            // 通过反射读取广告对象中的竞价信息
            ReflectUtils reflect = ReflectUtils.reflect(target);
            final Object enginecode = reflect.field(StringDecoder.decode("")).get();
            final Object userId = reflect.field(StringDecoder.decode("")).get();
            final Object token1 = reflect.field(StringDecoder.decode("")).get();
            final Object traceInfo2 = reflect.field(StringDecoder.decode("")).get();
            final Object timestamp1 = reflect.field(StringDecoder.decode("")).get();
            final Object vendorId1 = reflect.field(StringDecoder.decode("")).get();
            // The five variables are filled from the reflected fields in order, so each name's
            // meaning follows its trackHelper setter, not its own name.
            positionCode = enginecode instanceof String ? (String) enginecode : null;
            token = userId instanceof String ? (String) userId : null;
            mixedBidTraceInfo = token1 instanceof String ? (String) token1 : null;
            traceInfo = traceInfo2 instanceof String ? (String) traceInfo2 : null;
            timestamp = timestamp1 instanceof String ? (String) timestamp1 : null;
            final String bidInfo = StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + positionCode + StringDecoder.decode("") + token + StringDecoder.decode("") + mixedBidTraceInfo + StringDecoder.decode("") + traceInfo + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + vendorId1;
        }
        trackHelper.setSessionKey(mixedBidTraceInfo);
        trackHelper.setAdId(timestamp);
        trackHelper.setPrice(traceInfo);
        trackHelper.setSlotId(token);
        trackHelper.setPositionCode(positionCode);
    }

    /**
     * A listener that is an AdCallback3 gets the code and message wrapped in AdError2; any other
     * listener gets onAdFail with no detail, and a null listener gets nothing.
     */
    public void notifyError(int errorCode, String errorMsg) {
        final AdListener3 listener = this.listener;
        if (listener != null) {
            if (listener instanceof AdCallback3) {
                ((AdCallback3) listener).onError(new AdError2(errorCode, errorMsg));
            } else {
                listener.onAdFail();
            }
        }
    }

    @Override
    public void reportBidSuccess(AdLoader nextLoader) {
        // The superclass is notified before the null check, so its reporting happens even when
        // there is no SDK object to tell.
        super.reportBidSuccess(nextLoader);
        final Object bidObj = getAdObject();
        if (bidObj == null) {
            return;
        }
        final LinkedHashMap<String, Object> params = buildBidParams(nextLoader);
        final String log = StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + params.toString();
        String bidToken = "";
        // The token defaults to an empty string when the params map has no value under this key.
        if (params.get(StringDecoder.decode("")) != null) {
            bidToken = String.valueOf(params.get(StringDecoder.decode("")));
        }
        // Only these six Baidu types get biddingSuccess; any other object type receives no win
        // notice.
        if (bidObj instanceof SplashAd) {
            ((SplashAd) bidObj).biddingSuccess(bidToken, params);
        } else if (bidObj instanceof NativeResponse) {
            ((NativeResponse) bidObj).biddingSuccess(bidToken, params);
        } else if (bidObj instanceof ExpressResponse) {
            ((ExpressResponse) bidObj).biddingSuccess(bidToken, params);
        } else if (bidObj instanceof RewardVideoAd) {
            ((RewardVideoAd) bidObj).biddingSuccess(bidToken, params);
        } else if (bidObj instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) bidObj).biddingSuccess(bidToken, params);
        } else if (bidObj instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) bidObj).biddingSuccess(bidToken, params);
        } else {
            final String o = StringDecoder.decode("") + bidObj;
        }
    }

    /**
     * Insertion order is kept by LinkedHashMap. The fourth entry is 3 when the next loader is high
     * priority, 1 otherwise, and 4 when no next loader exists.
     */
    public LinkedHashMap<String, Object> buildBidParams(AdLoader nextLoader) {
        final LinkedHashMap<String, Object> bidParams = new LinkedHashMap<String, Object>();
        bidParams.put(StringDecoder.decode(""), computeRankValue(nextLoader));
        bidParams.put(StringDecoder.decode(""), getSourceCode(nextLoader));
        // Epoch seconds fit an int until 2038, after which the cast overflows.
        bidParams.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000L));
        if (nextLoader != null) {
            bidParams.put(StringDecoder.decode(""), nextLoader.isHighPriority() ? 3 : 1);
        } else {
            bidParams.put(StringDecoder.decode(""), 4);
        }
        return bidParams;
    }

    /**
     * Status 5 is the only value treated as OK. Both getPriceStatus and the cached bid record
     * lookup in buildRequestParams read this check.
     */
    public final boolean isStatusOk() {
        return this.status == 5;
    }

    /**
     * Unlike buildBidParams, this map holds a price status string instead of a rank value. The
     * next loader's score, times 100 and truncated, is added only when that loader exists. Two
     * constant entries of 2 close the map.
     */
    public LinkedHashMap<String, Object> buildFailParams(AdLoader nextLoader) {
        final LinkedHashMap<String, Object> failParams = new LinkedHashMap<String, Object>();
        failParams.put(StringDecoder.decode(""), this.getPriceStatus());
        if (nextLoader != null) {
            failParams.put(StringDecoder.decode(""), BigDecimal.valueOf(nextLoader.getScore()).multiply(BigDecimal.valueOf(100d)).intValue());
        }
        failParams.put(StringDecoder.decode(""), this.getSourceCode(nextLoader));
        failParams.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000L));
        if (nextLoader != null) {
            failParams.put(StringDecoder.decode(""), nextLoader.isHighPriority() ? 3 : 1);
        } else {
            failParams.put(StringDecoder.decode(""), 4);
        }
        failParams.put(StringDecoder.decode(""), 2);
        failParams.put(StringDecoder.decode(""), 2);
        return failParams;
    }

    public final String getPriceStatus() {
        String priceStatus;
        // Exact comparison works because price only ever gets these sentinels as literal
        // assignments: -1 for no eCPM string, Double.MIN_VALUE before any parse.
        if (price == -1) {
            priceStatus = StringDecoder.decode("");
        } else if (price == Double.MIN_VALUE) {
            if (isStatusOk()) {
                priceStatus = StringDecoder.decode("");
            } else {
                priceStatus = StringDecoder.decode("");
            }
        } else {
            // Both a parsed price and the -2 parse failure fall into this branch.
            priceStatus = StringDecoder.decode("");
        }
        return priceStatus;
    }

    /**
     * Matches the next loader's source type against six known strings, giving codes 1–5 and 9; an
     * unmatched or null source type, or no next loader, gives 10.
     */
    public final int getSourceCode(AdLoader nextLoader) {
        if (nextLoader != null) {
            String source = nextLoader.getSourceConfig().getSourceType();
            if (StringDecoder.decode("").equals(source)) {
                return 1;
            } else if (StringDecoder.decode("").equals(source)) {
                return 2;
            } else if (StringDecoder.decode("").equals(source)) {
                return 3;
            } else if (StringDecoder.decode("").equals(source)) {
                return 4;
            } else if (StringDecoder.decode("").equals(source)) {
                return 5;
            } else if (StringDecoder.decode("").equals(source)) {
                return 9;
            } else {
                return 10;
            }
        } else {
            return 10;
        }
    }

    @Override
    public void reportBidFail(AdLoader nextLoader) {
        // Follows the same order as reportBidSuccess: superclass first, then stop if no SDK object
        // exists.
        super.reportBidFail(nextLoader);
        final Object bidObj = getAdObject();
        if (bidObj == null) {
            return;
        }
        final LinkedHashMap<String, Object> params = buildFailParams(nextLoader);
        final String log = StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + params.toString();
        String bidToken = "";
        if (params.get(StringDecoder.decode("")) != null) {
            bidToken = String.valueOf(params.get(StringDecoder.decode("")));
        }
        // Only these six Baidu types get biddingFail; any other object type receives no loss
        // notice.
        if (bidObj instanceof SplashAd) {
            ((SplashAd) bidObj).biddingFail(bidToken, params);
        } else if (bidObj instanceof NativeResponse) {
            ((NativeResponse) bidObj).biddingFail(bidToken, params);
        } else if (bidObj instanceof ExpressResponse) {
            ((ExpressResponse) bidObj).biddingFail(bidToken, params);
        } else if (bidObj instanceof RewardVideoAd) {
            ((RewardVideoAd) bidObj).biddingFail(bidToken, params);
        } else if (bidObj instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) bidObj).biddingFail(bidToken, params);
        } else if (bidObj instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) bidObj).biddingFail(bidToken, params);
        } else {
            final String o = StringDecoder.decode("") + bidObj;
        }
    }

    /**
     * Returns the builder unbuilt so the caller can add more settings. When the cache has a record
     * for this bidType and status, four of its values become custom extension parameters and the
     * whole record is passed to trackHelper.
     */
    public RequestParameters.Builder buildRequestParams() {
        final RequestParameters.Builder builder = new RequestParameters.Builder();
        final ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().buildParams(bidType, this.isStatusOk());
        new StringBuilder().append(StringDecoder.decode("")).append(bidType).append(StringDecoder.decode("")).append(this.isStatusOk()).append(StringDecoder.decode("")).append(positionId).append(StringDecoder.decode("")).append((bidInfo != null) ? bidInfo.toString() : "").toString();
        if (bidInfo != null) {
            builder.addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode(""))).addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode(""))).addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode(""))).addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode("")));
            trackHelper.setParams(bidInfo.toString());
        }
        return builder;
    }

    /**
     * Subclasses return the loaded Baidu ad object, or null to skip both bid reports.
     */
    public abstract Object getAdObject();

    /**
     * Subclasses return the object whose fields reflectBidInfo reads; it may throw, and that is
     * caught there.
     */
    public abstract Object getBidTarget() throws Throwable;

    /**
     * Loading is never blocked at this level.
     */
    @Override
    public boolean canLoad() {
        return true;
    }
}
