/*
 * Builds and drives a feed ad whose main content is either a muted video player or a static image,
 * chosen from the ad info when the view is first created. createView inflates a style-dependent
 * layout once and caches it. Attaching that layout to a window runs bindView, which fills text and
 * icon fields, wires playback or image-load callbacks and inserts the content view; detaching runs
 * closeAd. Playback errors, finishes and completions, image load failures and a close tap on a
 * video while the landing panel is hidden all go through reportAdEvent to bindAdView, which
 * reveals that panel. One shared click listener routes taps, and the host lifecycle hooks pause,
 * resume or close only the video.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.VideoPlayCallback;
import unnamed.AdReporter;
import unnamed.ImageTarget;
import unnamed.VideoStatsReporter;
import unnamed.AdBaseView;
import unnamed.AdInfo4;
import unnamed.ConfigParser;
import unnamed.ImageLoadListener;
import unnamed.StringDecoder;
import unnamed.DownloadHelper;
import unnamed.AdRequestParams2;
import unnamed.ImageLoader;

public class FeedVideoAd extends AdBaseView {

    /**
     * createView sets at most one of videoView and imageView; adContentView points at whichever
     * was made and stays null when the ad info passes neither check, in which case only the
     * layout's own fields are shown.
     */
    public MeteorVideoView videoView;
    public ImageView imageView;
    public View adContentView;
    public View rootView;

    public FeedVideoAd(AdRequestParams2 builder) {
        super(builder);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // The whole block runs once, so later calls return the first inflated layout even for
        // another parent or context, and the content type and layout style are fixed at first
        // creation.
        if (rootView == null) {
            // hasExtra is checked first, so an ad that passes both checks gets the video player.
            if (ConfigParser.hasExtra(getAdInfo())) {
                videoView = new MeteorVideoView(DownloadHelper.nonNullContext(context));
                videoView.setAdInfo(getAdInfo(), getContext());
                videoView.setBackgroundColor(Color.BLACK);
                videoView.setVolume(0.0f);
                adContentView = videoView;
            } else if (ConfigParser.hasSession(getAdInfo())) {
                // The image gets the shared click listener itself so that taps on it reach the
                // click reporter.
                imageView = new ImageView(context);
                imageView.setOnClickListener(clickListener);
                adContentView = imageView;
            }

            // With attachToRoot false the layout comes back detached for the host to add, and the
            // listener below fires only once it reaches a window.
            rootView = LayoutInflater.from(context).inflate(getLayoutId(getAdInfo()), parent, false);
            // Each attach rebinds and each detach closes, so a card moved in and out of a window
            // gets bindView many times and bindView has to tolerate repeat calls.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    onViewAttached(FeedVideoAd.this, getRootView(FeedVideoAd.this));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    onViewDetached(FeedVideoAd.this, getRootView(FeedVideoAd.this));
                }
            });
        }
        return rootView;
    }

    // Picks the feed layout for the ad's style; unknown styles fall back to the first layout.
    public final int getLayoutId(AdInfo4 adInfo) {
        if (adInfo != null) {
            // Example: style 0 gives meteor_feed_2, style 2 gives meteor_feed_3, and style 1, a
            // null ad info or style 7 all give meteor_feed_1.
            if (adInfo.getStyle() == 1) {
                return R.layout.meteor_feed_1;
            } else if (adInfo.getStyle() == 0) {
                return R.layout.meteor_feed_2;
            } else if (adInfo.getStyle() == 2) {
                return R.layout.meteor_feed_3;
            }
        }
        return R.layout.meteor_feed_1;
    }

    /**
     * Image ads have nothing to pause, resume or release, so these lifecycle hooks act only when a
     * video view exists.
     */
    @Override
    public void onPause() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    @Override
    public void onDestroy() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // rootView and its listeners stay in place; only the player is closed.
        if (videoView != null) {
            videoView.closeAd();
        }
    }

    /**
     * Called on every attach with the cached root, while a null view does nothing. Repeat calls
     * register fresh playback or image callbacks and reload the images each time.
     */
    public final void bindView(View view) {
        if (view == null) {
            return;
        }

        if (videoView != null) {
            videoView.setInteractionListener(getListener());
            // Every playback event goes to VideoStatsReporter with the callback itself as first
            // argument. An error (4), a finish seen in progress (1) and completion (3) also reveal
            // the landing panel through reportAdEvent, passing those codes on as the video state,
            // so a finish followed by completion reveals it twice.
            videoView.setVideoViewCallback(new VideoPlayCallback() {
                @Override
                public void onPlay() {
                    VideoStatsReporter.reportPlay(this);
                }

                @Override
                public void onStop() {
                    VideoStatsReporter.reportStop(this);
                }

                @Override
                public void onPause() {
                    VideoStatsReporter.reportPause(this);
                }

                @Override
                public void onError(int errMsg, String errMessage) {
                    VideoStatsReporter.reportError(this, errMsg, errMessage);
                    reportAdEvent(FeedVideoAd.this, view, 4);
                }

                @Override
                public void onProgress(boolean userplayed, boolean playFinished, long bufferStart, long bufferEnd) {
                    VideoStatsReporter.reportProgress(this, userplayed, playFinished, bufferStart, bufferEnd);
                    if (playFinished) {
                        reportAdEvent(FeedVideoAd.this, view, 1);
                    }
                }

                @Override
                public void onComplete() {
                    VideoStatsReporter.reportComplete(this);
                    reportAdEvent(FeedVideoAd.this, view, 3);
                }
            });
        } else if (imageView != null) {
            // Loads whatever ConfigParser.getAuthKey yields into the image. A failure reports
            // error 2005 to the listener and shows the landing panel with state 4, while success
            // counts as the ad being shown and reports event 1000.
            ImageLoader.with(DownloadHelper.getAppContext()).load(ConfigParser.getAuthKey(getAdInfo())).listener(new ImageLoadListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + e;
                    getListener().onAdError(2005, StringDecoder.decode(""));
                    reportAdEvent(FeedVideoAd.this, getRootView(FeedVideoAd.this), 4);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    getListener().onAdShow();
                    AdReporter.reportEvent(1000, getAdInfo(), null);
                    return false;
                }
            }).into(imageView);
        }

        // The root and the download field share clickListener, so taps anywhere on the card follow
        // the video or image click path.
        view.setOnClickListener(clickListener);
        TextView summary = view.findViewById(R.id.feed_summary);
        if (summary != null) {
            summary.setText(ConfigParser.getHost(getAdInfo()));
        }
        TextView sourceName = view.findViewById(R.id.feed_app_name);
        if (sourceName != null) {
            sourceName.setText(ConfigParser.getNickname(getAdInfo()));
        }
        TextView sourceDownload = view.findViewById(R.id.feed_app_download);
        if (sourceDownload != null) {
            sourceDownload.setText(ConfigParser.getServerAddress(getAdInfo()));
            sourceDownload.setOnClickListener(clickListener);
        }
        ImageView thumbnail = view.findViewById(R.id.feed_app_icon);
        if (thumbnail != null) {
            ImageLoader.with(DownloadHelper.getAppContext()).load(ConfigParser.getName(getAdInfo())).into(thumbnail);
        }

        ViewGroup advanceContainer = view.findViewById(R.id.feed_advance_container);
        // The parent check keeps a repeat bind from adding the content view a second time, which
        // Android rejects for a view that already has a parent; the content then fills the
        // container.
        if (advanceContainer != null && adContentView != null && adContentView.getParent() == null) {
            advanceContainer.addView(adContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        View feedLand = view.findViewById(R.id.feed_land);
        if (feedLand != null) {
            // The landing panel starts hidden on every bind, bindAdView shows it later, and the
            // close handler reads its visibility.
            feedLand.setVisibility(View.GONE);
        }

        ImageView close = view.findViewById(R.id.feed_close);
        if (close != null) {
            // feedLand is captured here, so the close handler checks the panel found at bind time.
            close.setOnClickListener(v -> onCloseClicked(feedLand, view, v));
        }
    }

    /**
     * One instance serves the image, root, download and landing views. For video ads the tapped
     * view's id goes to notifyAdStatus, image ads report a click instead, and with neither content
     * view only the tracking call runs.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {

            if (videoView != null) {
                videoView.notifyAdStatus(v.getId());
            } else if (imageView != null) {
                AdReporter.reportClick(getListener(), getAdInfo(), getContext(), null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Runs on detach: video ads close the player, and image ads only notify the listener, and only
     * when one is set.
     */
    public final void closeAd(View view) {
        if (videoView != null) {
            videoView.closeAd();
        } else if (imageView != null && getListener() != null) {
            getListener().onAdClosed();
        }
    }

    /**
     * Static forwarders that take the ad explicitly; the attach listener and playback callbacks
     * use them to reach this instance.
     */
    public static void onViewAttached(FeedVideoAd ad, View view) {
        ad.bindView(view);
    }

    public static void onViewDetached(FeedVideoAd ad, View view) {
        ad.closeAd(view);
    }

    public static View getRootView(FeedVideoAd ad) {
        return ad.rootView;
    }

    public static MeteorVideoView getVideoView(FeedVideoAd ad) {
        return ad.videoView;
    }

    public static ImageView getImageView(FeedVideoAd ad) {
        return ad.imageView;
    }

    public static void reportAdEvent(FeedVideoAd ad, View adView, int state) {
        ad.bindAdView(adView, state);
    }

    // Shows the landing panel over the ad and passes the playback state on to the video view.
    public final void bindAdView(View adView, int videoStatus) {
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + videoStatus;
        // A null adView returns before anything else, so the video state is not updated in that
        // case either.
        if (adView == null) {
            return;
        }
        // Landing taps reuse clickListener, so they count as ad clicks.
        View feedLand = adView.findViewById(R.id.feed_land);
        if (feedLand != null) {
            feedLand.setVisibility(View.VISIBLE);
            feedLand.setOnClickListener(clickListener);
        }
        TextView appSummary = adView.findViewById(R.id.app_summary);
        if (appSummary != null) {
            appSummary.setText(ConfigParser.getHost(getAdInfo()));
        }
        ImageView appImg = adView.findViewById(R.id.app_img);
        if (appImg != null) {
            ImageLoader.with(DownloadHelper.getAppContext()).load(ConfigParser.getName(getAdInfo())).into(appImg);
        }
        TextView appDownload = adView.findViewById(R.id.app_download);
        if (appDownload != null) {
            appDownload.setText(ConfigParser.getServerAddress(getAdInfo()));
            appDownload.setOnClickListener(clickListener);
        }

        if (videoView != null) {
            videoView.setVideoState(videoStatus);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View feedLand, View adView, View view) {
        // For a video, a tap while the landing panel is hidden shows it with state 2 instead of
        // closing, and a tap while it is visible, or when the layout has no panel, removes the
        // card. Image ads are removed on the first tap, and with neither content view the tap is
        // only tracked.
        if (videoView != null) {
            if (feedLand != null && feedLand.getVisibility() != View.VISIBLE) {
                reportAdEvent(FeedVideoAd.this, adView, 2);
            } else {
                // If the card is in a window, removing it from its parent detaches it, which fires
                // onViewDetachedFromWindow and so closeAd.
                ViewParent viewParent = adView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(adView);
                }
            }
        } else if (imageView != null) {
            ViewParent viewParent = adView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(adView);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
