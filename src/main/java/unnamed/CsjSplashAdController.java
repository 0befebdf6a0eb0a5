/*
 * Loads a splash ad through the open-ad SDK, reports its events to the shared AdListener3 and
 * shows it inside the host view from adCallback. loadAd builds the request with buildSplashSlot
 * and then waits for SDK callbacks. Only render success stores splashAd, fires onAdLoaded and
 * wires the show, click and close listener. getLoadedAd, showAd and the bidding getters all read
 * that field. In icon mode, showAd also binds a SplashClickEyeHelper and registers with the
 * SplashClickEyeManager singleton. That singleton's ready and showing state is shared with the
 * close handling here and with the helper's own callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * A bidding-capable splash ad controller; its render-success callback runs before showAd can do
 * anything.
 */
public class CsjSplashAdController extends AbstractBiddingAd {

    /**
     * Read once from the position config. It picks the custom slot-sizing path, turns on click-eye
     * binding in showAd and enables the close-time dismiss and debug toast.
     */
    public final boolean useIcon;
    /**
     * Stays null until bindClickEye runs in icon mode, so showDebugToast checks it before use.
     */
    public SplashClickEyeManager splashClickEyeManager;

    /**
     * Replaced on every bindClickEye call and also registered as the SDK's click-eye listener for
     * that ad.
     */
    public SplashClickEyeHelper clickEyeHelper;

    /**
     * 用于判定广告是否可用的关键参数
     */
    public CSJSplashAd splashAd;

    /**
     * Only useIcon is captured here; everything else goes to the base class.
     */
    public CsjSplashAdController(Context context, AdSlot3 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdCallback adContainer, String slotCode) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, slotCode);
        useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Icon mode builds its own slot, while other modes use the base buildAdSlot. For example, a
     * laid-out host view of 720x1280 requests 720x1280. An unmeasured view (width 0) requests the
     * app screen size. A null host view keeps the 1080x1920 default.
     */
    public final AdSlot buildSplashSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            // 1080x1920 is the fallback size, kept whenever adCallback has no host view.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(getCodeId()).setImageAcceptedSize(1080, 1920);
            ViewGroup hostView = adCallback.getView();
            if (hostView != null) {
                int w = hostView.getWidth();
                int h = hostView.getHeight();
                // Both sizes must be positive, because a view that has not been laid out yet
                // reports 0.
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when a bidding response is present; an empty or
            // null bidAdm sends a plain request.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // Base-class bidding parameters are applied after the bid payload and before build, so
            // they act on the finished builder.
            applyBiddingParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
        return adSlot;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildSplashSlot();
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851384731L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                // The request is marked finished before failure is reported. The message is the
                // SDK error code, a separator and the SDK message.
                markFinished();
                listener.onAdFailed(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                String logMessage = getTag() + StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851384732L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd csjSplashAd) {
                long startTime = System.currentTimeMillis();
                String logMessage = getTag() + StringDecoder.decode("");
                // The ad is stored before onAdLoaded, so a listener that immediately calls
                // getLoadedAd or showAd sees it.
                splashAd = csjSplashAd;
                applyExtraMap(csjSplashAd.getMediaExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // 4: download-type interaction
                if (csjSplashAd.getInteractionType() == 4) {
                    // The download listener is attached only for interaction type 4 and gets this
                    // controller as its owner.
                    csjSplashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdController.this));
                }
                // Show, click and close events are wired only after render success, so they never
                // fire for an ad that failed to render.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        String logMessage = getTag() + StringDecoder.decode("");
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1722851384731L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        String logMessage = getTag() + StringDecoder.decode("");
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1722851384731L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        long startTime = System.currentTimeMillis();
                        String closeLog = getTag() + StringDecoder.decode("") + closeType;
                        showDebugToast();
                        if (closeType == 1) {
                            String reasonLog = getTag() + StringDecoder.decode("");
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            String reasonLog = getTag() + StringDecoder.decode("");
                            if (listener != null) {
                                listener.onAdTimeOver();
                                listener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            String reasonLog = getTag() + StringDecoder.decode("");
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        } else {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }

                        // In icon mode, when the click-eye overlay is not showing, the manager is
                        // dismissed here. When it is showing, the helper's onSplashClickEyeClose
                        // dismisses it later.
                        boolean splashShowing = SplashClickEyeManager.getInstance().isShowing();
                        if (useIcon && !splashShowing) {
                            SplashClickEyeManager.getInstance().dismiss();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1722851384731L) {
                            System.out.println(endTime - startTime + "");
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851384732L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                markFinished();
                listener.onAdFailed(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                String logMessage = getTag() + StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851384732L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        }, 5000);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && adCallback != null && adCallback.getView() != null) {
            // The splash view must be placed in the container first, because bindClickEye then
            // reads it back through getSplashView.
            splashAd.showSplashView(adCallback.getView());
            if (useIcon) {
                String logMessage = StringDecoder.decode("");
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                String logMessage = StringDecoder.decode("");
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public Object getLoadedAd() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
        return splashAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
        return AdSourceType.SPLASH;
    }

    /**
     * Parses the stored ad, which is still null before render success.
     */
    public JSONObject getBiddingJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
        return parseResponse(splashAd);
    }

    @Override
    public Object getBiddingInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
        return getBiddingJson();
    }

    @Override
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
        // 3: splash ad type
        return TTAdSdk.getAdManager().getBiddingToken(buildSplashSlot(), true, 3);
    }

    /**
     * A toast appears only when debug is on, icon mode is set, a manager has been registered and
     * no click-eye overlay is showing. In non-icon mode only a message is built.
     */
    public final void showDebugToast() {
        long startTime = System.currentTimeMillis();
        if (useIcon && splashClickEyeManager != null) {
            boolean showing = splashClickEyeManager.isShowing();
            String message = StringDecoder.decode("") + showing;
            if (DebugFlags.isDebug()) {
                if (!showing) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!useIcon) {
            String logMessage = StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Returns early for a null ad or splash view. Otherwise it creates the helper with the host
     * container and full-screen flag from adCallback. The helper is set on the SDK before the ad
     * is registered with the manager singleton.
     */
    public final void bindClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {
        long startTime = System.currentTimeMillis();
        if (splashAd == null || splashView == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851384732L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        clickEyeHelper = new SplashClickEyeHelper(activity, splashAd, adCallback.getView(), splashView, adCallback.isFullScreen());
        splashAd.setSplashClickEyeListener(clickEyeHelper);
        splashClickEyeManager = SplashClickEyeManager.getInstance();
        // The activity's decor view is registered together with the splash view; the manager
        // instance is shared process-wide.
        splashClickEyeManager.register(splashAd, splashView, activity.getWindow().getDecorView());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851384732L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Receives the SDK's click-eye callbacks for one ad and, for full-screen placements only, runs
     * the manager's shrink animation into the stored container.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        public static final String TAG = StringDecoder.decode("");

        /**
         * The activity is held softly, so showClickEye can find it cleared and must check for
         * that.
         */
        public SoftReference<Activity> activityRef;

        public View view;

        public CSJSplashAd splashAd;

        public ViewGroup container;

        /**
         * Copied from adCallback.isFullScreen() at bind time; showClickEye checks it before
         * animating.
         */
        public boolean fullScreen = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean fullScreen) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.fullScreen = fullScreen;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            String logMessage = StringDecoder.decode("");
            SplashClickEyeManager.getInstance().setReady(true);
            showClickEye(splashAd);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851384732L) {
                System.out.println(endTime - startTime + "");
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            String logMessage = StringDecoder.decode("");
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            splashClickEyeManager.isShowing();
            splashClickEyeManager.dismiss();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851384732L) {
                System.out.println(endTime - startTime + "");
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            String logMessage = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851384732L) {
                System.out.println(endTime - startTime + "");
            }
        }

        /**
         * Stops if the activity has been reclaimed, no ad was stored or there is no container. The
         * stored ad is what gets checked, but onComplete uses the splashAd argument.
         */
        public final void showClickEye(final CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null || this.splashAd == null || container == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851384732L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }

            // 仅全屏广告进行点睛广告
            if (!fullScreen) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851384732L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }

            // Progress updates are ignored. On completion the SDK's click-eye view is shown in the
            // stored container, and only then is the manager dismissed.
            SplashClickEyeManager.getInstance().attachClickEye(view, container, new SplashClickEyeManager.ClickEyeCallback() {
                @Override
                public void onProgress(int progress) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722851384732L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onComplete() {
                    long startTime = System.currentTimeMillis();
                    splashAd.showSplashClickEyeView(getContainer());
                    SplashClickEyeManager.getInstance().dismiss();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722851384732L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851384732L) {
                System.out.println(endTime - startTime + "");
            }
        }

        /**
         * Returns the host container given at construction, which the completion callback uses as
         * the click-eye target.
         */
        public ViewGroup getContainer() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851384732L) {
                System.out.println(endTime - startTime + "");
            }
            return container;
        }
    }
}
