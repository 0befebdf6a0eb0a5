/*
 * Wraps one splash ad: loadSplash asks CacheFacade for an AdProvider, handleLoaded stores it in
 * adObject and tells the listener, and show attaches interaction callbacks and adds the provider's
 * view to the container from adCallback. The pause, resume and destroy calls and getJsonConfig are
 * forwarded to adObject once it exists. A large set of static accessors read the inherited
 * listener, adId, adName and adType fields or call inherited setters, and the anonymous callbacks
 * reach the outer instance only through them. Call order matters: show can only display after a
 * successful load has set adObject, otherwise it reports onAdFailed. Most methods time themselves
 * and print the elapsed milliseconds only above a fixed threshold, which never alters what they
 * return.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Splash-type subclass of AbstractAdWrapper; context, listener, adCallback, ecpm, adId, adName and
 * adType all come from the superclass, and this class adds only the loaded provider.
 */
public class SplashAd2 extends AbstractAdWrapper {

    /**
     * Null until handleLoaded stores the provider through setAdObject; show, onDestroy, onResume,
     * onPause and getJsonConfig each check it for null before use.
     */
    public AdProvider adObject;

    /**
     * Hands every argument to the superclass unchanged; adObject starts null, so nothing can be
     * shown until loadSplash succeeds.
     */
    public SplashAd2(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdCallback callback, String title) {
        super(context, slot, configItem, listener, callback, title);
    }

    /**
     * Static accessor that returns the listener field of the given instance; the anonymous
     * callbacks call it and its siblings with SplashAd2.this, so a null argument throws
     * NullPointerException.
     */
    public static AdListener3 getListener(SplashAd2 splashAd) {
        // Timing pattern shared by nearly every method here: take the clock, do the one real step,
        // and compute the difference.
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds only when it exceeds this fixed threshold; the value was
        // already read, so the result is the same either way.
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns the same listener field as getListener; onAdError casts its result to AdCallback3
     * after the instanceof check on getViewListener.
     */
    public static AdListener3 getFallbackListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns adId; getAdIdOnClose, getAdIdForVideo, getAdIdForFail, getAdIdForLoad,
     * getAdIdForShow and getAdIdForLoaded read the same field.
     */
    public static String getAdId(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns adName; the name-reading accessors below differ only in their names and timing
     * threshold.
     */
    public static String getAdName(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getClickAdName(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getCloseAdName(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns adType; every getAdType variant further down reads this same field.
     */
    public static String getAdType(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Another view of listener; onAdShow tests this one for null and then calls getListener, and
     * both read the same field, so the check guards the call.
     */
    public static AdListener3 getCloseListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; onAdError calls onAdFailed on it when the listener is not an AdCallback3.
     */
    public static AdListener3 getSkipListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdTypeForClose(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static AdListener3 getVideoListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdIdOnClose(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; onAdClicked null-checks this and then calls through getClickCallback,
     * which reads the same field.
     */
    public static AdListener3 getClickListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdTypeOnClick(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; onAdClosed uses it as the null guard for the close and onAdClosed calls.
     */
    public static AdListener3 getShowListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdIdForVideo(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Passes the text to the inherited setTitle; onFail uses it to record the load error code and
     * message.
     */
    public static void setAdTitle(SplashAd2 splashAd, String title) {
        long start = System.currentTimeMillis();
        splashAd.setTitle(title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Passes the text to the inherited setSubtitle; onAdError uses it to record the show error
     * code and message.
     */
    public static void setAdSubtitle(SplashAd2 splashAd, String subtitle) {
        long start = System.currentTimeMillis();
        splashAd.setSubtitle(subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns listener; onAdClosed calls onAdClosed on it right after close().
     */
    public static AdListener3 getCloseCallback(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdNameForSkip(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdIdForFail(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; onAdClosed calls close() on it before onAdClosed.
     */
    public static AdListener3 getVideoCallback(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdIdForLoad(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdNameForFail(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; handleLoaded null-checks this before calling onAdLoaded through
     * getLoadedListener, the same field.
     */
    public static AdListener3 getLoadListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; onAdError tests it with instanceof AdCallback3 to choose between onError
     * and onAdFailed.
     */
    public static AdListener3 getViewListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdTypeForLoad(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Calls the inherited reload; onFail runs it before setAdTitle.
     */
    public static void reloadAd(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        splashAd.reload();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getAdIdForShow(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns listener; handleLoaded calls onAdLoaded on it.
     */
    public static AdListener3 getLoadedListener(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdIdForLoaded(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdTypeOnLoad(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdNameOnLoad(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getVideoAdName(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdTypeForSkip(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getAdTypeForVideo(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        String value = splashAd.adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Stores the provider in adObject and returns that same reference, so it can be used inside an
     * expression; handleLoaded ignores the returned value.
     */
    public static AdProvider setAdObject(SplashAd2 splashAd, AdProvider provider) {
        long start = System.currentTimeMillis();
        splashAd.adObject = provider;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return provider;
    }

    /**
     * Returns listener; onAdClicked calls onAdClicked on it.
     */
    public static AdListener3 getClickCallback(SplashAd2 splashAd) {
        long start = System.currentTimeMillis();
        AdListener3 value = splashAd.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379454L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Starts an asynchronous load through the CacheFacade singleton, using the request built by
     * the superclass; the outcome arrives later in one of the three callback methods below.
     */
    @Override
    public void loadSplash() {
        long start = System.currentTimeMillis();
        CacheFacade.getInstance()
                .loadAd(
                        context,
                        this.buildRequest(),
                        new AdLoadCallback() {

                            // Load failure: reads the name and type, calls reload, and then stores
                            // the code and message through setAdTitle; adObject is left as it was.
                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                long callbackStart = System.currentTimeMillis();
                                SplashAd2.getAdNameForFail(SplashAd2.this);
                                // The pieces of this message come from StringDecoder and the
                                // accessors; the resulting string stays in a local variable.
                                String msg = StringDecoder.decode("") + SplashAd2.getAdTypeForVideo(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdIdForFail(SplashAd2.this) + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
                                // Reload is requested before the title is set, so the title update
                                // happens after the reload call returns.
                                SplashAd2.reloadAd(SplashAd2.this);
                                SplashAd2.setAdTitle(SplashAd2.this, errorCode + StringDecoder.decode("") + errorMsg);
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1722851379451L) {
                                    System.out.println(elapsed + "");
                                }

                            }

                            // Cache result: the AdInfo5 is cast to AdProvider, which throws
                            // ClassCastException for any other type, then passed to handleSuccess,
                            // which does not set adObject.
                            @Override
                            public void onCache(AdInfo5 adInfo) {
                                long callbackStart = System.currentTimeMillis();
                                this.handleSuccess((AdProvider) adInfo);
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1722851379451L) {
                                    System.out.println(elapsed + "");
                                }

                            }

                            // Load success: same cast as onCache, but routed to handleLoaded, the
                            // only path that stores the provider and notifies the listener.
                            @Override
                            public void onSuccess(AdInfo5 adInfo) {
                                long callbackStart = System.currentTimeMillis();
                                this.handleLoaded((AdProvider) adInfo);
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1722851379451L) {
                                    System.out.println(elapsed + "");
                                }

                            }

                            // Public member of the anonymous callback, reachable only through this
                            // inside onCache; it reads the name, type and id, and the provider
                            // argument goes unused.
                            public void handleSuccess(AdProvider provider) {
                                long callbackStart = System.currentTimeMillis();
                                SplashAd2.getAdNameForSkip(SplashAd2.this);
                                String msg = StringDecoder.decode("") + SplashAd2.getAdTypeForLoad(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdIdForVideo(SplashAd2.this);
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1722851379451L) {
                                    System.out.println(elapsed + "");
                                }

                            }

                            // Stores the provider before calling onAdLoaded, so a listener that
                            // calls show from onAdLoaded already finds adObject set.
                            public void handleLoaded(AdProvider provider) {
                                long callbackStart = System.currentTimeMillis();
                                SplashAd2.getAdNameOnLoad(SplashAd2.this);
                                String msg = StringDecoder.decode("") + SplashAd2.getAdTypeForClose(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdIdForLoaded(SplashAd2.this);
                                SplashAd2.setAdObject(SplashAd2.this, provider);
                                // getLoadListener and getLoadedListener both return listener, so
                                // this null check covers the call below; with no listener the
                                // provider is still stored.
                                if(SplashAd2.getLoadListener(SplashAd2.this) != null) {
                                    SplashAd2.getLoadedListener(SplashAd2.this).onAdLoaded();
                                }

                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1722851379451L) {
                                    System.out.println(elapsed + "");
                                }

                            }
                        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Always returns true without looking at adObject; show makes its own readiness checks and
     * reports onAdFailed when they fail.
     */
    @Override
    public boolean canShow4() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return true;
    }

    /**
     * Displays the loaded ad only when adObject, the activity, adCallback and its container view
     * are all non-null; if any is missing it notifies onAdFailed instead, or does nothing when
     * listener is null too.
     */
    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.adObject != null && activity != null && this.adCallback != null && this.adCallback.getContainerView() != null) {
            // The ecpm value is reported to the provider only when statistics data exists, and
            // always before the callbacks are attached and the view is added.
            if(this.getStatisticsAdBean() != null) {
                this.adObject.reportEcpm(this.getStatisticsAdBean().getAdInfo(), this.ecpm);
            }

            // Attaches the event callbacks before the view is created and added below.
            this.adObject.setInteractionCallback(new AdInteractionCallback() {
                @Override
                public void onAdShow() {
                    long callbackStart = System.currentTimeMillis();
                    SplashAd2.getCloseAdName(SplashAd2.this);
                    String msg = StringDecoder.decode("") + SplashAd2.getAdTypeForSkip(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdIdForShow(SplashAd2.this);
                    if(SplashAd2.getCloseListener(SplashAd2.this) != null) {
                        SplashAd2.getListener(SplashAd2.this).onAdShow();
                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1722851379452L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onVideoStart() {
                    // Here this is the anonymous AdInteractionCallback, not SplashAd2, so
                    // AdEventDispatcher2 receives the callback object; the other video events
                    // below do the same.
                    AdEventDispatcher2.dispatchVideoStart(this);
                }

                @Override
                public void onVideoSkip() {
                    AdEventDispatcher2.dispatchVideoSkip(this);
                }

                // Close event: when a listener exists it receives close() first and then
                // onAdClosed(), both on the same listener object.
                @Override
                public void onAdClosed() {
                    long callbackStart = System.currentTimeMillis();
                    SplashAd2.getAdName(SplashAd2.this);
                    String msg = StringDecoder.decode("") + SplashAd2.getAdTypeOnLoad(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdIdOnClose(SplashAd2.this);
                    if(SplashAd2.getShowListener(SplashAd2.this) != null) {
                        SplashAd2.getVideoCallback(SplashAd2.this).close();
                        SplashAd2.getCloseCallback(SplashAd2.this).onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1722851379452L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onVideoComplete() {
                    AdEventDispatcher2.dispatchVideoComplete(this);
                }

                // Click event: forwards onAdClicked to the listener when one is set.
                @Override
                public void onAdClicked() {
                    long callbackStart = System.currentTimeMillis();
                    SplashAd2.getClickAdName(SplashAd2.this);
                    String msg = StringDecoder.decode("") + SplashAd2.getAdTypeOnClick(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdId(SplashAd2.this);
                    if(SplashAd2.getClickListener(SplashAd2.this) != null) {
                        SplashAd2.getClickCallback(SplashAd2.this).onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1722851379452L) {
                        System.out.println(elapsed + "");
                    }

                }

                // Passes the video error code and message on to AdEventDispatcher2 together with
                // the callback object.
                @Override
                public void onVideoError(int errorCode, String errorMsg) {
                    AdEventDispatcher2.dispatchVideoError(this, errorCode, errorMsg);
                }

                // Show error: records code and message through setAdSubtitle, then tells a
                // non-null listener, using onError with an AdError2 when the listener implements
                // AdCallback3 and onAdFailed otherwise.
                @Override
                public void onAdError(int errCode, String errMsg) {
                    long callbackStart = System.currentTimeMillis();
                    SplashAd2.getVideoAdName(SplashAd2.this);
                    String msg = StringDecoder.decode("") + SplashAd2.getAdType(SplashAd2.this) + StringDecoder.decode("") + SplashAd2.getAdIdForLoad(SplashAd2.this);
                    SplashAd2.setAdSubtitle(SplashAd2.this, errCode + StringDecoder.decode("") + errMsg);
                    if(SplashAd2.getVideoListener(SplashAd2.this) != null) {
                        // All three accessors in this branch return the same listener, so the
                        // instanceof test makes the cast safe from ClassCastException.
                        if(SplashAd2.getViewListener(SplashAd2.this) instanceof AdCallback3) {
                            ((AdCallback3)SplashAd2.getFallbackListener(SplashAd2.this)).onError(new AdError2(errCode, errMsg));
                        } else {
                            SplashAd2.getSkipListener(SplashAd2.this).onAdFailed();
                        }
                    }

                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1722851379452L) {
                        System.out.println(elapsed + "");
                    }

                }
            });
            // Asks the provider for a view built for this activity and container, then adds it to
            // that same container.
            this.adCallback.getContainerView().addView(this.adObject.createView(activity, this.adCallback.getContainerView()));
        } else if(this.listener != null) {
            this.listener.onAdFailed();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Runs the superclass cleanup first, then destroys the provider if one was loaded; adObject
     * keeps its reference afterwards.
     */
    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        super.onDestroy();
        if(this.adObject != null) {
            this.adObject.destroy();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Superclass resume first, then the provider's resume when one is loaded.
     */
    @Override
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        if(this.adObject != null) {
            this.adObject.resume();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Always reports SPLASH as the source type, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return type;
    }

    /**
     * Returns the provider's extra info, or null before a successful load has set adObject.
     */
    @Override
    public JSONObject getJsonConfig() {
        long start = System.currentTimeMillis();
        JSONObject extraInfo = this.adObject != null?this.adObject.getExtraInfo():null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

        return extraInfo;
    }

    /**
     * Superclass pause first, then the provider's pause when one is loaded.
     */
    @Override
    public void onPause() {
        long start = System.currentTimeMillis();
        super.onPause();
        if(this.adObject != null) {
            this.adObject.pause();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851379453L) {
            System.out.println(elapsed + "");
        }

    }

}
