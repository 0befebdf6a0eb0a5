package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import org.json.JSONObject;

import java.util.Locale;

import unnamed.AdCacheManager2;
import unnamed.AdEventHandler;
import unnamed.AdInfo4;
import unnamed.ConfigParser;
import unnamed.StringDecoder;
import unnamed.VideoPlayCallback;

/**
 * A full-screen in-house video ad page. It reads the ad, its scene and the key of the controller's handler from its
 * arguments (as the controller put them in the page's intent), plays the video in a {@link MeteorVideoView} and shows
 * the time left. Once the subclass's watch threshold is met the handler hears that the video counts as watched
 * (reward); the skip button appears when the subclass allows it, the close button when the video ended or failed.
 */
public abstract class BaseVideoFragment extends Fragment {
    public AdEventHandler adHandler;
    public AdInfo4 adInfo;
    public String sceneId;
    public MeteorVideoView videoView;
    public TextView countdown;
    public View skipButton;
    public View closeButton;
    public boolean watched;

    /** True once the user has watched enough of the video ({@code position} of {@code duration}, in ms) for it to count. */
    public abstract boolean isWatchThresholdMet(long position, long duration);

    /** True when the user may skip the rest of the video; by default once it counts as watched. */
    public boolean canSkip(long position, long duration) {
        return isWatchThresholdMet(position, duration);
    }

    public int getLayoutResId() {
        return R.layout.meteor_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sceneId = arguments.getString(StringDecoder.decode(""), "");
            String account = arguments.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(account)) {
                try {
                    adInfo = ConfigParser.parseAccount(new JSONObject(account), false);
                } catch (Exception ignored) {
                    adInfo = null;
                }
            }
            adHandler = (AdEventHandler) AdCacheManager2.getInstance().getListener(arguments.getString(StringDecoder.decode(""), ""));
        }
        if (adInfo == null || !ConfigParser.hasExtra(adInfo)) {
            if (adHandler != null) {
                adHandler.onAdError(2002, "no video ad");
            }
            finishHost();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), parent, false);
        videoView = root.findViewById(R.id.meteor_video);
        countdown = root.findViewById(R.id.meteor_duration);
        skipButton = root.findViewById(R.id.meteor_duration_skip);
        closeButton = root.findViewById(R.id.meteor_close);
        skipButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(v -> {
            if (adHandler != null && !watched) {
                adHandler.destroy();
            }
            finishHost();
        });
        closeButton.setOnClickListener(v -> finishHost());
        videoView.setAdInfo(adInfo, sceneId);
        videoView.setInteractionListener(adHandler);
        videoView.setVideoViewCallback(new VideoPlayCallback() {
            @Override
            public void onProgress(boolean reset, boolean stopped, long position, long duration) {
                onVideoProgress(position, duration);
            }

            @Override
            public void onComplete() {
                long duration = videoView.videoPlayer == null ? 0 : videoView.videoPlayer.getVideoDuration();
                onVideoProgress(duration, duration);
                showClose();
            }

            @Override
            public void onError(int code, String message) {
                showClose();
            }
        });
        return root;
    }

    /** Shows the time left, and grants the watch / the skip once the subclass's rules allow them. */
    public void onVideoProgress(long position, long duration) {
        if (countdown != null && duration > 0) {
            countdown.setText(String.format(Locale.getDefault(), "%d", Math.max(0, (duration - position) / 1000)));
        }
        if (!watched && isWatchThresholdMet(position, duration)) {
            watched = true;
            if (adHandler != null) {
                Bundle extra = new Bundle();
                extra.putLong("position", position);
                extra.putLong("duration", duration);
                adHandler.onVideoEvent(true, extra);
            }
        }
        if (skipButton != null && closeButton.getVisibility() != View.VISIBLE && canSkip(position, duration)) {
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    public void showClose() {
        if (skipButton != null) {
            skipButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.closeAd();
        }
    }

    public void finishHost() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
