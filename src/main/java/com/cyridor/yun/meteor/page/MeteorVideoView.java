/*
 * Hosts a video player view, runs its playback commands on a background executor, and passes
 * player events on to an ad event handler and an optional playback callback. Attaching to a window
 * loads the video from the ad request key. Detaching stops playback and reports the ad as closed
 * at most once. Progress callbacks feed a sliding window of (clock time, position) samples that
 * counts stutters and adds up stall time. Those counters, the player's durations and the current
 * state go into a bundle whenever an event or ad status is reported. The anonymous listeners reach
 * the fields through the static accessors.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCacheManager2;
import unnamed.AdEventHandler;
import unnamed.AdInfo4;
import unnamed.AdReporter;
import unnamed.AsyncExecutor;
import unnamed.DownloadStatus;
import unnamed.PlayerEventListener;
import unnamed.StringDecoder;
import unnamed.VideoPlayCallback;

public class MeteorVideoView extends FrameLayout {

    /**
     * Bound in initView from R.id.video_view. The public playback methods check it for null, but
     * loadAd and the do* methods use it directly.
     */
    public VideoPlayerView videoPlayer;
    /**
     * Target for ad lifecycle callbacks. When it is null, start and error notifications are
     * skipped and reportEvent sends nothing.
     */
    public AdEventHandler interactionListener;
    public VideoPlayCallback videoViewCallback;
    /**
     * Set true in onStart only while a listener exists. onError reads it to decide whether to
     * raise onAdError as well as onAdEvent.
     */
    public final AtomicBoolean videoStarted = new AtomicBoolean(false);
    /**
     * Changed only through setVideoState and included in every event and ad status bundle.
     */
    public int videoState;
    public AdInfo4 adInfo;
    public String adUnitId;
    /**
     * Keeps onAdClosed from firing more than once, for example when closeAd is called directly and
     * again on detach.
     */
    public final AtomicBoolean adClosed = new AtomicBoolean(false);
    /**
     * Pairs of (SystemClock.elapsedRealtime ms, playback position). Null until the first progress
     * callback, and set back to null when the player reports a stop.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    /**
     * Clock time of the last window check. It starts at 0, so the first full window is checked at
     * once.
     */
    public long lastSampleTime;
    /**
     * Cumulative and never reset here. Each counted stutter adds 1000 to stallDuration, so
     * stallDuration always equals stutterCount times 1000.
     */
    public int stutterCount;
    public long stallDuration;

    /**
     * Hands the start to AsyncExecutor so the calling thread does not block. With no player bound,
     * the call does nothing and reports no error.
     */
    public void startPlayback() {
        long _ts=System.currentTimeMillis();
        if (videoPlayer != null) {
            AsyncExecutor.execute(() -> doStart());
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Runs on the executor thread and relies on the caller's null check. The field is read again
     * here, not captured.
     */
    private void doStart() {
        long _ts=System.currentTimeMillis();
        videoPlayer.start();
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Same pattern as startPlayback: an asynchronous pause that is skipped when there is no
     * player.
     */
    public void pausePlayback() {
        long _ts=System.currentTimeMillis();
        if (videoPlayer != null) {
            AsyncExecutor.execute(() -> doPause());
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    private void doPause() {
        long _ts=System.currentTimeMillis();
        videoPlayer.pause();
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Asynchronous resume. setVideoState also calls this.
     */
    public void resumePlayback() {
        long _ts=System.currentTimeMillis();
        if (videoPlayer != null) {
            AsyncExecutor.execute(() -> doResume());
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    private void doResume() {
        long _ts=System.currentTimeMillis();
        videoPlayer.resume();
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * The stop is queued asynchronously, but onAdClosed is delivered right away on the calling
     * thread, so the listener can hear "closed" before the player has actually stopped.
     */
    public void closeAd() {
        long _ts=System.currentTimeMillis();
        if (videoPlayer != null) {
            AsyncExecutor.execute(() -> doStop());
        }
        // The flag flips even when no listener is set. A listener attached after the first close
        // will therefore never receive onAdClosed.
        if (adClosed.compareAndSet(false, true)) {
            if (interactionListener != null) {
                interactionListener.onAdClosed();
            }
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    private void doStop() {
        long _ts=System.currentTimeMillis();
        videoPlayer.stop();
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Public entry that forwards the status unchanged to reportAdStatus.
     */
    public void notifyAdStatus(int status) {
        long _ts=System.currentTimeMillis();
        reportAdStatus(status);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * The volume value is passed through without clamping; the player decides what range it
     * accepts.
     */
    public void setVolume(float volume) {
        long _ts=System.currentTimeMillis();
        if (videoPlayer != null) {
            AsyncExecutor.execute(() -> applyVolume(volume));
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    private void applyVolume(float volume) {
        long _ts=System.currentTimeMillis();
        videoPlayer.setVolume(volume);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Called on every attach, so reattaching reloads the video. The URL falls back to an empty
     * string when adInfo or its request is null, and loadVideo is still called with it.
     */
    public void loadAd() {
        long _ts=System.currentTimeMillis();
        String url = adInfo != null && adInfo.getRequest() != null ? adInfo.getRequest().getKey() : "";
        // The listener reads fields through the static accessors, so each callback sees the
        // current listener and callback, not the ones present when loading began.
        videoPlayer.loadVideo(url, new PlayerEventListener() {
            @Override
            public void onError(int code, String message) {
                long _ts=System.currentTimeMillis();
                StringDecoder.decode("");
                String logMessage=StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // An error before playback started counts as both an ad error and an ad event,
                // both with code 2004. After onStart has set videoStarted, only the event is sent.
                if(getInteractionListener(MeteorVideoView.this)!=null){
                    if(!getVideoStarted(MeteorVideoView.this).get()){
                        getInteractionListener(MeteorVideoView.this).onAdError(2004, StringDecoder.decode(""));
                    }
                    getInteractionListener(MeteorVideoView.this).onAdEvent(2004,StringDecoder.decode(""));
                }
                // The playback callback gets the player's own code and message, not the 2004 code.
                if(getVideoViewCallback(MeteorVideoView.this)!=null){
                    getVideoViewCallback(MeteorVideoView.this).onError(code,message);
                }
                long elapsed=System.currentTimeMillis()-_ts;
                if(elapsed>1722851379497L){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onClick() {
                long _ts=System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // A click is reported as an ad status, using the video view's resource id as the
                // status value.
                sendAdStatus(MeteorVideoView.this, R.id.video_view);
                long elapsed=System.currentTimeMillis()-_ts;
                if(elapsed>1722851379497L){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onStart() {
                long _ts=System.currentTimeMillis();
                // videoStarted is only set inside this check. If the listener is set after
                // playback starts, a later error is still treated as a pre-start error.
                if(getInteractionListener(MeteorVideoView.this)!=null){
                    getVideoStarted(MeteorVideoView.this).set(true);
                    getInteractionListener(MeteorVideoView.this).onAdShown();
                    getInteractionListener(MeteorVideoView.this).onVideoStart();
                    // Event type 1000 marks playback start; reportEvent attaches the durations and
                    // stall counters.
                    reportEventOf(MeteorVideoView.this, 1000);
                }
                long elapsed=System.currentTimeMillis()-_ts;
                if(elapsed>1722851379497L){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onProgress(boolean reset, boolean stopped, long position, long duration) {
                long _ts=System.currentTimeMillis();
                // A stop discards the sample window, so the next progress callback starts a fresh
                // one. Only progress that is not stopped is sampled.
                if(stopped){
                    if(getProgressSamples(MeteorVideoView.this)!=null){
                        getProgressSamples(MeteorVideoView.this).clear();
                        setProgressSamples(MeteorVideoView.this, null);
                    }
                }else recordProgressOf(MeteorVideoView.this,reset,position,duration);
                // The playback callback receives every progress update, whether it was sampled or
                // the window was cleared.
                if(getVideoViewCallback(MeteorVideoView.this)!=null){
                    getVideoViewCallback(MeteorVideoView.this).onProgress(reset,stopped,position,duration);
                }
                long elapsed=System.currentTimeMillis()-_ts;
                if(elapsed>1722851379497L){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onComplete() {
                long _ts=System.currentTimeMillis();
                // Completion goes only to the interaction listener; the playback callback is not
                // told.
                if(getInteractionListener(MeteorVideoView.this)!=null){
                    getInteractionListener(MeteorVideoView.this).onVideoComplete();
                }
                long elapsed=System.currentTimeMillis()-_ts;
                if(elapsed>1722851379497L){
                    System.out.println(elapsed+"");
                }
            }
        });
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * 上报播放事件及播放数据
     */
    public final void reportEvent(int type) {
        // The bundle is built only when a listener exists. Player durations are left out when
        // there is no player, but the stall time, stutter count and state are always added. Types
        // used here are 1000 on start and 1001 on state change.
        long _ts=System.currentTimeMillis();
        if (interactionListener != null) {
            Bundle extraInfo = new Bundle();
            if (videoPlayer != null) {
                extraInfo.putLong(StringDecoder.decode(""), videoPlayer.getVideoDuration());
                extraInfo.putLong(StringDecoder.decode(""), videoPlayer.getVideoPlayedDuration());
            }
            extraInfo.putLong(StringDecoder.decode(""), stallDuration);
            extraInfo.putInt(StringDecoder.decode(""), stutterCount);
            extraInfo.putInt(StringDecoder.decode(""), videoState);
            interactionListener.onEvent(type, extraInfo);
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * 上报逻辑：通过 AdReporter 统一上报
     */
    public final void reportAdStatus(int status) {
        // The extras come through a provider, so the values are read whenever AdReporter asks for
        // them, not when this method is called. Player durations fall back to 0 when there is no
        // player.
        long _ts=System.currentTimeMillis();
        AdReporter.reportAd(interactionListener, adInfo, adUnitId, new AdReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                long _ts=System.currentTimeMillis();
                Bundle bundle=AdReporter.newBuilder()
                        .withVideoDuration(getVideoPlayer(MeteorVideoView.this) != null ? getVideoPlayer(MeteorVideoView.this).getVideoDuration() : 0L)
                        .withPlayedDuration(getVideoPlayer(MeteorVideoView.this) != null ? getVideoPlayer(MeteorVideoView.this).getVideoPlayedDuration() : 0L)
                        .withStallDuration(getStallDuration(MeteorVideoView.this))
                        .withStutterCount(getStutterCount(MeteorVideoView.this))
                        .withVideoState(getVideoState(MeteorVideoView.this))
                        .withAdStatus(status)
                        .build();
                long elapsed=System.currentTimeMillis()-_ts;
                if(elapsed>1722851379498L){
                    System.out.println(elapsed+"");
                }
                return bundle;
            }
        });
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Every constructor chains down to the four-argument one, so initView runs exactly once for
     * each instance.
     */
    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, which this chain depends
     * on.
     */
    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this view
     * before findViewById looks for the player.
     */
    public final void initView() {
        long _ts=System.currentTimeMillis();
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        videoPlayer = findViewById(R.id.video_view);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onAttachedToWindow() {
        // super runs first so the view is fully attached before loading starts.
        long _ts=System.currentTimeMillis();
        super.onAttachedToWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        loadAd();
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching closes the ad: playback stops and the close is reported once. A later reattach
        // reloads the video but never reports the close again.
        long _ts=System.currentTimeMillis();
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        closeAd();
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    public void setInteractionListener(AdEventHandler adInteractionListener) {
        long _ts=System.currentTimeMillis();
        this.interactionListener = adInteractionListener;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Replaces any listener set directly with the one the cache holds for this key. The cast
     * throws if the cached object is not an AdEventHandler.
     */
    public void setInteractionListenerKey(String key) {
        long _ts=System.currentTimeMillis();
        this.interactionListener = (AdEventHandler) AdCacheManager2.getInstance().getListener(key);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    public void setVideoViewCallback(VideoPlayCallback callback) {
        long _ts=System.currentTimeMillis();
        this.videoViewCallback = callback;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Static accessors like this one let the anonymous listeners read and write the view's fields
     * through an explicit instance.
     */
    public static VideoPlayerView getVideoPlayer(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        VideoPlayerView player=view.videoPlayer;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return player;
    }

    /**
     * Compares wall-clock time against playback progress across the window from the oldest sample
     * to the newest. For example, samples (10000, 0) and (13000, 2000) give timeDiff 3000,
     * progressDiff 2000 and a gap of 1000 ms in which playback did not advance. The gap only means
     * something when positions are in milliseconds, like elapsedRealtime.
     */
    public final void recordProgress(boolean isReset, long progress, long duration) {
        long _ts=System.currentTimeMillis();
        // Created lazily on the first sample, and again after a stop has nulled it.
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }
        // On reset, such as a seek, the window starts over so the jump in position is not read as
        // progress or as a stall.
        if (isReset) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }
        long currentTime = SystemClock.elapsedRealtime();
        progressSamples.add(new Pair<>(currentTime, progress));
        // The sample just added is always the newest. With only one sample, both differences are
        // 0.
        Pair<Long, Long> firstSample = progressSamples.get(0);
        CopyOnWriteArrayList<Pair<Long, Long>> samples = progressSamples;
        Pair<Long, Long> lastSample = samples.get(samples.size() - 1);
        long timeDiff = lastSample.first - firstSample.first;
        long progressDiff = lastSample.second - firstSample.second;
        // The window is checked only once it spans at least SAMPLE_WINDOW ms, and then no more
        // than once every 1000 ms of clock time.
        if(timeDiff>= DownloadStatus.SAMPLE_WINDOW) {
            if (currentTime - lastSampleTime >= 1000) {
                lastSampleTime = currentTime;
                long gap = timeDiff - progressDiff;
                // Counting a stutter and notifying onStutter use separate thresholds, so one gap
                // can count as a stutter without triggering onStutter, or the reverse.
                if (gap >= DownloadStatus.STUTTER_GAP) {
                    stutterCount++;
                    stallDuration += 1000;
                }
                if (gap >= DownloadStatus.STALL_GAP && videoViewCallback != null) {
                    videoViewCallback.onStutter();
                }
                // Drop the earliest sample once the window has been checked
                progressSamples.remove(0);
            }
        }
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    public static int getStutterCount(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        int count=view.stutterCount;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return count;
    }

    public static long getStallDuration(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        long duration=view.stallDuration;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return duration;
    }

    /**
     * The state is stored before the report, so the 1001 event bundle carries the new value.
     * Setting the state also resumes playback.
     */
    public void setVideoState(int videoState) {
        long _ts=System.currentTimeMillis();
        this.videoState = videoState;
        resumePlayback();
        reportEvent(1001);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    public static int getVideoState(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        int state=view.videoState;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return state;
    }

    /**
     * Must be called before the view is attached, because loadAd reads adInfo at attach time to
     * get the URL.
     */
    public void setAdInfo(AdInfo4 adInfo, String adUnitId) {
        long _ts=System.currentTimeMillis();
        this.adUnitId = adUnitId;
        this.adInfo = adInfo;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    public static AdEventHandler getInteractionListener(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        AdEventHandler listener=view.interactionListener;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return listener;
    }

    public static AtomicBoolean getVideoStarted(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        AtomicBoolean started=view.videoStarted;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return started;
    }

    /**
     * Returns the raw list, which may be null. The progress listener checks for that before
     * clearing it.
     */
    public static CopyOnWriteArrayList getProgressSamples(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        CopyOnWriteArrayList<Pair<Long, Long>> samples=view.progressSamples;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return samples;
    }

    /**
     * Returns the value it assigned, so the call can be used inside an expression.
     */
    public static CopyOnWriteArrayList setProgressSamples(MeteorVideoView view, CopyOnWriteArrayList samples) {
        long _ts=System.currentTimeMillis();
        view.progressSamples = samples;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return samples;
    }

    public static VideoPlayCallback getVideoViewCallback(MeteorVideoView view) {
        long _ts=System.currentTimeMillis();
        VideoPlayCallback callback=view.videoViewCallback;
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
        return callback;
    }

    /**
     * Static forwarder used by the click handler to report through the instance's reportAdStatus.
     */
    public static void sendAdStatus(MeteorVideoView view, int status) {
        long _ts=System.currentTimeMillis();
        view.reportAdStatus(status);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Static forwarder that runs the stutter sampling for the given view; called for every
     * progress update that is not a stop.
     */
    public static void recordProgressOf(MeteorVideoView view, boolean isReset, long progress, long duration) {
        long _ts=System.currentTimeMillis();
        view.recordProgress(isReset, progress, duration);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Static forwarder the start handler uses to send event 1000 through reportEvent.
     */
    public static void reportEventOf(MeteorVideoView view, int type) {
        long _ts=System.currentTimeMillis();
        view.reportEvent(type);
        long elapsed=System.currentTimeMillis()-_ts;
        if(elapsed>1722851379498L){
            System.out.println(elapsed+"");
        }
    }
}
