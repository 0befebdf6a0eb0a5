/*
 * Wraps the SDK's native express ad behind the inherited adapter base class. loadAd builds a
 * NativeExpressAD sized to the host container and requests one ad. Its listener stores the first
 * returned view, reports that view's price and extras, marks the adapter loaded, and forwards
 * load, exposure, click and close events to the inherited listener. showAd later renders that
 * stored view inside a centered FrameLayout added to the callback's container, and registers
 * destroyAdView for teardown. The adView field is the shared state: it stays null until a
 * non-empty load arrives, and showAd, destroyAdView, reportLoaded and sendFeedback each skip their
 * work while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as listener, adCallback, context, pendingBid,
 * winPrice and loaded, come from the superclass.
 */
public class NativeExpressAdWrapper extends GdtRewardVideoAdapter {
    /**
     * Written only by setAdView from onADLoaded, so it holds the first view of the most recent
     * successful load, or null before any.
     */
    public NativeExpressADView adView;

    /**
     * Passes every argument to the superclass unchanged; this class adds no setup of its own.
     */
    public NativeExpressAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener,   AdCallback adCallback, String positionId) {
        super(context, adSlot, positionConfig, listener,   adCallback, positionId);
    }

    /**
     * Returns true in every case, whether or not a view has loaded; it reads neither adView nor
     * the loaded flag.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Builds the listener first, then picks the context, computes the width, creates the ad and
     * requests it. Results arrive later through the listener callbacks, not through this method's
     * return.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        final NativeExpressAD.NativeExpressADListener adListener =
                new NativeExpressAD.NativeExpressADListener() {
                    // Called when the request yields no ad. The adapter is dismissed before the
                    // failure is reported, so the failure handler runs after dismissAd has
                    // finished.
                    @Override
                    public void onNoAD(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForNoAd(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");

                        sendTrackingUrl("", 0, 3);
                        dismissAdOnNoAd(NativeExpressAdWrapper.this);
                        // The failure text joins the SDK error code and error message into one
                        // string, so handlers receive both in a single argument.
                        reportFailure(NativeExpressAdWrapper.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // The list holds the views returned for the request; loadAD(1) asks for one,
                    // and only index 0 is used even if more arrive.
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForLoaded(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");

                        // A null or empty list only dismisses the adapter; this path does not call
                        // reportFailure, so no failure message reaches the handler here.
                        if (adList != null && !adList.isEmpty()) {
                            setAdView(NativeExpressAdWrapper.this, adList.get(0));
                            // Bound data may be null, and the price is then not reported at all
                            // rather than reported as zero.
                            AdData adData = getAdView(NativeExpressAdWrapper.this).getBoundData();
                            if (adData != null) {
                                reportPrice(adData.getECPM(), adData.getECPMLevel());
                            }
                            
                            // Extras are applied from the stored view before the loaded flag is
                            // set, so they are in place when the listener is told about the load.
                            applyExtras(getAdView(NativeExpressAdWrapper.this).getExtraInfo());
                            // The flag is set before onAdLoaded fires, so a listener that checks
                            // it from inside the callback sees true.
                            setLoaded(NativeExpressAdWrapper.this, true);
                            
                            // The check and the call go through different accessors, but both read
                            // the same listener field, so the null check guards the call.
                            if (getListenerForLoaded(NativeExpressAdWrapper.this) != null) {
                                getListenerForLoad(NativeExpressAdWrapper.this).onAdLoaded();
                            }
                        } else {
                            dismissAdOnEmpty(NativeExpressAdWrapper.this);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // A render failure only reads the tag. adView stays stored and no failure is
                    // reported, so callers get no signal from this path.
                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForRenderFail(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Rendering starts from showAd, so this fires after showAd has called render;
                    // it only reads the tag.
                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForSuccess(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Exposure is forwarded as onExposure when a listener is set; the check and
                    // the call read the same field.
                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForExposure(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");

                        if (getListenerForExposed(NativeExpressAdWrapper.this) != null) {
                            getListenerForExposure(NativeExpressAdWrapper.this).onExposure();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Clicks reach onAdClicked only when a listener is set; both accessors return
                    // ad.listener.
                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForClick(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");

                        if (getListenerForClick(NativeExpressAdWrapper.this) != null) {
                            getListener(NativeExpressAdWrapper.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Closing forwards onAdClosed but does not destroy the view here; destruction
                    // runs only through the callback given to AdViewHelper in showAd.
                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForClosed(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");

                        if (getListenerForClosed(NativeExpressAdWrapper.this) != null) {
                            getListenerForClose(NativeExpressAdWrapper.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Leaving the app only reads the tag and forwards nothing to the listener.
                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        long startTime = System.currentTimeMillis();
                        getAdCodeForLeave(NativeExpressAdWrapper.this);
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851384524L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };

        // Prefers the inherited activity and falls back to the constructor's context when none is
        // available.
        Context adContext = getActivity();
        if (adContext == null) {
            adContext = context;
        }
        // A width in dp, used when there is no container or it has not been measured yet.
        int defaultNativeExpressAdWidth = 320;

        if (adCallback != null && adCallback.getContainer() != null) {
            ViewGroup adContainer = adCallback.getContainer();
            // Usable width is the measured width minus horizontal padding, in pixels. For example,
            // 1080 px with 24 px padding on each side gives 1032 px, and px2dp at density 3.0
            // turns that into 344 dp. A container that is not yet laid out reports 0, so the 320
            // default stays.
            int containerWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (containerWidth > 0) {
                defaultNativeExpressAdWidth = SizeUtils.px2dp(containerWidth);
            }
        }

        NativeExpressAD ad;
        // TextUtils.isEmpty is true for both null and "", so either value picks the constructor
        // without a bid token.
        if (TextUtils.isEmpty(pendingBid)) {
            // The height is AUTO_HEIGHT, so only the width is fixed and the SDK sizes the height
            // to the creative.
            ad = new NativeExpressAD(adContext, new ADSize(defaultNativeExpressAdWidth, ADSize.AUTO_HEIGHT), getCodeId(), adListener);
        } else {
            ad = new NativeExpressAD(adContext, new ADSize(defaultNativeExpressAdWidth, ADSize.AUTO_HEIGHT), getCodeId(), adListener, pendingBid);
        }
        // Video creatives are set to play muted; the policy value is passed to the SDK as is.
        ad.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Asks for one ad, which matches onADLoaded reading only the first list entry.
        ad.loadAD(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing unless a view has loaded, is not already attached, and both adCallback and its
     * container exist; in any other case the call is silently skipped.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The parent check stops a second showAd from adding the same view again, since Android
        // throws IllegalStateException when adding a view that already has a parent.
        if (adView != null && adView.getParent() == null && adCallback != null) {
            ViewGroup adContainer = adCallback.getContainer();
            if (adContainer != null) {
                // render is called before the view is attached; the result arrives later in
                // onRenderSuccess or onRenderFail.
                adView.render();
                // The wrapper fills the container's width, wraps its height and is centered, so a
                // narrower ad view sits in the middle.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper is built from the activity argument, not from the context used at
                // load time.
                FrameLayout container = new FrameLayout(activity);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;

                adContainer.addView(container, layoutParams);

                // Fresh params for the ad view itself, which wraps both dimensions and is centered
                // inside the wrapper.
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;

                container.addView(adView, layoutParams);
                // The helper receives the wrapper, the view and a callback to destroyAdView, so it
                // decides when the SDK view is destroyed.
                AdViewHelper.attachView(container, adView, () -> destroyAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing when no ad has loaded. adView is not cleared afterwards, so the field still
     * points at the destroyed view.
     */
    private void destroyAdView() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Converts the stored view with the inherited toJsonObject. Before any successful load, adView
     * is null and null is what gets passed.
     */
    public JSONObject getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = toJsonObject(adView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return extraJson;
    }

    /**
     * Returns the same object as getExtraJson, typed as Object for the overridden signature.
     */
    @Override
    public Object getJsonResult() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = getExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return extraJson;
    }

    /**
     * Sends the SDK win notice carrying the inherited winPrice. It is skipped when no view has
     * loaded.
     */
    @Override
    public void reportLoaded() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends the SDK loss notice with the winning network name and its price. It is skipped when no
     * view has loaded. The second argument is passed to the SDK as the fixed value 1.
     */
    @Override
    public void sendFeedback(String adn, int winCPM) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            String logMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + getCodeId() + StringDecoder.decode("") + adn + StringDecoder.decode("") + winCPM;

            adView.sendLossNotification(winCPM, 1, adn);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * These static listener accessors let the anonymous listener reach the adapter's inherited
     * listener field. All of them return that one field unchanged, so any of them may be used for
     * a null check.
     */
    public static AdListener3 getListenerForClick(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * These tag getters each return getTag unchanged; the listener callbacks call them at the
     * start of every event.
     */
    public static String getAdCodeForClick(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getListenerForExposure(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getListenerForExposed(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getAdCodeForExposure(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Routes the joined error string to the inherited handleFailure on the given adapter.
     */
    public static void reportFailure(NativeExpressAdWrapper ad, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ad.handleFailure(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getListener(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getAdCodeForNoAd(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Calls the inherited dismissAd; used by onNoAD for the no-ad case.
     */
    public static void dismissAdOnNoAd(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        ad.dismissAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stored view, which is null before any successful load.
     */
    public static NativeExpressADView getAdView(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView view = ad.adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    /**
     * Stores the view on the given adapter and returns the same reference, so callers can chain on
     * it.
     */
    public static NativeExpressADView setAdView(NativeExpressAdWrapper ad, NativeExpressADView adView) {
        long startTime = System.currentTimeMillis();
        ad.adView = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return adView;
    }

    public static String getAdCodeForLoaded(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Writes the inherited loaded flag and returns the value written.
     */
    public static boolean setLoaded(NativeExpressAdWrapper ad, boolean loaded) {
        long startTime = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    public static String getAdCodeForSuccess(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getListenerForLoad(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getListenerForLoaded(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getAdCodeForRenderFail(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getAdCodeForLeave(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getAdCodeForClosed(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.getTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener3 getListenerForClosed(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener3 getListenerForClose(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Calls dismissAd in the same way as dismissAdOnNoAd, but only for the null-or-empty list case
     * in onADLoaded.
     */
    public static void dismissAdOnEmpty(NativeExpressAdWrapper ad) {
        long startTime = System.currentTimeMillis();
        ad.dismissAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384524L) {
            System.out.println(elapsed + "");
        }
    }
}
