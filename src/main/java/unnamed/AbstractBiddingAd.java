/*
 * Runs one ad unit through a server-side bidding round and loads the ad through the TT (Pangle)
 * SDK when the bid wins. requestBid sends the bid request through BiddingClient and handles the
 * reply on AsyncExecutor. A winning reply goes through reportWin/recordBid, which keeps the ad
 * markup, price and notice URL lists so that buildAdSlot can attach the markup. Any failure goes
 * through notifyResult/loadAdInternal, which fails the load once and fires the loss notices.
 * markFinished, fillAdInfo and applyExtraMap copy result data to the shared trackHelper or send
 * further notices.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基于TTSDK 完成竞价的广告
 */
public abstract class AbstractBiddingAd extends BaseRewardAd {

    // 是否开启渲染控制
    public boolean renderControlEnabled;

    // 竞价请求返回的Adm
    public String bidAdm;

    // 广告位 id 与日志标签（取自加载器），广告已加载 / 暂停的状态
    public String codeId;
    public String logTag;
    public boolean loaded;
    public boolean paused;

    // 竞价的竞败 / 竞胜通知地址（JSON 数组），竞败时胜出方的价格（分）
    public String trackingUrlsJson;
    public String failUrlsJson;
    /**
     * Set from the winning loader's bid value by onLoaderPrepared, or 0 when there is no winner.
     * reportAuction substitutes it into the loss notice URLs.
     */
    public int size;

    // 竞价请求与价格覆盖的参数：宿主配置的广告位类型、配置下发的 ip、主代码位与本次加载的序号
    public String adSlotType = AppBootstrap.getHostConfig().adSlotType();
    /**
     * A null configItem gives null here. The value is passed as the last argument of the bid
     * request in requestBid.
     */
    public String float_rit = configItem == null ? null : configItem.getIp();
    /**
     * Field initializers run after the superclass constructor, so getCodeId() and loaderId are
     * read from the already-built base. primeRit and adloadSeq only reach the SDK when
     * applyBiddingParams finds price override enabled.
     */
    public String primeRit = getCodeId();
    public int adloadSeq = loaderId;

    public AbstractBiddingAd(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, adSlot, positionConfigItem, listener, adCallback, positionId);
        codeId = getCodeId();
        logTag = getTag();
    }

    /**
     * Error and success handlers for the notices sent by markFinished. Each only builds log text
     * from logTag and a decrypted constant.
     */
    private void onSourceError(VolleyError volleyError) {
        String logMessage = logTag + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    private void trackEvent(String respJson) {
        String logMessage = logTag + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    @Override
    public void reportAuction() {
        // Loss notices go out only when a bid has stored its list and the unit is server-bidding.
        // After resetLimit the list is null, so nothing is sent.
        if (trackingUrlsJson == null || !isAvailable()) {
            return;
        }
        AdLoader loader = adLoader;
        String sourceTypeStr;
        if (loader != null) {
            String sourceType = loader.getAdSource().getSourceType();
            // 先按哈希值匹配，再比较字符串，确定广告源类型的序号
            int index = -1;
            // hashCode narrows the match to one candidate and equals confirms it. A source type
            // whose hash matches but whose text differs keeps index -1 and ends up as the empty
            // string.
            switch (sourceType.hashCode()) {
                case -1818601297:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        index = 5;
                    }
                    break;
                case -660666483:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        index = 4;
                    }
                    break;
                case 70423:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        index = 0;
                    }
                    break;
                case 72581929:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        index = 1;
                    }
                    break;
                case 93498907:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        index = 2;
                    }
                    break;
                case 1202078029:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            // Each of the six matched indexes selects its own decrypted label. An unmatched type,
            // or the case with no loader, leaves the label empty.
            switch (index) {
                case 0:
                    sourceTypeStr = StringDecryptor.decrypt("");
                    break;
                case 1:
                    sourceTypeStr = StringDecryptor.decrypt("");
                    break;
                case 2:
                    sourceTypeStr = StringDecryptor.decrypt("");
                    break;
                case 3:
                    sourceTypeStr = StringDecryptor.decrypt("");
                    break;
                case 4:
                    sourceTypeStr = StringDecryptor.decrypt("");
                    break;
                case 5:
                    sourceTypeStr = StringDecryptor.decrypt("");
                    break;
                default:
                    sourceTypeStr = "";
                    break;
            }
        } else {
            sourceTypeStr = "";
        }

        // Each entry is a URL template. Three placeholders are filled in order: a fixed decrypted
        // value, the winner's price `size`, and the source label. For example, with size 350 the
        // price placeholder becomes "350".
        List<String> urls = JSON.parseArray(trackingUrlsJson, String.class);
        if (urls != null) {
            for (String template : urls) {
                String url = template.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        .replace(StringDecryptor.decrypt(""), String.valueOf(size))
                        .replace(StringDecryptor.decrypt(""), sourceTypeStr);
                String logMessage = logTag + StringDecryptor.decrypt("");
                String params = StringDecryptor.decrypt("") + String.valueOf(size)
                        + StringDecryptor.decrypt("") + sourceTypeStr +
                        StringDecryptor.decrypt("") + url;

                // Each notice is a separate fire-and-forget Volley request. Its result only
                // reaches the logging handlers trackResult and onRequestError.
                VolleyStringRequest reportRequest = VolleyStringRequest.createBuilder(AppBootstrap.getApplication())
                        .setUrl(url)
                        .setSuccessHandler(this::trackResult)
                        .setErrorHandler(this::onRequestError)
                        .build();
                reportRequest.send();
            }
        }

    }

    private void onRequestError(VolleyError volleyError) {
        String logMessage = logTag + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    private void reportFailure(String respJson) {
        StringDecryptor.decrypt("");
    }

    private void trackResult(String respJson) {
        String logMessage = logTag + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    @Override
    public void reportPrice() {
        // The list checked here is the win notice list that recordBid stores. The URLs are sent
        // unchanged, with no placeholder substitution.
        if (failUrlsJson == null || !isAvailable()) {
            return;
        }
        List<String> urls = JSON.parseArray(failUrlsJson, String.class);
        if (urls != null) {
            for (String url : urls) {
                String params = StringDecryptor.decrypt("") + url;
                VolleyStringRequest reportRequest = VolleyStringRequest.createBuilder(AppBootstrap.getApplication())
                        .setUrl(url)
                        .setSuccessHandler(this::reportFailure)
                        .setErrorHandler(this::onRequestFail)
                        .build();
                reportRequest.send();
            }
        }
    }

    private void onRequestFail(VolleyError volleyError) {
        StringDecryptor.decrypt("");
    }

    @Override
    public void fillAdInfo() {
        JSONObject ext = null;
        JSONObject nestedExt = null;
        try {
            // If getAdInfo returns a non-JSONObject, the cast throws. ext then stays null, so the
            // finally block changes nothing and only the class-name note is set.
            ext = (JSONObject) getAdInfo();
            if (ext != null && ext.has(StringDecryptor.decrypt(""))) {
                String crInfo = ext.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                // The creative info is a JSON string nested inside the outer object. Two outer
                // values are copied into it so that the five reads in finally find everything in
                // one place.
                nestedExt = new JSONObject(crInfo);
                nestedExt.put(StringDecryptor.decrypt(""), ext.optString(StringDecryptor.decrypt(""), null));
                nestedExt.put(StringDecryptor.decrypt(""), ext.optString(StringDecryptor.decrypt(""), null));
            }
        } catch (Throwable e) {
            // 初始化备注 -> 展示广告的类名
            StringDecryptor.decrypt("");
            // Whatever fails while parsing, the loaded ad's class name is kept as a note. The base
            // implementation returns null, so the note is set only by subclasses.
            if (getLoadedAd() != null) {
                trackHelper.setNotes(getLoadedAd().getClass().getName());
            }
        } finally {
            // The five fields are filled only when the nested object was built. They are set
            // before the check below, which may overwrite the source name.
            if (nestedExt != null) {
                // 使用固定key初始化扩展信息
                trackHelper.setUserId(nestedExt.optString(StringDecryptor.decrypt(""), null));
                trackHelper.setSourceName(nestedExt.optString(StringDecryptor.decrypt(""), null));
                trackHelper.setCaption(nestedExt.optString(StringDecryptor.decrypt(""), null));
                trackHelper.setExtra(nestedExt.optString(StringDecryptor.decrypt(""), null));
                trackHelper.setTitle(nestedExt.optString(StringDecryptor.decrypt(""), null));
            }
            // When the helper has no URL, the source name falls back to its label. This replaces
            // any source name set just above.
            if (ext != null && TextUtils.isEmpty(trackHelper.getUrl())) {
                AdTrackHelper adTrackHelper = trackHelper;
                adTrackHelper.setSourceName(adTrackHelper.getLabel());
            }
        }

        try {
            // Reading the SDK plugin version may throw if the SDK is not ready. Such a failure is
            // ignored and leaves the code unset.
            trackHelper.setCode(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable e) {

        }
    }

    /**
     * Only values that are Strings are applied. A missing key, a non-String value or a null map
     * leaves the helper unchanged.
     */
    public void applyExtraMap(Map<String, Object> extraData) {
        if (extraData != null) {
            Object userId = extraData.get(StringDecryptor.decrypt(""));
            Object libVersion = extraData.get(StringDecryptor.decrypt(""));

            if (userId instanceof String) {
                trackHelper.setDisplayName((String) userId);
            }

            if (libVersion instanceof String) {
                trackHelper.setLegacyKey((String) libVersion);
            }
        }
    }

    /**
     * Static entry used by requestBid's success path. It only forwards to recordBid, so subclasses
     * customise the win through recordBid.
     */
    public static void reportWin(AbstractBiddingAd instance, String adm, Double price,
                                                String tuiaWinAdmUrlList,String tuiaLossAdmUrlList) {
        instance.recordBid(adm, price, tuiaWinAdmUrlList, tuiaLossAdmUrlList);
    }


    /**
     * Static entry for every failure path of requestBid. It hands the code and message to the
     * asynchronous failure handler.
     */
    public static void notifyResult(AbstractBiddingAd instance, String errorCode, String errorMsg) {
        instance.loadAdAsync(errorCode, errorMsg);
    }

    /**
     * The failure is handled on AsyncExecutor, never on the calling thread, so callers such as the
     * bid callback return at once.
     */
    public final void loadAdAsync(String statusCode, String description) {
        AsyncExecutor.execute(() -> loadAdInternal(statusCode, description));
    }

    private void loadAdInternal(String statusCode, String description) {
        // The loaded flag makes the failure one-shot. Once markActive sets it, later failure calls
        // for this instance do nothing, so the listener is told at most once.
        if (loaded) {
            return;
        }
        markActive();

        // The listener receives one message joining code and description with a decrypted
        // separator. For example, 504 plus a description gives "504", the separator and the
        // description.
        dispatchRequest(statusCode + StringDecryptor.decrypt("") + description);
        // Loss notices are sent after the failure has been reported. reportAuction still returns
        // early when no loss list was stored.
        reportAuction();
    }

    // 默认没有可提供的广告对象，由子类覆盖
    public Object getLoadedAd() {
        return null;
    }

    @Override
    public boolean isSupportBidding() {
        return true;
    }

    @Override
    public void onAdShow() {
        // The exposure log text combines this unit's price (getSize) and the runner-up's
        // (getMargin) before the base class handles the show.
        String params = StringDecryptor.decrypt("") + getSize() + StringDecryptor.decrypt("") + getMargin() + StringDecryptor.decrypt("");
        super.onAdShow();
    }

    @Override
    public void requestBid() {
        // Without server bidding the stored bid data is cleared and nothing is requested or
        // reported. The unit then behaves as a plain waterfall unit.
        if (!isAvailable()) {
            resetLimit();
            return;
        }

        // A missing request id fails the load at once with code 504, before any network call.
        if (TextUtils.isEmpty(getRequestId())) {
            loadAdAsync(String.valueOf(504), StringDecryptor.decrypt(""));
            return;
        }

        // The callback may run on any thread. Both outcomes end in either reportWin or
        // notifyResult.
        BiddingClient.getInstance().requestBid(getRequestId(), adSlotType, codeId, float_rit, new BidCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((CSJS2SBiddingBean.Resp)response);
            }

            public void handleSuccess(final CSJS2SBiddingBean.Resp respObj) {
                AsyncExecutor.execute(() -> handleResponse(respObj));
            }

            private void handleResponse(final CSJS2SBiddingBean.Resp respObj) {
                // The status is turned into text. An empty result falls back to code 512.
                String code = String.valueOf(respObj.getStatusCode());
                if (TextUtils.isEmpty(code)) {
                    code = String.valueOf(512);
                }

                // The markup is stored before the win check, so it stays set even when the reply
                // ends as a failure.
                AbstractBiddingAd.this.bidAdm = respObj.getAdm();
                // 竞胜通知
                if (StringDecryptor.decrypt("").equals(code) && !TextUtils.isEmpty(bidAdm)) {
                    // A win needs the decrypted success code and non-empty markup. The price goes
                    // through String.valueOf and parseDouble, so a price of 1234 becomes 1234.0.
                    try {
                        Double eCpm = Double.parseDouble(String.valueOf(respObj.getPrice()));
                        ProtocolStringList tuiaWinAdmUrlList = respObj.getWinNoticeUrlList();
                        ProtocolStringList tuiaLossAdmUrlList = respObj.getLossNoticeUrlList();
                        AbstractBiddingAd.reportWin(AbstractBiddingAd.this, bidAdm, eCpm,
                                JSON.toJSONString(tuiaWinAdmUrlList),JSON.toJSONString(tuiaLossAdmUrlList));
                        return;
                    } catch (Exception e) {
                        // A parse or reporting error turns a would-be win into a failure with code
                        // 512, which continues to the failure path below.
                        code = String.valueOf(512);
                    }
                }
                // 处理错误情况
                String message = respObj.getDesc();
                // An empty description is replaced by a decrypted default message so that the
                // listener always receives text.
                AbstractBiddingAd.notifyResult(AbstractBiddingAd.this, code,
                        TextUtils.isEmpty(message) ? StringDecryptor.decrypt("") : message);
            }

            @Override
            public void onFail(String code) {
                // A transport failure is always reported as code 510. The SDK's own code becomes
                // the message, or a default message when it is empty.
                String msg = TextUtils.isEmpty(code) ? StringDecryptor.decrypt("") : code;
                AbstractBiddingAd.notifyResult(AbstractBiddingAd.this,
                        String.valueOf(510),
                        msg);
            }
        });
    }

    @Override
    public boolean isSupportVideoPreload() {
        // 竞价广告默认支持预加载
        return true;
    }

    @Override
    public void markFinished() {
        super.markFinished();
        // Runs after the base finish handling. Each loss template has only its first placeholder
        // filled here, and nothing is sent when no list parses.
        List<String> urls = JSON.parseArray(trackingUrlsJson, String.class);
        if (urls != null) {
            for (String template : urls) {
                String url = template.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                String logMessage = logTag + StringDecryptor.decrypt("");
                String params = StringDecryptor.decrypt("") + url;

                VolleyStringRequest reportRequest = VolleyStringRequest.createBuilder(AppBootstrap.getApplication())
                        .setUrl(url)
                        .setSuccessHandler(this::trackEvent)
                        .setErrorHandler(this::onSourceError)
                        .build();
                reportRequest.send();
            }
        }
    }

    public abstract String getRequestId();

    /** Server bidding is on for the unit (its bid strategy is the server's). */
    @Override
    public boolean isAvailable() {
        // The bid paths (requestBid, reportAuction, reportPrice) all gate on this result.
        return isServerBidding();
    }

    /** The bid won: its ad markup, price and notice URLs are kept; the group's later {@link #load()} loads the ad with the markup. */
    public void recordBid(String adm, Double price, String winUrlsJson, String lossUrlsJson) {
        // The win list goes to failUrlsJson and the loss list to trackingUrlsJson. reportPrice and
        // reportAuction read exactly these two fields.
        bidAdm = adm;
        failUrlsJson = winUrlsJson;
        trackingUrlsJson = lossUrlsJson;
        setEcpm(price);
    }

    /** The bid's failure is handled once. */
    public void markActive() {
        loaded = true;
    }

    /** The bid failed: the loader's load counts as failed with the reason. */
    public void dispatchRequest(String message) {
        // The load state is set to STATE_LOADING before the listener hears the failure message.
        setLoadState(STATE_LOADING);
        listener.onAdFailed(message);
    }

    /** No server bidding: the unit loads as a waterfall unit. */
    public void resetLimit() {
        // The price is cleared together with the markup and both URL lists. buildAdSlot then
        // attaches no bid, and neither notice method sends anything.
        bidAdm = null;
        trackingUrlsJson = null;
        failUrlsJson = null;
        setEcpm((Double) null);
    }

    @Override
    public void onLoaderPrepared(AdLoader winner) {
        // The winner's price is stored before the base class is told about the winner.
        size = winner == null ? 0 : winner.getBidValue();
        super.onLoaderPrepared(winner);
    }

    /** The unit's price and the runner-up's (cents), for the exposure log. */
    public int getSize() {
        return getBidValue();
    }

    public int getMargin() {
        // Gives 0 when no bid loader is set.
        return bidLoader == null ? 0 : bidLoader.getBidValue();
    }

    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    public void applyBiddingParams(AdSlot.Builder builder) {
        if(AdConfigManager2.getInstance().isPriceOverrideEnabled()) {
            // With override on, the SDK gets the prime code id and the load sequence. Otherwise
            // nothing is added to the builder, and only log text is built.
            String bid_and_rit = StringDecryptor.decrypt("")+codeId+StringDecryptor.decrypt("")+primeRit+StringDecryptor.decrypt("")+adloadSeq;
            builder.setPrimeRit(primeRit);
            builder.setAdloadSeq(adloadSeq);
        }else {
            String bid_and_rit = StringDecryptor.decrypt("")+codeId+StringDecryptor.decrypt("");
        }
    }

    public AdSlot buildAdSlot() {
        // The app screen size in pixels is the default request size. The express view size is the
        // same size converted to dp, so 1080×1920 px at density 3 becomes 360×640 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        // One vertical ad with deep links, carrying the user id and custom data as media extra.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth),
                        SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getCustomData())
                .setOrientation(TTAdConstant.VERTICAL);

        // 应用实时竞价参数
        applyBiddingParams(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // Attaching the markup makes the SDK load the ad that won the bid. Without it the request
        // is an ordinary one for codeId.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // 处理开屏广告特殊尺寸需求
        if (this.getAdSourceType() == AdSourceType.SPLASH && this.adCallback != null) {
            // Splash units size the request to their container. Without a callback or container,
            // the screen-size defaults set above stay in place.
            ViewGroup container = this.adCallback.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();

                // A container that has not been laid out yet reports 0 width or height. The screen
                // size is then used instead.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(
                            SizeUtils.px2dp(width),
                            SizeUtils.px2dp(height)
                    );
                } else {
                    // 使用默认尺寸
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(
                            SizeUtils.px2dp(screenWidth),
                            SizeUtils.px2dp(screenHeight)
                    );
                }
            }
        }

        return builder.build();
    }

    public JSONObject parseResponse(Object response) throws Throwable {
        long startTime = System.currentTimeMillis();
        // The response is converted under a decrypted key. A non-null result that is not a
        // JSONObject makes the cast below throw, and the caller must handle that.
        Object decoded = JsonConverter.convert(StringDecryptor.decrypt(""), response);
        long endTime = System.currentTimeMillis();
        // A null conversion gives null. The elapsed milliseconds only go into the log text.
        JSONObject result = decoded != null ? (JSONObject) decoded : null;
        String logMessage = StringDecryptor.decrypt("")
                + StringDecryptor.decrypt(decoded != null ? "" : "")
                + StringDecryptor.decrypt("")
                + (endTime - startTime)
                + StringDecryptor.decrypt("");
        return result;
    }
}
