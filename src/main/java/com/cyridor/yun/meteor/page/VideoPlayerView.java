package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import unnamed.PlayerEventListener;

/**
 * Plays an ad video with ExoPlayer in a {@link RoundedStyledPlayerView} (no controls) and reports start, progress
 * (every half second while it plays), click, end and errors to its {@link PlayerEventListener}. Its methods may be
 * called from any thread; the player is driven on the main thread.
 */
public class VideoPlayerView extends FrameLayout {
    private static final long PROGRESS_INTERVAL = 500L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final RoundedStyledPlayerView playerView;
    private ExoPlayer player;
    private PlayerEventListener listener;
    private boolean started;
    private boolean reset;
    private long playedDuration;
    private long lastPosition;
    private float volume = 1f;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            if (position > lastPosition) {
                playedDuration += position - lastPosition;
            }
            lastPosition = position;
            if (listener != null) {
                listener.onProgress(reset, !player.isPlaying(), position, getVideoDuration());
            }
            reset = false;
            if (player.isPlaying()) {
                main.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new RoundedStyledPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /** Loads {@code url} and plays it from the start; an empty url is reported as an error at once. */
    public void loadVideo(String url, PlayerEventListener listener) {
        this.listener = listener;
        runOnMain(() -> {
            if (TextUtils.isEmpty(url)) {
                if (listener != null) {
                    listener.onError(-1, "no video url");
                }
                return;
            }
            release();
            started = false;
            reset = true;
            playedDuration = 0;
            lastPosition = 0;
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVolume(volume);
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying && !started) {
                        started = true;
                        if (VideoPlayerView.this.listener != null) {
                            VideoPlayerView.this.listener.onStart();
                        }
                    }
                    main.removeCallbacks(progressTask);
                    main.post(progressTask);
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED && VideoPlayerView.this.listener != null) {
                        VideoPlayerView.this.listener.onComplete();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (VideoPlayerView.this.listener != null) {
                        VideoPlayerView.this.listener.onError(error.errorCode, error.getMessage());
                    }
                }
            });
            playerView.getPlayerView().setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.play();
        });
    }

    public void start() {
        runOnMain(() -> {
            if (player != null) {
                player.play();
            }
        });
    }

    public void resume() {
        start();
    }

    public void pause() {
        runOnMain(() -> {
            if (player != null) {
                player.pause();
            }
        });
    }

    public void stop() {
        runOnMain(this::release);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        runOnMain(() -> {
            if (player != null) {
                player.setVolume(volume);
            }
        });
    }

    public long getVideoDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public long getVideoPlayedDuration() {
        return playedDuration;
    }

    private void release() {
        main.removeCallbacks(progressTask);
        if (player != null) {
            playerView.getPlayerView().setPlayer(null);
            player.release();
            player = null;
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }
}
