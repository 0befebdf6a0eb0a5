/*
 * Wraps one feed ad slot. loadAd asks CacheFacade for an ad, and the cache-hit callback stores the
 * returned FeedAdProvider and tells the listener it loaded. showAd checks the provider, activity
 * and container, then registers an interaction listener that relays exposure, click, close, video
 * and error events to the same listener field, and adds the provider's view to the container.
 * Pause, resume and destroy pass through to the provider once one is stored, and getJsonConfig
 * returns its extra info. Many static helpers read the inherited body, actionText, headline and
 * listener fields for these callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Extends AbstractAdWrapper, which supplies the fields used below: listener, adCallback,
 * loadSource, ecpm, body, actionText and headline.
 */
public class FeedAdController extends AbstractAdWrapper {
    /**
     * Null until a provider is stored through setAdProvider; showAd, destroy, pause, resume and
     * getJsonConfig each check it for null before using it.
     */
    public FeedAdProvider adProvider;

    /**
     * Passes every argument to AbstractAdWrapper unchanged and adds no state of its own, so
     * adProvider starts null.
     */
    public FeedAdController(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdCallback containerProvider, String statTag) {
        super(context, slot, item, listener, containerProvider, statTag);
    }

    @Override
    public void loadAd() {
        // loadSource chooses where CacheFacade loads from and buildRequest supplies the request;
        // the outcome arrives through one of the callbacks in this anonymous RequestCallback.
        CacheFacade.getInstance().loadAd(FeedAdController.this.loadSource, buildRequest(), new RequestCallback() {
            @Override
            public void onFail(int code, String message) {
                // The log text is built but never used.
                new StringBuilder().append(getFailBody(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getFailActionText(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getFailHeadline(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(code).append(StringDecoder.loadDefaultPage("")).append(message).toString();
                // refresh is called before reportError, so the inherited state change happens
                // before the failure reason is handed on.
                FeedAdController.refreshState(FeedAdController.this);
                // The nested builders concatenate three pieces: the code, the separator returned
                // by StringDecoder, and the message. For example, code 3 with message timeout
                // gives 3, then the separator, then timeout.
                notifyFailure(FeedAdController.this, new StringBuilder().append(new StringBuilder().append(new StringBuilder().append(code).append(StringDecoder.loadDefaultPage("")).toString()).append(message).toString()).toString());
            }

            @Override
            public void onSuccess(AdInfo5 adInfo) {
                // Casts the result to FeedAdProvider, so any other AdInfo5 type throws
                // ClassCastException here.
                handleProvider((FeedAdProvider) adInfo);
            }

            // Stores the provider on the controller, then reports onAdLoaded if a listener is set.
            // fetchAdLoader and getLoader both return the same listener field, so the null check
            // covers the call.
            public void onFeedReady(FeedAdProvider adInfo) {
                new StringBuilder().append(getLoadedBody(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getLoadedActionText(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getTitle(FeedAdController.this)).toString();
                setAdProvider(FeedAdController.this, adInfo);
                if (fetchAdLoader(FeedAdController.this) != null) {
                    getLoader(FeedAdController.this).onAdLoaded();
                }
            }

            public void handleProvider(FeedAdProvider nativeAdParams) {
                new StringBuilder().append(getCaption(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getTagline(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getFooterTitle(FeedAdController.this)).toString();
            }

            @Override
            public void onCacheHit(AdInfo5 adInfo) {
                // A cache hit goes through onFeedReady after the same FeedAdProvider cast, which
                // is what makes the ad available to showAd.
                onFeedReady((FeedAdProvider) adInfo);
            }
        });
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Returns the inherited listener field. Each AdListener3 accessor in this class returns that
     * same field, so a null check made through one name covers a call made through another.
     */
    public static AdListener3 getLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    /**
     * Each String accessor like this one returns body, actionText or headline unchanged, and
     * several names map to the same field. For example, getFooterTitle, getTitle and getHeadline
     * all return headline.
     */
    public static String getFooterTitle(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getTagline(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getCaption(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getTitle(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getBody(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getHeadline(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getLoadedBody(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getLoadedActionText(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getFailBody(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getFailActionText(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getFailHeadline(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static AdListener3 fetchAdLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 fetchLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getFallbackLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    /**
     * Passes the reason to the inherited reportError; the load failure callback calls it.
     */
    public static void notifyFailure(FeedAdController feedAdController, String reason) {
        feedAdController.reportError(reason);
    }

    /**
     * Calls the inherited refresh; only onFail calls it, before the failure is reported.
     */
    public static void refreshState(FeedAdController feedAdController) {
        feedAdController.refresh();
    }

    /**
     * Assigns adProvider and returns the same instance; onFeedReady ignores the return value.
     */
    public static FeedAdProvider setAdProvider(FeedAdController feedAdController, FeedAdProvider feedAdProvider) {
        feedAdController.adProvider = feedAdProvider;
        return feedAdProvider;
    }

    @Override
    public void showAd(final Activity activity) {
        // Showing needs a stored provider, an activity, an adCallback and a container from it. If
        // any of these is null, the listener, when present, gets onFailed and nothing is attached.
        if (adProvider == null || activity == null || adCallback == null || adCallback.getContainer() == null) {
            if (listener != null) {
                listener.onFailed();
                return;
            }
            return;
        }
        // When a statistics bean exists, its report id and the inherited ecpm are handed to the
        // provider before the view is built; without a bean this step is skipped.
        if (getStatisticsAdBean() != null) {
            adProvider.loadAd(getStatisticsAdBean().getReportId(), ecpm);
        }
        // The listener is registered before loadView and addView run, so any event the provider
        // fires while building or attaching the view already has a receiver.
        adProvider.setInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdExposed() {
                new StringBuilder().append(getMessage(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getSourceName(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getHint(FeedAdController.this)).toString();
                // getShowCheckLoader and getShowLoader read the same listener field, so onAdShowed
                // is sent only when a listener is set.
                if (getShowCheckLoader(FeedAdController.this) != null) {
                    getShowLoader(FeedAdController.this).onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                new StringBuilder().append(getBody(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getAdText(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getHeadline(FeedAdController.this)).toString();
                // The click is forwarded as onAdClicked after the same listener null check.
                if (getClickCheckLoader(FeedAdController.this) != null) {
                    getClickLoader(FeedAdController.this).onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                new StringBuilder().append(getSubtitle(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getCloseActionText(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getSummary(FeedAdController.this)).toString();
                // Both calls go to the listener field: destroy runs on the listener first, then
                // onAdClosed is called on it.
                if (getEndLoader(FeedAdController.this) != null) {
                    getRefreshLoader(FeedAdController.this).destroy();
                    getDismissLoader(FeedAdController.this).onAdClosed();
                }
            }

            @Override
            public void onVideoSkip() {
                new StringBuilder().append(getDesc(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getLinkText(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getLabel(FeedAdController.this)).toString();
                if (getVideoLoader(FeedAdController.this) != null) {
                    getSkipLoader(FeedAdController.this).onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                new StringBuilder().append(getFooter(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getVideoUrl(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getCompleteHeadline(FeedAdController.this)).toString();
                // getButtonText returns the listener field, so this is the listener null check
                // before onVideoEnd.
                if (getButtonText(FeedAdController.this) != null) {
                    getPlayLoader(FeedAdController.this).onVideoEnd();
                }
            }

            @Override
            public void onVideoStart() {
                // Video start builds text from the fields and calls no listener method.
                new StringBuilder().append(getStartDesc(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getImageUrl(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getStartHeadline(FeedAdController.this)).toString();
            }

            @Override
            public void onVideoError(int code, String message) {
                new StringBuilder().append(getVideoErrorBody(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getAction(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getIconText(FeedAdController.this)).toString();
                // Video errors are recorded through appendText as code, separator and message, and
                // are not forwarded to the listener, unlike onAdError.
                dispatchMessage(FeedAdController.this, new StringBuilder().append(new StringBuilder().append(new StringBuilder().append(code).append(StringDecoder.loadDefaultPage("")).toString()).append(message).toString()).toString());
            }

            @Override
            public void onAdError(int code, String message) {
                new StringBuilder().append(getSourceTag(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getErrorActionText(FeedAdController.this)).append(StringDecoder.loadDefaultPage("")).append(getDeepLink(FeedAdController.this)).toString();
                // The error text is appended before any listener callback runs.
                forwardText(FeedAdController.this, new StringBuilder().append(new StringBuilder().append(new StringBuilder().append(code).append(StringDecoder.loadDefaultPage("")).toString()).append(message).toString()).toString());
                if (getExtraLoader(FeedAdController.this) != null) {
                    // A listener that is an AdCallback3 receives the code and message wrapped in
                    // an AdError2; any other listener receives only onFailed, without details.
                    if (getPendingLoader(FeedAdController.this) instanceof AdCallback3) {
                        ((AdCallback3) fetchLoader(FeedAdController.this)).onError(new AdError2(code, message));
                    } else {
                        getFallbackLoader(FeedAdController.this).onFailed();
                    }
                }
            }
        });
        // loadView builds the ad view from the activity, with the container passed as parent, and
        // the resulting view is appended as a child of that container.
        adCallback.getContainer().addView(adProvider.loadView(activity, adCallback.getContainer()));
    }

    /**
     * Listener aliases used by the interaction callbacks above. Each returns the inherited
     * listener field.
     */
    public static AdListener3 getSkipLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getShowLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getShowCheckLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getClickCheckLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getButtonText(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getExtraLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getEndLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getRefreshLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getVideoLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getClickLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    /**
     * Another group of string aliases. getVideoUrl and getImageUrl, for instance, return
     * actionText as the code stands.
     */
    public static String getStartDesc(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getStartHeadline(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static AdListener3 getPlayLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static AdListener3 getDismissLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static String getSummary(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getFooter(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getCompleteHeadline(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getSubtitle(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getCloseActionText(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getAdText(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getHint(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getSourceName(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getMessage(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getLabel(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getLinkText(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getDesc(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    /**
     * Appends the reason through the inherited appendText. onVideoError uses this helper, and
     * onAdError uses forwardText, which does the same.
     */
    public static void dispatchMessage(FeedAdController feedAdController, String reason) {
        feedAdController.appendText(reason);
    }

    public static String getVideoErrorBody(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getIconText(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    public static String getAction(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getVideoUrl(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getImageUrl(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static void forwardText(FeedAdController feedAdController, String reason) {
        feedAdController.appendText(reason);
    }

    public static AdListener3 getPendingLoader(FeedAdController feedAdController) {
        return feedAdController.listener;
    }

    public static String getSourceTag(FeedAdController feedAdController) {
        return feedAdController.body;
    }

    public static String getErrorActionText(FeedAdController feedAdController) {
        return feedAdController.actionText;
    }

    public static String getDeepLink(FeedAdController feedAdController) {
        return feedAdController.headline;
    }

    @Override
    public void destroy() {
        // The superclass is torn down first, then the provider if one was stored. Before a cache
        // hit, only the superclass part is destroyed.
        super.destroy();
        if (adProvider != null) {
            adProvider.destroy();
        }
    }

    @Override
    public void pause() {
        // Pauses the superclass first, then the provider when one exists.
        super.pause();
        if (adProvider != null) {
            adProvider.pause();
        }
    }

    @Override
    public void resume() {
        // Resumes the superclass first, then the provider when one exists, mirroring pause.
        super.resume();
        if (adProvider != null) {
            adProvider.resume();
        }
    }

    @Override
    public AdSourceType getSourceType() {
        // Returns the FEED constant, which marks this wrapper as the feed source among the
        // AdSourceType values.
        return AdSourceType.FEED;
    }

    @Override
    public JSONObject getJsonConfig() {
        // Returns the provider's extra info, or null when no provider is stored yet, so callers
        // must handle null.
        if (adProvider != null) {
            return adProvider.getExtraInfo();
        }
        return null;
    }
}
