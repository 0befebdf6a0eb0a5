/*
 * Runs a server-side bid for a rewarded-video unit before it loads, then keeps the result for the
 * load and for the win or loss notices. requestBid gets a token from the KS ad SDK through
 * buildScene and sends it to KsBiddingClient with posId and appKey. A winning response is
 * rewritten, stored as JSON in bidResponse through sendBidWin, and attached to later scenes by
 * buildScene. Failures go through dispatchFailure onto AsyncExecutor, where the reported flag
 * stops any repeat before the listener hears it and the loss notice goes out. reportBidFail
 * records the winner for that notice, and reportWinPrice fills the win URL with the price.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激励视频竞价广告
 */
public abstract class KsBiddingRewardAd extends BaseRewardAd {
    /**
     * 快手竞胜返回
     */
    public String bidResponse;

    /** The unit's code id (the KS position id), and the device id the bid request carries. */
    public String posId = getCodeId();
    /**
     * Field initializers run after the base constructor returns, so getCodeId and getUserId read
     * what the base class set up; requestPrefix is the runtime subclass's simple name and starts
     * the log text.
     */
    public String appKey = getUserId();
    public String requestPrefix = getClass().getSimpleName();
    /** Win and loss notice URLs of the bid, with their macro values (auction type, loss reason). */
    public String winPriceTemplate;
    public String reportUrlTemplate;
    public int auctionType;
    /**
     * typeFlag is set by reportBidFail: 1 when a winning loader is given, 2 when it is null;
     * reportAuction writes it into the loss URL, while auctionType goes into the win URL.
     */
    public int typeFlag;
    /** The loader that won against this one (for the loss notice). */
    public AdLoader adLoader;
    /** The bid's failure was handled. */
    public boolean reported;
    /** Volume of the video: 0 the SDK's default, 1 muted, 2 sound on. */
    public int muteType;

    public KsBiddingRewardAd(Context context, AdSlot3 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdCallback adCallback, String packageName) {
        super(context, adRequest, positionConfigItem, adListener, adCallback, packageName);
    }

    @Override
    public void requestBid() {
        // With bidding off, the bid state is cleared and the method returns without telling the
        // listener, so the unit loads without a bid response.
        if (!isBiddingEnabled()) {
            onBiddingDisabled();
            return;
        }
        // 使用bidToken发起快手竞价
        String bidToken = getBidToken();
        // getBidToken returns null when the SDK has no load manager, so an uninitialised SDK also
        // ends here with code 504.
        if (TextUtils.isEmpty(bidToken)) {
            dispatchFailure(String.valueOf(504), StringDecoder.decode(""));
            return;
        }
        // 调取竞价接口
        KsBiddingClient.obtainInstance().getBidInfo(bidToken, posId, appKey, new BidCallback() {
            @Override
            public void onSuccess(Object object) {
                // The cast expects KsBiddingClient to hand back a Resp; any other type throws
                // ClassCastException inside the callback.
                KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) object;
                handleBidResponse(resp);
            }

            public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                // 返回竞价信息
                KuaiShouS2SBiddingBean.KsOriginResponse ksResp = resp.getKsOriginResponse();
                String resultCode = String.valueOf(ksResp.getResult());
                String resultDesc = ksResp.getErrorMsg();
                // 竞价结果，为空为竞败
                List<KuaiShouS2SBiddingBean.AdBids> adBidList = ksResp.getAdBidsList();

                // The do/while(false) lets each failed check break out to the shared failure
                // report below, while a win returns early; a result of 0 or an empty bid list
                // reports the response's own code and message.
                do {
                    if (ksResp.getResult() != 1L || adBidList.isEmpty()) {
                        break;
                    }
                    KuaiShouS2SBiddingBean.AdBids adBids = adBidList.get(0);
                    if (TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                        break;
                    }
                    // 设置转换后的价格
                    long ecpmTransfromedPrice = adBids.getEcpm();
                    // 用ecpm替换竞胜通知链接中的占位符
                    String winNoticeUrlFixed = adBids.getWinNoticeUrl();
                    if (!TextUtils.isEmpty(winNoticeUrlFixed)) {
                        winNoticeUrlFixed = winNoticeUrlFixed.replace(StringDecoder.decode(""), String.valueOf(ecpmTransfromedPrice));
                    }

                    // Only bid 0 is rebuilt with the new price and filled win URL; any later bids
                    // stay as received. An exception while building or printing the JSON becomes
                    // code 512 and falls through to the failure report.
                    try {
                        // 只取第一个竞价结果
                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponseFixed = ksResp.toBuilder()
                                .setAdBids(0,
                                        ksResp.getAdBids(0).toBuilder().setBidEcpm(ecpmTransfromedPrice).setWinNoticeUrl(winNoticeUrlFixed).build())
                                .build();
                        // bidResponse转为Json字符串，构建KsScene时使用
                        bidResponse = JsonFormat.printToString(ksOriginResponseFixed);
                        // Scaled down by 100, so a price of 1234 is passed on as 12.34;
                        // getRandomEcpm multiplies by 100 again.
                        Double bidEcpm = adBids.getEcpm() / 100.0;
                        // The loss URL is kept with its macros still in place, and reportAuction
                        // fills it later once the winner is known.
                        reportBidWin(KsBiddingRewardAd.this, bidResponse, bidEcpm, winNoticeUrlFixed, adBids.getLossNoticeUrl());
                    } catch (Exception e) {
                        resultCode = String.valueOf(512);
                        resultDesc = StringDecoder.decode("");
                        break;
                    }
                    return;
                } while (false);
                // Default code 512 and a default message are used only when the response leaves
                // them empty, so the listener always gets both parts.
                if (TextUtils.isEmpty(resultCode)) {
                    resultCode = String.valueOf(512);
                }
                if (TextUtils.isEmpty(resultDesc)) {
                    resultDesc = StringDecoder.decode("");
                }
                reportBidFailure(KsBiddingRewardAd.this, resultCode, resultDesc);
            }

            @Override
            public void onFail(String message) {
                // Transport failures report code 510 with the client's message.
                reportBidFailure(KsBiddingRewardAd.this, String.valueOf(510), message);
            }
        });
    }

    @Override
    public void reportAuction() {
        // The loss URL is set only by a won bid through sendBidWin, so without a won bid no loss
        // notice is sent.
        if (reportUrlTemplate == null) {
            return;
        }

        String sourceType = "";
        // With no winning loader the source type stays empty, and resolveSourceCode then gives 2.
        if (adLoader != null) {
            sourceType = adLoader.getSource().getSourceType();
        }
        int source = resolveSourceCode(sourceType);
        String nameType = StringDecoder.decode("");
        // Only source 2 gets a source name; source 1 keeps the default name text.
        if (source == 2) {
            nameType = getSourceName(sourceType);
        }
        String auctionType = StringDecoder.decode("");
        String auctionSourceType = StringDecoder.decode("");
        String auctionSourceName = StringDecoder.decode("");
        // String.replace swaps every occurrence of each macro, for example the flag 1 when
        // reportBidFail had a winner.
        String reportedUrl = reportUrlTemplate.replace(auctionType, String.valueOf(typeFlag))
                .replace(auctionSourceType, String.valueOf(source))
                .replace(auctionSourceName, nameType);

        // 拼接上报日志
        String templateLogTag = requestPrefix + StringDecoder.decode("");
        String templateLog = StringDecoder.decode("") + reportUrlTemplate;
        String paramsLogTag = requestPrefix + StringDecoder.decode("");
        String paramsLog = StringDecoder.decode("") + typeFlag + StringDecoder.decode("") + source
                + StringDecoder.decode("") + nameType;
        String urlLogTag = requestPrefix + StringDecoder.decode("");
        String urlLog = StringDecoder.decode("") + reportedUrl;

        // The notice goes out as a Volley request built on the application context; both listeners
        // only time and log, so a failed notice is not retried.
        VolleyStringRequest request = (VolleyStringRequest) VolleyStringRequest.createBuilder(AppBootstrap.getApplication())
                .setUrl(reportedUrl)
                .setSuccessListener(response -> logTokenTiming(response))
                .setErrorListener(error -> handleReportError(error))
                .build();
        request.send();
    }

    /**
     * 竞败上报
     * @param bidFail 上报对象
     */
    public static void reportBidFailure(KsBiddingRewardAd bidFail, String errorReason, String errorMessage) {
        // These static helpers only forward to instance methods so the anonymous callback can name
        // the outer object.
        bidFail.dispatchFailure(errorReason, errorMessage);
    }

    /**
     * 竞胜通知
     */
    public static void reportBidWin(KsBiddingRewardAd bidUnion, String bidResponse, Double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        bidUnion.sendBidWin(bidResponse, ecpm, winNoticeUrl, lossNoticeUrl);
    }

    private void logTokenTiming(String response) {
        // It times its own body and prints the duration only when it passes the fixed threshold;
        // the three helpers below do the same.
        long start = System.currentTimeMillis();
        String message = requestPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
    }

    private void logTiming(String response) {
        long start = System.currentTimeMillis();
        String message = requestPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
    }

    private void handleReportError(VolleyError error) {
        long start = System.currentTimeMillis();
        String message = requestPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
    }

    private void handleWinPriceReportError(VolleyError error) {
        long start = System.currentTimeMillis();
        String message = requestPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
    }

    public final String getSourceName(String sourceType) {
        long start = System.currentTimeMillis();
        String sourceName;
        // Three known source types map to their own names; any other value, including empty, gets
        // the default name.
        if (StringDecoder.decode("").equals(sourceType)) {
            sourceName = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(sourceType)) {
            sourceName = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(sourceType)) {
            sourceName = StringDecoder.decode("");
        } else {
            sourceName = StringDecoder.decode("");
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
        return sourceName;
    }

    public final int resolveSourceCode(String sourceType) {
        long start = System.currentTimeMillis();
        int res;
        // Only one source type gives 1; every other value, empty included, gives 2.
        if (StringDecoder.decode("").equals(sourceType)) {
            res = 1;
        } else {
            res = 2;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
        return res;
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        // Always returns true, so showing is never blocked at this level.
        boolean res = true;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851380936L) {
            System.out.println(duration + "");
        }
        return res;
    }

    /**
     * 竞败上报，统一处理竞败相关内容
     */
    public final void dispatchFailure(String errorReason, String errorMessage) {
        // The failure is queued on AsyncExecutor, so the caller returns before the listener is
        // told.
        AsyncExecutor.execute(() -> notifyFailure(errorReason, errorMessage));
    }

    private void notifyFailure(String errorReason, String errorMessage) {
        // prepareLoad sets reported before the listener is called, so a second failure, such as a
        // bid failure followed by an SDK check, is dropped.
        if (reported) {
            return;
        }
        prepareLoad();
        dispatchError(errorReason + StringDecoder.decode("") + errorMessage);
        reportAuction();
    }

    @Override
    public void fillAdInfo() {
        AdInfo adInfo;
        try {
            // getAdInfo is cast to the SDK's AdInfo; any Throwable from it or the cast skips the
            // tracking fields.
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
            return;
        }
        if (adInfo == null) {
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo != null) {
            // When the ad names an app, its app name, corporation and package are recorded;
            // otherwise the product name is used as the app name.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                trackHelper.setAppName(adInfo.adBaseInfo.appName);
                trackHelper.setCorporationName(adInfo.adBaseInfo.corporationName);
                trackHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                trackHelper.setAppName(adInfo.adBaseInfo.productName);
            }
            trackHelper.setAdDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    @Override
    public void reportWinPrice() {
        if (winPriceTemplate == null) {
            return;
        }

        // The price is the value set by sendBidWin, so 12.34 goes into the URL as the text 12.34.
        double ecpm = getEcpmValue();
        String positionType = StringDecoder.decode("");
        String auctionTypeMakro = StringDecoder.decode("");
        String reportedUrl = winPriceTemplate.replace(positionType, String.valueOf(ecpm))
                .replace(auctionTypeMakro, String.valueOf(auctionType));

        // 拼接上报日志
        String logTag = requestPrefix + StringDecoder.decode("");
        String log = StringDecoder.decode("") + ecpm + StringDecoder.decode("") + auctionType + reportedUrl;

        VolleyStringRequest request = (VolleyStringRequest) VolleyStringRequest.createBuilder(AppBootstrap.getApplication())
                .setUrl(reportedUrl)
                .setSuccessListener(response -> logTiming(response))
                .setErrorListener(error -> handleWinPriceReportError(error))
                .build();
        request.send();
    }

    public KsScene.Builder buildScene() {
        // posId must parse as a long, or Long.parseLong throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(""), getRewardExtra());
        hashMap.put(StringDecoder.decode(""), getCustomExtra());
        builder.rewardCallbackExtraData(hashMap);
        // bidResponse exists only after a won bid, so the scene built for the token carries none
        // and the scene built for loading carries the winning response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * 获取bidToken
     */
    public final String getBidToken() {
        // With no load manager the token is null, which requestBid reports as code 504.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    @Override
    public int getRandomEcpm() {
        // random is a whole number from 1 to 5; that many hundredths are taken off the price, and
        // the result is scaled by 100. For example, 10.0 with 3 gives 9.97, about 997, with
        // intValue dropping any fraction and the floor set at 0.
        double random = Math.floor(Math.random() * 5 + 1);
        BigDecimal ecpmD = BigDecimal.valueOf(getEcpmValue() - 0.01 * random);
        BigDecimal hundredFen = BigDecimal.valueOf(100);
        return Math.max(0, ecpmD.multiply(hundredFen).intValue());
    }

    public void handleExtras(Map<String, Object> extra) {
        // A null map or a missing key leaves the tracking extra unchanged; any other value is
        // stored through toString.
        if (extra != null) {
            Object value = extra.get(StringDecoder.decode(""));
            if (value != null) {
                trackHelper.setExtra(value.toString());
            }
        }
    }

    // ---- the loader's own steps under the names the KS loaders use

    public boolean isBiddingEnabled() {
        return isBiddingMode();
    }

    /** No bid: the unit loads as a waterfall unit. */
    public void onBiddingDisabled() {
        // With these cleared, reportAuction and reportWinPrice return early and buildScene adds no
        // bid response.
        bidResponse = null;
        winPriceTemplate = null;
        reportUrlTemplate = null;
        setEcpm((Double) null);
    }

    /** The bid won: the SDK's bid response (loaded with the scene), price and notice URLs are kept. */
    public void sendBidWin(String response, Double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        // The win URL is used by reportWinPrice and the loss URL by reportAuction.
        bidResponse = response;
        winPriceTemplate = winNoticeUrl;
        reportUrlTemplate = lossNoticeUrl;
        setEcpm(ecpm);
    }

    public void prepareLoad() {
        // reported is set first so that notifyFailure ignores any later failure for this unit.
        reported = true;
        markFinished();
    }

    /** The bid or load failed: the listener hears the reason. */
    public void dispatchError(String message) {
        setLoadState(STATE_LOADING);
        listener.onAdFailed(message);
    }

    public void clearAd() {
        markFinished();
    }

    public void postError(String message) {
        listener.onAdFailed(message);
    }

    public double getEcpmValue() {
        return getEcpm();
    }

    public String getRewardExtra() {
        return getUserId();
    }

    public String getCustomExtra() {
        return getCustomData();
    }

    @Override
    public void reportBidFail(AdLoader winner) {
        // The winner and flag are stored before the base call so that reportAuction can fill the
        // loss URL for this loss.
        adLoader = winner;
        typeFlag = winner == null ? 2 : 1;
        super.reportBidFail(winner);
    }

    public void runWhenSdkReady(Runnable runnable) {
        // Without a load manager the unit is marked reported and failed at once, and the runnable
        // is never run.
        if (KsAdSDK.getLoadManager() == null) {
            prepareLoad();
            dispatchError(StringDecoder.decode(""));
            return;
        }
        runnable.run();
    }
}
