package unnamed;

import android.content.Context;

import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * The loader base of the networks' reward/interstitial/splash loaders: an {@link AdLoader} under its other name.
 * The networks' loaders name some of {@link AdLoader}'s hooks differently; each such name hands on to the hook it
 * stands for.
 */
public abstract class BaseRewardAd extends AdLoader {
    public BaseRewardAd(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem configItem,
                        AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, source, configItem, listener, adCallback, positionId);
    }

    // ---- the ad format: getAdSourceType() under the loaders' names

    @Override
    public AdSourceType getAdSourceType() {
        return getSourceType();
    }

    public AdSourceType getSourceType() {
        return getSourceType2();
    }

    public AdSourceType getSourceType2() {
        return getSourceType3();
    }

    public AdSourceType getSourceType3() {
        return getSourceType4();
    }

    public AdSourceType getSourceType4() {
        return AdSourceType.OTHER;
    }

    // ---- the SDK's ad object (for the bid and fill reports): getAdInfo() under the loaders' names

    @Override
    public Object getAdInfo() throws Throwable {
        return getBidInfo();
    }

    public Object getBidInfo() throws Throwable {
        return getReportInfo();
    }

    public Object getReportInfo() throws Throwable {
        return getData();
    }

    public Object getData() throws Throwable {
        return getAdData();
    }

    public Object getAdData() throws Throwable {
        return getExtraData();
    }

    public Object getExtraData() throws Throwable {
        return getJsonResult();
    }

    public Object getJsonResult() throws Throwable {
        return getBiddingInfo();
    }

    public Object getBiddingInfo() throws Throwable {
        return getBannerData();
    }

    public Object getBannerData() throws Throwable {
        return getLoadedAd();
    }

    public Object getLoadedAd() {
        return null;
    }

    // ---- bid win and loss notices, fill details

    /** Win: the network's own notice hook. */
    @Override
    public void reportBidSuccess(AdLoader second) {
        onLoaderSet(second);
        notifyWinPrice();
    }

    /** Loss: the network's own notice hook. */
    @Override
    public void reportBidFail(AdLoader winner) {
        onLoaderPrepared(winner);
    }

    @Override
    public void reflectBidInfo() {
        reportExtras();
    }

    public void onLoaderSet(AdLoader second) {
        bidLoader = second;
    }

    public void onLoaderPrepared(AdLoader winner) {
        adLoader = winner;
        reportAuction();
    }

    /** Sends the loss notice of a server bid. */
    public void reportAuction() {
    }

    /** Sends the win-price notice of a server bid. */
    public void notifyWinPrice() {
        reportWinPrice();
    }

    public void reportWinPrice() {
        reportPrice();
    }

    /** Sends the win notice with the price paid (the in-house loaders' name). */
    public void reportPrice() {
    }

    public void reportExtras() {
        fillAdInfo();
    }

    /** Reads the fill details (app, advertiser, description) out of the SDK's ad object. */
    public void fillAdInfo() {
        applyJsonConfig();
    }

    /** The in-house loaders' name of {@link #fillAdInfo}: the fill details out of the ad's JSON. */
    public void applyJsonConfig() {
    }

    // ---- the in-house loaders' server bid (AbstractAdWrapper)

    /** The winner this unit lost to, and the runner-up it won against. */
    public AdLoader adLoader;
    public AdLoader bidLoader;
    /** The kind of ad the unit's notices are about, and the unit's code on the ad server. */
    public final int statType = configItem == null ? 0 : configItem.getAdType();
    public final String eventCode = configItem == null ? null : configItem.getAdId();
    /** The unit's place in its position's list, and its load state. */
    public int position;
    public int statusCode;
    /** The price the unit's win notice names. */
    public double price;
    /** The bid's answer: its name, price, label and tag. */
    public String name;
    public Double ecpmValue;
    public String label;
    public String tag;
    /** The bid's failure was handled. */
    public boolean sent;

    @Override
    public void setIndex(int index) {
        super.setIndex(index);
        position = index;
    }

    @Override
    public void setLoadState(int state) {
        super.setLoadState(state);
        statusCode = state;
    }

    public int getPosition() {
        return position;
    }

    /** When the loader was made. */
    public long getTime() {
        return getTimestamp();
    }

    /** The unit's source. */
    public String getLoader() {
        return getSourceName();
    }

    public Object getSessionParams() {
        return getSessionId();
    }

    /** Why the unit last failed, if it did. */
    public String getStatusText() {
        return getLastError() == null ? null : getLastError().getMessage();
    }

    public void setBidPrice(double price) {
        this.price = price;
    }

    /** The SDK can't bid yet: the load fails as any load of a source that is not ready. */
    public void handleNotReady() {
        super.startLoad();
    }

    public void prepareSend() {
        sent = true;
    }

    /** The bid failed: the unit loses with that reason. */
    public void enqueue(String reason) {
        reportBidFailure(-1, reason);
    }

    /** The bid's answer: the unit's price. */
    public void sendStatistics(String name, Double ecpm, String label, String tag) {
        setEcpm(ecpm);
    }

    /** Price (cents) the unit's notices name. */
    public int getRandomEcpm() {
        return getBidValue();
    }

    /** True when the unit takes part in bidding. */
    public boolean isBiddingMode() {
        return isBidding();
    }

    // ---- abilities the loaders declare

    public boolean isSupported() {
        return true;
    }

    /** A load needs an activity (the SDK builds its ad on one). */
    public boolean isActivityAvailable() {
        return true;
    }

    public boolean isSupportDownload() {
        return false;
    }

    public boolean isSupportVideoPreload() {
        return false;
    }

    public boolean isAdReady() {
        return false;
    }

    public boolean isAdAvailable() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean canShow() {
        return false;
    }

    public boolean canShowVideo() {
        return false;
    }

    public boolean canShow3() {
        return false;
    }

    public boolean canShow5() {
        return false;
    }

    public boolean isAdShowable() {
        return false;
    }

    public boolean supportsBidding() {
        return false;
    }

    public boolean isSupportBidding() {
        return false;
    }

    public boolean isReadyToShow() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }

    /** The SDK is ready when the unit is supported. */
    @Override
    public boolean canLoad() {
        return super.canLoad() && isSupported();
    }

    // ---- the ad's own render hooks and exposure

    public INativeAdRender wrapNativeRender(INativeAdRender innerRender) {
        return innerRender;
    }

    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender innerRender) {
        return innerRender;
    }

    /** The ad was exposed. */
    public void onAdShow() {
    }

    /** Show of a loader that keeps a native ad: the ad goes to the container. */
    @Override
    protected void showAd(android.app.Activity activity) {
        notifyAttached();
    }

    /** The screen that shows the ad was created. */
    public void onActivityCreated(android.app.Activity activity) {
    }

    /** The loaded native ad (texts, pictures, click views), handed to the container on show. */
    public PendingCall<?> pendingCall;

    /** Show of a native ad: the container becomes the ad's view, which the network registers (and exposes). */
    public void notifyAttached() {
        android.view.ViewGroup container = adCallback == null ? null : adCallback.getContainer();
        if (pendingCall != null && container != null) {
            pendingCall.bindView(container, container);
        }
    }

    /** The user id the reward is verified for: this device's id. */
    public String getUserId() {
        Context app = context == null ? null : context.getApplicationContext();
        return app instanceof android.app.Application ? AppBootstrap.getDeviceInfo((android.app.Application) app) : "";
    }

    /** Extra data handed to the network with a reward: the loader's position. */
    public String getCustomData() {
        return positionId;
    }

    // ---- freeing the SDK's ad: destroy() under the loaders' names

    @Override
    public void destroy() {
        super.destroy();
        onDestroy();
    }

    public void onDestroy() {
        destroyAd();
    }

    public void destroyAd() {
    }
}
