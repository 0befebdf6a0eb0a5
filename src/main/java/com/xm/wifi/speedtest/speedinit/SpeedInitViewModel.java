/*
 * Runs a network speed test and the ads around it, publishing results to the view through
 * observable fields. startSpeedTest builds three ad workers (feed, speed and banner), and
 * beginSpeedTest starts a SpeedTest whose progress callbacks turn raw speeds into display strings
 * and a progress fraction. After the test starts, a delayed check looks at the ad switch and
 * whether the feed ad loaded, then either finishes at once, shows the feed ad or shows the speed
 * ad. The speeding flag, adLoaded and the worker fields are shared by these callbacks, and each ad
 * step is skipped while its worker is still null.
 */
package com.xm.wifi.speedtest.speedinit;

import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Locale;

import unnamed.AdCallback;
import unnamed.AdError2;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AdSwitch;
import unnamed.AdWorkerFactory;
import unnamed.DataSizeFormatter;
import unnamed.EventTracker;
import unnamed.FinishListener;
import unnamed.RoundUpFormatter;
import unnamed.Scheduler;
import unnamed.SpeedTest;
import unnamed.StringDecoder;

public class SpeedInitViewModel extends AbstractViewModel {

    public final LiveDecoration<String> statusText = new LiveDecoration<>();

    public final LiveDecoration<String> downloadSpeed = new LiveDecoration<>();

    public final LiveDecoration<String> uploadSpeed = new LiveDecoration<>();

    public final LiveDecoration<Float> speedProgress = new LiveDecoration<>();

    public final LiveDecoration<String> speedSummary = new LiveDecoration<>();

    /**
     * Set to true only when publishSpeed receives the -1/-1 end marker, and exposed through
     * getAdLoaded.
     */
    public final LiveDecoration<Boolean> finishedSignal = new LiveDecoration<>();

    public final LiveDecoration<Boolean> cancelSignal = new LiveDecoration<>();

    public SpeedTest speedTimer;

    public PreLoadAdWorker bannerAdWorker;

    public PreLoadAdWorker speedAdWorker;

    public PreLoadAdWorker feedAdWorker;

    public FinishListener finishListener;

    /**
     * True from beginSpeedTest until the test is stopped or cancelled. The delayed check and the
     * ad callbacks read it before stopping the timer, and volatile makes a write from one thread
     * visible to the others.
     */
    public volatile boolean speeding;

    /**
     * Set to true only by the feed ad's load callback and never reset in this class, so
     * checkSpeedState shows the feed ad only once it has loaded.
     */
    public boolean adLoaded = false;

    public LiveDecoration<String> getSpeedSummary() {
        return speedSummary;
    }

    public LiveDecoration<String> getUploadSpeed() {
        return uploadSpeed;
    }

    public LiveDecoration<String> getStatusText() {
        return statusText;
    }

    public LiveDecoration<Boolean> getCancelSignal() {
        return cancelSignal;
    }

    public LiveDecoration<Boolean> getAdLoaded() {
        return finishedSignal;
    }

    /**
     * A null result shows a toast and a fixed status text. Any other value must parse as a double,
     * or Double.parseDouble throws NumberFormatException.
     */
    private void showSpeedResult(String result) {
        if (result == null) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            statusText.postValue(StringDecoder.decode(""));
        } else {
            // For example, "12.3" is parsed to 12.3 and formatted with 0 decimal places before
            // being posted as the status.
            String rtt = RoundUpFormatter.formatRoundUp(Double.parseDouble(result),0);
            statusText.postValue(rtt);
        }
    }

    public LiveDecoration<String> getDownloadSpeed() {
        return downloadSpeed;
    }

    public LiveDecoration<Float> getSpeedProgress() {
        return speedProgress;
    }

    public void beginSpeedTest() {
        ARouterShellActivity.pendingTitle = StringDecoder.decode("");
        EventTracker.track(StringDecoder.decode(""));
        speeding = true;
        // Stops any earlier test before the reference is replaced, because once replaced the old
        // instance can no longer be stopped from here.
        if(speedTimer != null){
            speedTimer.stop();
        }
        speedTimer = new SpeedTest.SpeedTestBuilder()
                .setOnResult(this::showSpeedResult)
                .setCallback(new SpeedTest.SpeedTestCallback() {
                    @Override
                    public void onStart() {
                        scheduleSpeedCheck();
                    }

                    @Override
                    public void onDownloadProgress(long downSpeed, long allNetSpeed) {
                        publishSpeed(downSpeed, allNetSpeed);
                        // With ads off, the finish listener runs on every download progress
                        // update, so it may be called many times during one test.
                        if(!AdSwitch.isAdEnabled()){
                            if (finishListener != null)
                                finishListener.onFinish();
                        }
                    }

                    @Override
                    public void onUploadProgress(long downSpeed, long allNetSpeed) {
                        publishSpeed(downSpeed, allNetSpeed);
                    }
                })
                .setInterval(100)
                .setDelay(2000L)
                .build();
        speedTimer.start();
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Clearing speeding makes a check that is already scheduled return without doing anything.
     */
    public void stopSpeedTest() {
        ARouterShellActivity.pendingTitle = StringDecoder.decode("");
        if(speedTimer != null){
            speedTimer.stop();
        }
        speeding = false;
    }

    /**
     * Called from the test's onStart. The toast appears only when ads are enabled, but the check
     * is scheduled in both cases.
     */
    public final void scheduleSpeedCheck() {
        if(AdSwitch.isAdEnabled()){
            Toast.makeText(CommonApp.getInstance().getAppContext(), R.string.speeding_with_video, Toast.LENGTH_SHORT).show();
        }
        Scheduler.schedule(this::checkSpeedState, 5000L);
    }

    /**
     * With ads off, this ends the test directly. With ads on, it shows the feed ad if it has
     * loaded and otherwise falls back to the speed ad and cancels the test. In every branch after
     * the speeding check, the flow ends through the cancel signal, the finish listener or an ad
     * callback.
     */
    private void checkSpeedState() {
        if (!speeding) return;
        if (!AdSwitch.isAdEnabled()) {
            cancelSignal.postValue(false);
            if (finishListener != null) {
                finishListener.onFinish();
            }
            if (speedTimer != null && speeding) {
                speedTimer.stop();
            }
            return;
        }
        if (adLoaded) {
            feedAdWorker.show(ActivityUtils.getTopActivity());
        } else {
            stopSpeedAd();
            cancelSignal.postValue(false);
            speeding = false;
        }
    }

    /**
     * Both arguments are unboxed, so neither may be null. Only the first element of each formatted
     * pair is posted.
     */
    public final void publishSpeed(Long downSpeed, Long allNetSpeed) {
        // -1 / -1 marks the end of the test
        if (downSpeed == -1 && allNetSpeed == -1) {
            finishedSignal.postValue(true);
        } else {
            String[] scaleDown = DataSizeFormatter.formatSpeed(downSpeed);
            String[] scaleUp = DataSizeFormatter.formatSpeed(allNetSpeed);
            downloadSpeed.postValue(scaleDown[0]);
            uploadSpeed.postValue(scaleUp[0]);
            // For example, a downSpeed of 131072 gives 131072 * 8 = 1048576, then / 1024 = 1024,
            // then / 128 = 8.0.
            double speedValue = downSpeed * 8L / 1024.0 / 128.0;
            // The value is divided by 100, so a speedValue of 8.0 gives a progress of 0.08. Values
            // above 100 give a progress above 1.0.
            speedProgress.postValue((float) speedValue / 100);
            speedSummary.postValue(String.format(Locale.CHINA, StringDecoder.decode(""), speedValue));
        }
    }

    /**
     * Builds the feed ad worker, then the speed ad worker and the banner ad worker. This must run
     * before the delayed check for its ad branches to do anything.
     */
    public void startSpeedTest(ViewGroup container) {
        AdRequest request = new AdRequest.Builder()
                .setPlacement(StringDecoder.decode(""))
                .setListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdDismissed();
                        stopSpeedAd();
                        cancelSignal.postValue(false);
                        speeding = false;
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        super.onAdFailed(msg);
                        String logMessage = StringDecoder.decode("") + msg;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // This flag is what lets checkSpeedState choose the feed ad over the speed
                        // ad.
                        adLoaded = true;
                    }

                    @Override
                    public void onAdDone() {
                        super.onAdDone();
                        stopSpeedAd();
                    }
                })
                .build();
        feedAdWorker = AdWorkerFactory.getInstance().createWorker(ActivityUtils.getTopActivity(), request);
        feedAdWorker.build();
        loadSpeedAd();
        loadBannerAd(container);
    }

    /**
     * Shows the speed ad worker on the top activity and does nothing if loadSpeedAd has not run
     * yet.
     */
    public final void stopSpeedAd() {
        if (speedAdWorker != null) {
            speedAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    /**
     * Whether the speed ad is closed, errors or finishes, the same end follows: notify the finish
     * listener, stop the timer if the test is still running, then show the banner ad.
     */
    public final void loadSpeedAd() {
        AdRequest request = new AdRequest.Builder()
                .setPlacement(StringDecoder.decode(""))
                .setListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        // Checking speeding keeps the timer from being stopped a second time after
                        // checkSpeedState or the feed ad has already ended the test.
                        if (speedTimer != null && speeding) {
                            speedTimer.stop();
                        }
                        if(bannerAdWorker != null){
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        super.onAdFailed(msg);
                        String logMessage = StringDecoder.decode("") + msg;
                    }

                    @Override
                    public void onAdError(AdError2 error) {
                        super.onAdError(error);
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (speedTimer != null && speeding) {
                            speedTimer.stop();
                        }
                        if(bannerAdWorker != null){
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdDone() {
                        super.onAdDone();
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (speedTimer != null && speeding) {
                            speedTimer.stop();
                        }
                        if(bannerAdWorker != null){
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }
                })
                .build();
        speedAdWorker = AdWorkerFactory.getInstance().createWorker(ActivityUtils.getTopActivity(), request);
        speedAdWorker.build();
    }

    /**
     * The callback is bound to the given container, presumably so the banner can render into it
     * when bannerAdWorker is shown after the speed ad ends.
     */
    public final void loadBannerAd(ViewGroup container) {
        AdCallback bannerCallback = new AdCallback();
        bannerCallback.bindView(container);
        AdRequest bannerRequest = new AdRequest.Builder().setPlacement(StringDecoder.decode("")).setCallback(bannerCallback).build();
        bannerAdWorker = AdWorkerFactory.getInstance().createWorker(ActivityUtils.getTopActivity(), bannerRequest);
        bannerAdWorker.build();
    }
}
