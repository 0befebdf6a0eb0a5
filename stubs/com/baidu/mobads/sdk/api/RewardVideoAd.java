// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.RewardVideoAd. Nothing is fetched from a network:
// load answers on the main thread (loaded, or onAdFailed when no placement id was given); show fires show, play
// completion, the reward check (verified) and close, after which the ad is used up.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public class RewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placeId;
    private final RewardVideoAdListener listener;
    private RequestParameters parameters;
    private String appSid;
    private String userId;
    private String extraInfo;
    private int downloadAppConfirmPolicy;
    private boolean loaded;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        downloadAppConfirmPolicy = policy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed("no placement id");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!loaded) {
                listener.onAdFailed("no loaded ad to show");
                return;
            }
            loaded = false;
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }

    public interface RewardVideoAdListener {
        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playProgress);

        void onRewardVerify(boolean verified);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
