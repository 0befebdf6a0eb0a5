/*
 * Shows a splash ad with a large image and a five-second countdown, then switches to a landing
 * panel that has an app card and a download button. onCreateView inflates the layout once and ties
 * the ad to the window: attaching the view calls showAd and detaching it calls closeAd. showAd
 * loads the image, wires the clicks and starts the countdown. countdownTask reposts itself through
 * startCountdown every 100 ms, with countdownRunning keeping at most one tick pending, until
 * showLandView takes over. Download and body clicks report through requestAd, while skip and close
 * end the ad through closeAd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeteorSplashAdView extends AdBaseView {
    /**
     * Root of the inflated layout; it stays null until onCreateView runs, and every method finds
     * its child views in it by id.
     */
    public View adView;

    /**
     * Shared by both download buttons and, for non-video ads, by the ad body and the landing
     * panel; each click reaches requestAd with the clicked view's id.
     */
    public final View.OnClickListener clickListener = v -> onDownloadClick(v);
    public final View.OnClickListener skipClickListener = v -> onSkipClick(v);

    /**
     * Remaining time in ms, reduced by 100 per tick and read by requestAd and notifyAdEvent;
     * stopCountdown does not reset it, so a restarted countdown resumes where it stopped.
     */
    public int countdownMillis = 5000;
    /**
     * True while a tick is posted and has not yet run; startCountdown reads it so that onResume
     * and showAd together cannot queue two ticks.
     */
    public final AtomicBoolean countdownRunning = new AtomicBoolean(false);
    // Ticks the countdown every 100 ms; when it runs out the landing view is shown.
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            long begin = System.currentTimeMillis();

            // A tick that runs after the countdown has ended returns here without touching the
            // view again.
            if (countdownMillis < 0) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1722851379488L) {
                    System.out.println(cost + "");
                }
                return;
            }
            // Worked case: 5000 reaches 0 after 50 ticks, which is not below zero, so a 51st tick
            // brings it to -100 and ends the countdown after about 5.1 s.
            countdownMillis -= 100;

            ProgressBar progressBar = adView
                    .findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                // The maximum matches the starting 5000, so the ring shows the remaining share; at
                // 3000 ms left it is 60% full.
                progressBar.setMax(5000);
                progressBar.setProgress(countdownMillis);
            }
            // Cleared before restartCountdown so that startCountdown's guard lets the next tick be
            // posted; without this the countdown would stop after one tick.
            countdownRunning.set(false);

            // On timeout the landing panel opens with position 1 and the listener receives
            // onVideoComplete; otherwise the next tick is queued.
            if (countdownMillis < 0) {
                showLandView(adView, 1);
                getAdListener().onVideoComplete();
            } else {
                restartCountdown();
            }

            long cost = System.currentTimeMillis() - begin;
            if (cost > 1722851379488L) {
                System.out.println(cost + "");
            }
        }
    };

    public MeteorSplashAdView(AdRequestParams2 requestParams) {
        super(requestParams);

    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        long begin = System.currentTimeMillis();

        // Inflates only on the first call, so later calls return the same view and the attach
        // listener is added just once.
        if (adView == null) {
            adView = LayoutInflater.from(context)
                    .inflate(getLayoutId(getAdInfo()), parent, false);

            // Each attach runs showAd again and each detach runs closeAd, so adding the view to or
            // removing it from a window drives the ad's lifecycle.
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    long begin = System.currentTimeMillis();

                    String tag = StringDecoder.decode("");
                    String msg = StringDecoder.decode("");
                    showAd(adView);

                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1722851379488L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    long begin = System.currentTimeMillis();

                    String tag = StringDecoder.decode("");
                    String msg = StringDecoder.decode("");
                    closeAd(adView);

                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1722851379488L) {
                        System.out.println(cost + "");
                    }
                }
            });
        }
        View view = adView;

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
        return view;
    }

    public final void startCountdown() {
        long begin = System.currentTimeMillis();

        // If a tick is already pending, returns at once; otherwise sets the flag and posts one
        // countdownTask to run 100 ms later through Scheduler.
        if (countdownRunning.get()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1722851379489L) {
                System.out.println(cost + "");
            }
            return;
        }
        countdownRunning.set(true);
        Scheduler.postDelayed(countdownTask, 100L);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    public final void requestAd(final int viewId) {
        long begin = System.currentTimeMillis();

        // Sends the click to AdReporter with the listener, ad info and placement id; the
        // extra-info provider supplies the timing and position details.
        AdReporter.request(getAdListener(), getAdInfo(),
                getPlacementId(),
                new AdReporter.ExtraInfoProvider() {
                    @Override
                    public Bundle getExtraInfo() {
                        long begin = System.currentTimeMillis();

                        // Built only when getExtraInfo is called, so the values are current at
                        // that moment. setRemaining gets elapsed time: a click after 20 ticks
                        // leaves 3000 ms, and it passes 2000. The type is the clicked view's id.
                        Bundle result = AdReporter.getInstance()
                                .setTimeout(5000L)
                                .setRemaining(5000L - countdownMillis)
                                .setAdPosition(adPosition)
                                .setType(viewId)
                                .build();

                        long cost = System.currentTimeMillis() - begin;
                        if (cost > 1722851379489L) {
                            System.out.println(cost + "");
                        }
                        return result;
                    }
                });

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    public final int getLayoutId(AdInfo4 adInfo) {
        long begin = System.currentTimeMillis();

        // Returns this one picture layout for any ad info, null included.
        int result = R.layout.meteor_splash_pic1;

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public final boolean isVideoAd() {
        long begin = System.currentTimeMillis();

        // Ad type 2 counts as video, and null ad info counts as not video; for video ads the body
        // and landing panel do not get the click handler.
        boolean result = ((getAdInfo() != null) && (getAdInfo().getAdType().intValue() == 2));

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public void onDestroy() {
        long begin = System.currentTimeMillis();

        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("");
        // Removes any pending tick so that no countdownTask runs after destroy; unlike closeAd, it
        // does not notify the listener.
        stopCountdown();

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    public final void bindAppInfo(View layoutView) {
        long begin = System.currentTimeMillis();

        // Fills the landing card from values read through ConfigParser, skipping any view the
        // layout lacks. animateEntrance calls it after the card animation, or at once when there
        // is no card.
        TextView tvAppName = layoutView.findViewById(R.id.meteor_land_app_name);
        if (tvAppName != null) {
            tvAppName.setText(ConfigParser.getNickname(getAdInfo()));
        }
        TextView tvAppSummary = layoutView.findViewById(R.id.meteor_land_app_summary);
        if (tvAppSummary != null) {
            tvAppSummary.setText(ConfigParser.getHost(getAdInfo()));
        }
        ImageView imgApp = layoutView.findViewById(R.id.meteor_land_app_img);
        if (imgApp != null) {
            ImageLoader.with(DownloadHelper.getAppContext())
                    .load(ConfigParser.getName(getAdInfo()))
                    .into(imgApp);
        }
        TextView tvDownload = layoutView.findViewById(R.id.meteor_land_app_download);
        if (tvDownload != null) {
            tvDownload.setText(ConfigParser.getServerAddress(getAdInfo()));
            // The landing download button sends clicks to requestAd, like the splash download
            // button.
            tvDownload.setOnClickListener(clickListener);
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    public final void closeAd(View v) {
        long begin = System.currentTimeMillis();

        // Stops the countdown first so that no later tick can open the landing panel behind a
        // closed ad. Nothing guards repeat calls, so skip, close and detach can each deliver
        // onAdClosed.
        stopCountdown();
        getAdListener().onAdClosed();

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onAdClick() {
        long begin = System.currentTimeMillis();

        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("");
        // Runs when the base class reports a click: the countdown stops and closeAd sends
        // onAdClosed to the listener.
        stopCountdown();
        closeAd(adView);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        long begin = System.currentTimeMillis();

        // Wired to the landing close button in animateEntrance; it closes the ad before the click
        // is tracked.
        closeAd(adView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379490L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Records which path opened the landing panel: 1 for countdown timeout, 4 for a missing or
     * failed image. It is 0 until showLandView runs and is reported by requestAd and
     * notifyAdEvent.
     */
    public int adPosition;

    public final void showLandView(View adView, int adPos) {
        long begin = System.currentTimeMillis();

        if (adView == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1722851379489L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Stored before the visibility check, so a repeat call changes the position that later
        // clicks report even when the panel is already open.
        this.adPosition = adPos;
        View viewLand = adView.findViewById(R.id.meteor_land);
        if (viewLand != null) {
            // Once the panel is visible, further calls stop here, so a timeout and an image
            // failure cannot both run the setup.
            if (viewLand.getVisibility() == View.VISIBLE) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1722851379489L) {
                    System.out.println(cost + "");
                }
                return;
            }
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + adPos;

            // Removes the pending tick so that the countdown does not keep running behind the
            // landing panel.
            stopCountdown();
            Group groupGone = adView.findViewById(R.id.meteor_group_gone_when_land);
            if (groupGone != null) {
                groupGone.setVisibility(View.GONE);
            }
            viewLand.setVisibility(ViewGroup.VISIBLE);
            // For video ads the panel body stays unclickable; only the download button bound later
            // in bindAppInfo responds.
            if (!isVideoAd()) {
                viewLand.setOnClickListener(clickListener);
            }
            View cardAppInfo = adView.findViewById(R.id.meteor_land_card);
            if (cardAppInfo != null) {
                // INVISIBLE rather than GONE, so the card keeps its laid-out size, which
                // animateEntrance reads for its start ratios.
                cardAppInfo.setVisibility(View.INVISIBLE);
            }

            // Run later through Scheduler, not inline; cardAppInfo may be null, and
            // animateEntrance then binds the app info without animating.
            Scheduler.post(() -> animateEntrance(cardAppInfo, adView));

            ImageView imgBig = adView.findViewById(R.id.meteor_land_img_big);
            if (imgBig != null) {
                // The landing image uses the same ConfigParser value that showAd loads as the
                // splash image.
                ImageLoader.with(DownloadHelper.getAppContext())
                        .load(ConfigParser.getAuthKey(getAdInfo()))
                        .into(imgBig);
            }

            // Event 1001 reports that the landing panel is shown, carrying elapsed time and
            // adPosition.
            notifyAdEvent(1001);
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    // Shows mask and close button, then scales the card from full-view size down to its own size before binding the app info.
    private void animateEntrance(View card, View rootView) {
        long begin = System.currentTimeMillis();

        if (card != null) {
            // The card is made visible before its animation starts, so it appears at its starting
            // ratio.
            card.setVisibility(View.VISIBLE);
        }
        View mask = rootView.findViewById(R.id.meteor_mask);
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
        View closeButton = rootView.findViewById(R.id.meteor_land_close);
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(v -> onCloseClick(v));
        }
        if (card != null) {
            float widthRatio = 1.2F;
            // Uses 1.2 unless both views are measured; otherwise root width over card width, for
            // example 1080 / 900 = 1.2.
            if (rootView.getMeasuredWidth() > 0 && card.getMeasuredWidth() > 0) {
                widthRatio = rootView.getMeasuredWidth() * 1.0F / card.getMeasuredWidth();
            }
            float heightRatio = 1.65F;
            // Uses 1.65 unless both heights are measured; for example 1920 / 1164 ≈ 1.65.
            if (rootView.getMeasuredHeight() > 0 && card.getMeasuredHeight() > 0) {
                heightRatio = rootView.getMeasuredHeight() * 1.0F / card.getMeasuredHeight();
            }
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("")
                    + widthRatio + StringDecoder.decode("")
                    + heightRatio;
            // The property names come from StringDecoder; each animator runs from its computed
            // ratio down to 1.0.
            ObjectAnimator widthAnimator = ObjectAnimator.ofFloat(card,
                    StringDecoder.decode(""),
                    new float[]{widthRatio, 1.0F});
            ObjectAnimator heightAnimator = ObjectAnimator.ofFloat(card,
                    StringDecoder.decode(""),
                    new float[]{heightRatio, 1.0F});
            AnimatorSet animatorSet = new AnimatorSet();
            // Both animators run together for 300 ms, so width and height settle at the same
            // moment.
            animatorSet.playTogether(widthAnimator, heightAnimator);
            animatorSet.setDuration(300L);
            animatorSet.start();
            // Added after start(), but the animation ends on a later frame, so onAnimationEnd
            // still arrives and bindAppInfo fills the card only once it is at full size.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    long begin = System.currentTimeMillis();

                    super.onAnimationEnd(animation);
                    bindAppInfo(rootView);

                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1722851379489L) {
                        System.out.println(cost + "");
                    }
                }
            });
        } else {
            bindAppInfo(rootView);
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    public final void stopCountdown() {
        long begin = System.currentTimeMillis();

        // Clearing the flag and removing the pending task lets a later startCountdown post a fresh
        // tick, while countdownMillis keeps the remaining time.
        countdownRunning.set(false);
        Scheduler.remove(countdownTask);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    public final void notifyAdEvent(int event) {
        long begin = System.currentTimeMillis();

        // The keys come from StringDecoder. The values are the 5000 ms total, elapsed time (5000 −
        // countdownMillis), two zeros and adPosition; for example, 1200 ms left gives 3800.
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), 5000L);
        bundle.putLong(StringDecoder.decode(""), 5000L - countdownMillis);
        bundle.putLong(StringDecoder.decode(""), 0L);
        bundle.putInt(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), this.adPosition);
        getAdListener().onAdEvent(event, bundle);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onResume() {
        long begin = System.currentTimeMillis();

        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("")
                + ((adView != null) && (adView.isAttachedToWindow()));
        // Restarts only on an attached view, since attaching already starts the countdown through
        // showAd; the flag check in startCountdown keeps it at one pending tick.
        if ((adView != null) && (adView.isAttachedToWindow())) {
            startCountdown();
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }

    private void restartCountdown() {
        long begin = System.currentTimeMillis();

        // Queues the next tick for countdownTask after the task has cleared countdownRunning.
        startCountdown();

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379490L) {
            System.out.println(cost + "");
        }
    }

    @SensorsDataInstrumented
    private void onDownloadClick(View view) {
        long begin = System.currentTimeMillis();

        // Passing the view id lets the report tell which of the clickable views was pressed.
        requestAd(view.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379490L) {
            System.out.println(cost + "");
        }
    }

    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        long begin = System.currentTimeMillis();

        // Skip closes the ad directly and never opens the landing panel.
        closeAd(adView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379490L) {
            System.out.println(cost + "");
        }
    }

    public final void showAd(View adView) {
        long begin = System.currentTimeMillis();

        // With no view, the countdown stops and the listener receives error 2001.
        if (adView == null) {
            stopCountdown();
            getAdListener().onAdError(2001, StringDecoder.decode(""));

            long cost = System.currentTimeMillis() - begin;
            if (cost > 1722851379489L) {
                System.out.println(cost + "");
            }
            return;
        }
        // With invalid request params, the view is hidden and the countdown stops, and the
        // listener gets no callback.
        if ((requestParams != null) && (!requestParams.isValid())) {
            stopCountdown();
            adView.setVisibility(View.GONE);

            long cost = System.currentTimeMillis() - begin;
            if (cost > 1722851379489L) {
                System.out.println(cost + "");
            }
            return;
        }
        String imgUrl = ConfigParser.getAuthKey(getAdInfo());
        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + imgUrl;
        // An empty image URL reports error 2001, yet still opens the landing panel with position 4
        // through the adView field.
        if (TextUtils.isEmpty(imgUrl)) {
            stopCountdown();
            getAdListener().onAdError(2001, StringDecoder.decode(""));
            showLandView(this.adView, 4);

            long cost = System.currentTimeMillis() - begin;
            if (cost > 1722851379489L) {
                System.out.println(cost + "");
            }
            return;
        }
        // On success the listener gets onAdLoaded and event 1000. On failure it gets error 2005
        // and the landing panel opens with position 4, which also stops the countdown.
        ImageView imgBig = adView.findViewById(R.id.meteor_big_img);
        if (imgBig != null) {
            ImageLoader.with(DownloadHelper.getAppContext())
                    .load(imgUrl)
                    .listener(new ImageLoadListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            long begin = System.currentTimeMillis();

                            String tag = StringDecoder.decode("");
                            String msg = StringDecoder.decode("");
                            getAdListener().onAdLoaded();
                            notifyAdEvent(1000);

                            long cost = System.currentTimeMillis() - begin;
                            if (cost > 1722851379488L) {
                                System.out.println(cost + "");
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                            long begin = System.currentTimeMillis();

                            String tag = StringDecoder.decode("");
                            String msg = StringDecoder.decode("") + e;
                            getAdListener().onAdError(2005, StringDecoder.decode(""));
                            showLandView(MeteorSplashAdView.this.adView, 4);

                            long cost = System.currentTimeMillis() - begin;
                            if (cost > 1722851379488L) {
                                System.out.println(cost + "");
                            }
                            return false;
                        }
                    })
                    .into(imgBig);
        }
        // For non-video ads the whole splash is clickable and leads to requestAd.
        if (!isVideoAd()) {
            adView.setOnClickListener(clickListener);
        }
        TextView tvSkip = adView.findViewById(R.id.meteor_skip);
        if (tvSkip != null) {
            tvSkip.setOnClickListener(skipClickListener);
        }
        TextView tvDownload = adView.findViewById(R.id.meteor_download);
        if (tvDownload != null) {
            tvDownload.setText(ConfigParser.getServerAddress(getAdInfo()));
            tvDownload.setOnClickListener(clickListener);
        }
        // The countdown starts as soon as the clicks are wired, without waiting for the image, so
        // the load result may arrive while ticks are running.
        startCountdown();

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1722851379489L) {
            System.out.println(cost + "");
        }
    }
}
