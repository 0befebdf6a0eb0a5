/*
 * Loads one express banner through the ad SDK, renders it, and puts its view into the container
 * that the AdCallback supplies. loadAd builds a slot sized from that container's width, keeps only
 * the first non-empty load result in expressAd, builds interactionListener, and starts rendering;
 * a successful render reports onAdLoaded. showAd must run after a load, since it returns early
 * while expressAd is null or its view already has a parent. Load and render failures, like
 * onDestroy, destroy the ad and clear expressAd, so later showAd calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ExpressBannerAd extends AbstractBiddingAd {

    /**
     * Counts load callbacks that carry ads; only the call that raises it from zero to one is used,
     * and nothing here resets it.
     */
    public final AtomicInteger loadCount = new AtomicInteger(0);
    /**
     * Counts onAdShow callbacks so the listener hears about the first show only.
     */
    public final AtomicInteger showCount = new AtomicInteger(0);
    /**
     * Height passed to setExpressViewAcceptedSize; nothing in this class changes it from 0.
     */
    public int adHeight = 0;
    public TTNativeExpressAd expressAd;
    /**
     * Kept after loading so showAd can attach the same callbacks again before adding the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressBannerAd(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem config,
                           AdListener3 callback, AdCallback container, String tag) {
        super(context, slot, config, callback, container, tag);
    }

    @Override
    public void loadAd() {
        
        AdSlot tmpAdSlot = buildAdSlot4();
        createAdNative2().loadBannerExpressAd(tmpAdSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                
                // A null or empty result is dropped without reporting a failure and without
                // touching loadCount.
                if (null == list || list.size() == 0) {
                    return;
                }
                int incrementAndGet = loadCount.incrementAndGet();

                // Only the first load result is used
                if (incrementAndGet > 1) {
                    return;
                }

                expressAd = list.get(0);

                applyExtraMap(expressAd.getMediaExtraInfo());

                // The host refresh interval is in seconds; for example, 30 becomes 30000 in
                // setSlideIntervalTime, while 0 or less leaves the slide interval unset.
                if (AppBootstrap.getHostConfig() != null &&
                        AppBootstrap.getHostConfig().getRefreshInterval() > 0) {
                    int adIntervalTime = AppBootstrap.getHostConfig().getRefreshInterval();
                    if (adIntervalTime > 0) {
                        // Interval is configured in seconds
                        expressAd.setSlideIntervalTime(adIntervalTime * 1000);
                    }
                }

                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        int incrementAndGet = showCount.incrementAndGet();

                        // Only the first show is reported
                        if (incrementAndGet > 1) {
                            return;
                        }

                        // The first show clears the loaded and paused flags, which this class does
                        // not declare.
                        loaded = false;
                        paused = false;
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        if (ExpressBannerAd.this.listener != null) {
                            // The failure text joins the SDK code and message with a separator,
                            // and onDestroy then clears expressAd.
                            ExpressBannerAd.this.listener.onAdFailed(i + StringDecoder.decode("") + s);
                        }
                        onDestroy();
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The outcome of render arrives later through onRenderSuccess or onRenderFail
                // above.
                expressAd.render();
            }

            @Override
            public void onError(int code, String msg) {
                // Load errors are reported in the same code, separator, message form before the ad
                // is released.
                ExpressBannerAd.this.listener.onAdFailed(code + StringDecoder.decode("") + msg);
                onDestroy();
            }
        });
    }

    public JSONObject getBannerJson() throws Throwable {
        return parseResponse(expressAd);
    }

    @Override
    public void showAd(Activity container) {
        // Once the view has been added it has a parent, so this check stops a second addView of
        // the same view.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        AdCallback adCallback = ExpressBannerAd.this.adCallback;
        if (adCallback == null || adCallback.getContainer() == null) {
            return;
        }
        expressAd.setDownloadListener(new AdDownloadListener(this));
        expressAd.setExpressInteractionListener(interactionListener);
        // Picking a dislike reason removes the banner from its parent and reports onAdClosed;
        // onShow and onCancel do nothing.
        expressAd.setDislikeCallback(container, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                if (expressAd != null) {
                    ScreenUtils2.removeFromParent(expressAd.getExpressAdView());
                }
                if (ExpressBannerAd.this.listener != null) {
                    ExpressBannerAd.this.listener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        ExpressBannerAd.this.adCallback.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the SDK ad is destroyed and the reference is cleared,
        // which makes showAd return early afterwards.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object getBannerData() throws Throwable {
        return getBannerJson();
    }

    /**
     * Width is in dp and defaults to 320 when there is no container or it has not been laid out
     * yet; for example, 1080 px minus 24 px padding on each side gives 1032 px, which px2dp turns
     * into 344 dp on a density of 3.
     */
    public final AdSlot buildAdSlot4() {
        int width = 320;
        if (ExpressBannerAd.this.adCallback != null && ExpressBannerAd.this.adCallback.getContainer() != null) {
            ViewGroup container = ExpressBannerAd.this.adCallback.getContainer();
            int viewWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (viewWidth > 0) {
                width = SizeUtils.px2dp(viewWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, adHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm is attached to the slot, so the load uses that bid response.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBiddingParams(builder);
        return builder.build();
    }

    @Override
    public String getRequestId() {
        // The bidding token is requested with a newly built slot, so it reflects the container
        // width and bid fields at the time of the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 1);
    }
}
