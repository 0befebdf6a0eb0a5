/*
 * Shows a full-screen interstitial picture ad with a seconds countdown, then switches to a landing
 * panel that shows the advertised app. onCreate builds the ad data and event handler from the
 * fragment arguments and finishes the host activity if no ad data could be parsed.
 * onActivityCreated binds the views and fills them, and the picture load result is reported to the
 * handler. onResume starts a countdown that reschedules itself each second. The countdown ending,
 * a skip tap or a failed picture load calls showReward, which records the reason and reveals the
 * landing panel once. Clicks on the ad areas go through requestAd, and pause, destroy and skip
 * stop the countdown.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdReporter;
import unnamed.ImageTarget;
import unnamed.AsyncExecutor;
import unnamed.AdEventHandler;
import unnamed.AdInfo4;
import unnamed.AdCacheManager2;
import unnamed.ConfigParser;
import unnamed.ImageLoadListener;
import unnamed.StringDecoder;
import unnamed.DownloadHelper;
import unnamed.ImageLoader;

/**
 * @Description 插屏图片页面
 */
public class InterstitialPicFragment extends Fragment implements View.OnClickListener {
    /**
     * Event handler looked up in onCreate from AdCacheManager2 by a key taken from the arguments;
     * it may be null, so most uses below check it first.
     */
    public AdEventHandler adHandler;
    /**
     * Ad data parsed in onCreate from the account JSON argument; stays null when the argument is
     * absent, empty or fails to parse, and then the host activity is finished.
     */
    public AdInfo4 adInfo;
    /**
     * Scene id from the arguments, defaulting to an empty string; it is only passed on to
     * AdReporter.report.
     */
    public String sceneId;

    public View rootView;

    public ConstraintLayout rewardConstraint;
    public ImageView meteorBigImg;

    public View durationView;
    public TextView duration;
    public View durationDivider;
    public TextView durationSkip;
    /**
     * Remaining countdown in milliseconds. Each tick shows countdownMillis / 1000 and then
     * subtracts 1000, so from 5000 the text reads 5, 4, 3, 2, 1, 0, and after the 0 tick the value
     * is -1000 and the landing panel opens about five seconds after the first tick.
     */
    public int countdownMillis = 5000;
    /**
     * True while a tick is scheduled and has not yet started; scheduleCountdown uses it so that a
     * resume during a pending tick does not queue a second chain.
     */
    public final AtomicBoolean timerActive = new AtomicBoolean(false);
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            long millis = System.currentTimeMillis();
            // A negative value means the countdown already finished, so a late or extra run
            // changes nothing.
            if (countdownMillis < 0) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1722851379496L) {
                    System.out.println(millis + "");
                }
                return;
            }
            duration.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), countdownMillis / 1000));
            // The flag is cleared before scheduleCountdown(true) below, because the guard there
            // would otherwise return and the countdown would stall.
            timerActive.set(false);
            countdownMillis -= 1000;
            // Reaching below zero ends the countdown: the landing panel opens with reason 1 and
            // the handler hears that the ad completed; no further tick is scheduled.
            if (countdownMillis < 0) {
                showReward(1);
                if (adHandler != null) {
                    adHandler.onVideoComplete();
                }
            } else {
                scheduleCountdown(true);
            }
            millis = System.currentTimeMillis() - millis;
            if (millis > 1722851379496L) {
                System.out.println(millis + "");
            }
        }
    };

    public View rewardCard;
    public ImageView rewardCardImg;
    public TextView rewardCardSubmit;
    public TextView rewardCardTitle;
    public ImageView rewardCardLogo;
    public TextView rewardCardSummary;

    public View rewardMask;
    public View rewardLand;
    public ImageView appImg;
    public TextView appName;
    public TextView appSummary;
    public TextView appScore;
    public RatingBar appStar;
    public TextView appScoreCount;
    public TextView appDownload;
    /**
     * How the landing panel was opened: 1 when the countdown ended, 2 when skipped, 4 when the
     * picture failed to load, and 0 before then. It is sent with reportEvent and requestAd extras
     * and checked in onResume.
     */
    public int reason;
    public final AtomicBoolean landingAdjusted = new AtomicBoolean(false);

    public ImageView closeButton;

    /**
     * Calls the framework first, then forwards the hidden state to the Sensors Data fragment
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long millis = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Same pattern for the visibility hint: framework first, then the tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long millis = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Lets the tracker see the created view after the framework has handled it.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long millis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        long millis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // All three argument lookups use keys produced by StringDecoder, and each defaults to an
        // empty string when the key is missing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            sceneId = arguments.getString(StringDecoder.decode(""), "");
            String account = arguments.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(account)) {
                try {
                    adInfo = ConfigParser.parseAccount(new JSONObject(account), false);
                } catch (Exception ignored) {
                }
            }
            // The cast assumes whatever the cache manager stored under this key is an
            // AdEventHandler.
            adHandler = (AdEventHandler) AdCacheManager2.getInstance().getListener(arguments.getString(StringDecoder.decode(""), ""));
        }
        // This covers missing arguments, an empty account string and a JSON or parse failure
        // alike: error 2002 goes to the handler if there is one, then the activity is closed.
        if (adInfo == null) {
            if (adHandler != null) {
                adHandler.onError(2002, StringDecoder.decode(""));
            }
            finishHost();
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Runs after onCreateView, so rootView is already inflated; bindViews has to come before
     * bindAdInfo because the latter writes into the fields it fills.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long millis = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        bindViews();
        bindAdInfo();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Inflates the layout from getLayoutId without attaching it to the parent; the stored rootView
     * is where bindViews finds every child view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        long millis = System.currentTimeMillis();
        rootView = inflater.inflate(getLayoutId(), parent, false);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long millis = System.currentTimeMillis();
        super.onResume();
        if (reason != 2 && reason != 4) { // a skipped ad (landing reason 2) or one whose picture failed (4) counts down no more
            // A zero-delay first tick; the pause clears the flag but keeps countdownMillis, so
            // after a resume the countdown continues where it stopped, and once finished the task
            // returns at once.
            scheduleCountdown(false);
        }
        FragmentTrackHelper.trackFragmentResume(this);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Stopping here freezes the countdown while the fragment is not in the foreground; the
     * remaining time is kept for onResume.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long millis = System.currentTimeMillis();
        super.onPause();
        stopCountdown();
        FragmentTrackHelper.trackFragmentPause(this);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Reports the close to the handler and cancels any pending tick so the task no longer runs
     * against this view.
     */
    @Override
    public void onDestroyView() {
        long millis = System.currentTimeMillis();
        super.onDestroyView();
        notifyAdClosed();
        stopCountdown();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long millis = System.currentTimeMillis();
        int id = v.getId();
        // All five ad areas go to requestAd, and the clicked view id is passed on as the ad type
        // in the report extras.
        if (id == R.id.reward_card || id == R.id.reward_card_submit || id == R.id.reward_land || id == R.id.app_download || id == R.id.meteor_big_img) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestAd(id);
        } else if (id == R.id.meteor_duration_skip) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The countdown is stopped first so no pending tick can open the panel with reason 1
            // after the skip; then the handler is destroyed and the panel opens with reason 2.
            stopCountdown();
            if (adHandler != null) {
                adHandler.destroy();
            }
            showReward(2);
        } else if (id == R.id.meteor_close) {
            // Only finishes the activity; the close callback to the handler comes from
            // onDestroyView, not from here.
            finishHost();
        }
        // Each click is tracked by Sensors Data after it has been handled, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * onCreateView inflates whatever layout id this returns.
     */
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int layoutId = R.layout.meteor_interstitial_pic;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return layoutId;
    }

    /**
     * Looks up every view from rootView and registers this fragment as the click listener for the
     * big picture, skip text, card, card button, landing panel, download button and close button.
     */
    public final void bindViews() {
        long millis = System.currentTimeMillis();
        rewardConstraint = rootView.findViewById(R.id.reward_constraint);

        meteorBigImg = rootView.findViewById(R.id.meteor_big_img);
        meteorBigImg.setOnClickListener(this);
        durationView = rootView.findViewById(R.id.meteor_duration_view);
        duration = rootView.findViewById(R.id.meteor_duration);
        durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        durationSkip = rootView.findViewById(R.id.meteor_duration_skip);
        durationSkip.setOnClickListener(this);

        rewardCard = rootView.findViewById(R.id.reward_card);
        rewardCardImg = rootView.findViewById(R.id.reward_card_img);
        rewardCardSubmit = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        rewardCardSubmit.setOnClickListener(this);

        rewardMask = rootView.findViewById(R.id.reward_mask);
        rewardLand = rootView.findViewById(R.id.reward_land);
        appImg = rootView.findViewById(R.id.app_img);
        appName = rootView.findViewById(R.id.app_name);
        appSummary = rootView.findViewById(R.id.app_summary);
        appScore = rootView.findViewById(R.id.app_score);
        appStar = rootView.findViewById(R.id.app_star);
        appScoreCount = rootView.findViewById(R.id.app_score_count);
        appDownload = rootView.findViewById(R.id.app_download);
        rewardLand.setOnClickListener(this);
        appDownload.setOnClickListener(this);

        // The landing panel starts hidden; showReward treats it being visible as the sign that it
        // already ran.
        rewardLand.setVisibility(View.GONE);

        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Starts at most one pending tick. With delayed false the tick runs with zero delay, as
     * onResume needs; with true it waits 1000 ms, as each tick does for the next.
     */
    public final void scheduleCountdown(boolean delayed) {
        long millis = System.currentTimeMillis();
        if (timerActive.get()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1722851379497L) {
                System.out.println(millis + "");
            }
            return;
        }
        // The flag is set before scheduling so that a second call made before the tick runs sees
        // it and returns.
        timerActive.set(true);
        AsyncExecutor.schedule(countdownTask, delayed ? 1000L : 0L);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Only tells the handler the ad closed, if a handler exists.
     */
    public final void notifyAdClosed() {
        long millis = System.currentTimeMillis();
        if (adHandler != null) {
            adHandler.onAdClosed();
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Clears the flag and cancels the pending tick; countdownMillis is not reset, so a later
     * scheduleCountdown continues from the remaining time.
     */
    public final void stopCountdown() {
        long millis = System.currentTimeMillis();
        timerActive.set(false);
        AsyncExecutor.cancel(countdownTask);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * The extra-info bundle is built inside the provider, so it holds countdownMillis and reason
     * as they are when AdReporter asks for it, with a fixed 5000 ms timeout and the clicked view
     * id as the ad type.
     */
    public final void requestAd(final int adType) {
        long millis = System.currentTimeMillis();
        AdReporter.report(adHandler, adInfo, sceneId, new AdReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                long millis1 = System.currentTimeMillis();
                Bundle bundle = AdReporter.getInstance().setTimeout(5000L)
                        .setCountdown(countdownMillis)
                        .setReason(reason)
                        .setAdType(adType)
                        .build();
                millis1 = System.currentTimeMillis() - millis1;
                if (millis1 > 1722851379496L) {
                    System.out.println(millis1 + "");
                }
                return bundle;
            }
        });
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    public final void finishHost() {
        long millis = System.currentTimeMillis();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Fills the picture, the card and the landing panel from adInfo; it returns early when
     * onCreate could not parse the ad.
     */
    public final void bindAdInfo() {
        long millis = System.currentTimeMillis();
        if (adInfo == null) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1722851379497L) {
                System.out.println(millis + "");
            }
            return;
        }
        ImageLoadListener listener = new ImageLoadListener() {
            public boolean handleResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                long millis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // A loaded picture is reported twice: onImageLoaded on the handler and event 1000
                // through reportEvent.
                if (adHandler != null) {
                    adHandler.onImageLoaded();
                }
                reportEvent(1000);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1722851379496L) {
                    System.out.println(millis + "");
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                long millis = System.currentTimeMillis();
                boolean result = handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1722851379496L) {
                    System.out.println(millis + "");
                }
                return result;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
                long millis = System.currentTimeMillis();
                StringDecoder.decode("");
                String extra = StringDecoder.decode("") + e;
                // A failed load sends error 2005, stops the countdown and opens the landing panel
                // with reason 4, which also keeps onResume from restarting the countdown.
                if (adHandler != null) {
                    adHandler.onError(2005, StringDecoder.decode(""));
                }
                stopCountdown();
                showReward(4);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1722851379496L) {
                    System.out.println(millis + "");
                }
                return false;
            }
        };
        // The big picture is loaded from the value ConfigParser.getAuthKey returns for adInfo, and
        // the listener above receives the outcome.
        ImageLoader.with(DownloadHelper.getAppContext())
                .load(ConfigParser.getAuthKey(adInfo))
                .listener(listener)
                .into(meteorBigImg);
        // The app icon and name go to the card here and again to the landing panel below, so the
        // same icon URL is loaded into two views.
        if (adInfo.getAppInfo() != null) {
            ImageLoader.with(DownloadHelper.getAppContext())
                    .load(adInfo.getAppInfo().getIconUrl())
                    .into(rewardCardImg);
            rewardCardTitle.setText(adInfo.getAppInfo().getName());
        }
        if (adInfo.getDescInfo() != null) {
            rewardCardSummary.setText(adInfo.getDescInfo().getSummary());
        }
        rewardCardLogo.setImageResource(R.mipmap.meteor_logo);
        if (adInfo.getAppInfo() != null) {
            ImageLoader.with(DownloadHelper.getAppContext())
                    .load(adInfo.getAppInfo().getIconUrl())
                    .into(appImg);
            appName.setText(adInfo.getAppInfo().getName());
            appScore.setText(adInfo.getAppInfo().getScore());
            // The count shown next to the score comes from ConfigParser.getPort and is formatted
            // with the default locale.
            int score = ConfigParser.getPort(adInfo);
            appScoreCount.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), score));
            // The score string also sets the star rating; a non-numeric score leaves the rating as
            // it was while the text still shows.
            try {
                appStar.setRating(Float.parseFloat(adInfo.getAppInfo().getScore()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (adInfo.getDescInfo() != null) {
            appSummary.setText(adInfo.getDescInfo().getSummary());
        }
        // Labels the buttons once the rest of the ad data is in place.
        updateButtonText();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Puts one label from ConfigParser.getServerAddress on both the card button and the landing
     * download button; showReward calls this again when the panel opens.
     */
    public final void updateButtonText() {
        long millis = System.currentTimeMillis();
        String serviceErrorHandler = ConfigParser.getServerAddress(adInfo);
        rewardCardSubmit.setText(serviceErrorHandler);
        appDownload.setText(serviceErrorHandler);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Sends an event with a bundle holding two zero values, the current reason, a fixed 5000 and
     * the current countdownMillis. Nothing is sent without a handler. In this class event 1000
     * marks a loaded picture and 1001 an opened landing panel.
     */
    public final void reportEvent(int event) {
        long millis = System.currentTimeMillis();
        if (adHandler != null) {
            Bundle extra = new Bundle();
            extra.putLong(StringDecoder.decode(""), 0L);
            extra.putInt(StringDecoder.decode(""), 0);
            extra.putInt(StringDecoder.decode(""), reason);
            extra.putLong(StringDecoder.decode(""), 5000L);
            extra.putLong(StringDecoder.decode(""), countdownMillis);
            adHandler.sendEvent(event, extra);
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Switches from the picture to the landing panel once: it shows the mask, panel and close
     * button, hides the card and the countdown row, and reports event 1001.
     */
    public final void showReward(int reason) {
        long millis = System.currentTimeMillis();
        // Only the first call has any effect. For example, a load failure after the countdown
        // ended keeps reason 1 and sends no second 1001 event.
        if (rewardLand.getVisibility() == View.VISIBLE) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1722851379497L) {
                System.out.println(millis + "");
            }
            return;
        }
        rewardMask.setVisibility(View.VISIBLE);
        // The parameter shadows the field, so this assignment is what records the reason.
        this.reason = reason;
        StringDecoder.decode("");
        String extra = StringDecoder.decode("") + reason;
        updateButtonText();
        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        rewardLand.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        reportEvent(1001);
        // For reason 4 the close button's top margin is set to 120 pixels; cloning the current
        // constraints first leaves every other constraint as it was.
        if (!landingAdjusted.get() && reason == 4) {
            ConstraintSet set = new ConstraintSet();
            set.clone(rewardConstraint);
            set.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            set.applyTo(rewardConstraint);
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Static helper that calls reportEvent on the given fragment.
     */
    public static void reportEventFor(InterstitialPicFragment interstitialPicFragment, int n) {
        long millis = System.currentTimeMillis();
        interstitialPicFragment.reportEvent(n);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Static setter for the fragment's countdownMillis; it returns the value it stored.
     */
    public static int setCountdownMillis(InterstitialPicFragment interstitialPicFragment, int n) {
        long millis = System.currentTimeMillis();
        interstitialPicFragment.countdownMillis = n;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return n;
    }

    /**
     * Static helper that calls scheduleCountdown on the given fragment with the same delay flag.
     */
    public static void scheduleCountdownFor(InterstitialPicFragment interstitialPicFragment, boolean delayed) {
        long millis = System.currentTimeMillis();
        interstitialPicFragment.scheduleCountdown(delayed);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }

    /**
     * Static getter for the reason that opened the landing panel, or 0 before it opened.
     */
    public static int getReasonOf(InterstitialPicFragment interstitialPicFragment) {
        long millis = System.currentTimeMillis();
        int n = interstitialPicFragment.reason;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return n;
    }

    /**
     * Static getter that returns the fragment's timer flag object itself, so changes to it affect
     * the running countdown.
     */
    public static AtomicBoolean getTimerActive(InterstitialPicFragment interstitialPicFragment) {
        long millis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = interstitialPicFragment.timerActive;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return atomicBoolean;
    }

    /**
     * Static getter for the remaining countdown in milliseconds.
     */
    public static int getCountdownMillis(InterstitialPicFragment interstitialPicFragment) {
        long millis = System.currentTimeMillis();
        int n = interstitialPicFragment.countdownMillis;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return n;
    }

    /**
     * Static getter for the countdown text view; it is null until bindViews has run.
     */
    public static TextView getDurationText(InterstitialPicFragment interstitialPicFragment) {
        long millis = System.currentTimeMillis();
        TextView textView = interstitialPicFragment.duration;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return textView;
    }

    /**
     * Static getter for the event handler, which may be null.
     */
    public static AdEventHandler getAdHandler(InterstitialPicFragment interstitialPicFragment) {
        long millis = System.currentTimeMillis();
        AdEventHandler adEventHandler = interstitialPicFragment.adHandler;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
        return adEventHandler;
    }

    /**
     * Static helper that calls showReward on the given fragment with the given reason.
     */
    public static void showRewardFor(InterstitialPicFragment interstitialPicFragment, int n) {
        long millis = System.currentTimeMillis();
        interstitialPicFragment.showReward(n);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1722851379497L) {
            System.out.println(millis + "");
        }
    }
}
