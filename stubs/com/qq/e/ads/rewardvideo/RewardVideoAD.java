// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD. Nothing is fetched from a network: a
// load answers on the main thread with an ad built from the request (or onError when the request names no
// placement); show fires show/expose/complete/reward/close so the caller's reward branches run.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    public static final int ERROR_NO_PLACEMENT = 4001;
    public static final int ERROR_NOT_READY = 4014;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;
    private int winPrice = -1;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void loadAD() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(ERROR_NO_PLACEMENT, "no placement id in the request"));
                return;
            }
            loaded = true;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!loaded || shown) {
                listener.onError(new AdError(ERROR_NOT_READY, "no loaded ad to show"));
                return;
            }
            shown = true;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            if (verificationOptions != null) {
                reward.put("userId", verificationOptions.getUserId());
                reward.put("customData", verificationOptions.getCustomData());
            }
            listener.onReward(reward);
            listener.onADClose();
        });
    }

    /** The price of the ad: the stand-in receives none from a bidding server, so -1 (unknown). */
    public int getECPM() {
        return winPrice;
    }

    public String getECPMLevel() {
        return winPrice < 0 ? "" : String.valueOf(winPrice);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
