// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialAD. Nothing is fetched from a
// network: a load answers on the main thread with an ad built from the request (or onNoAD when the request names no
// placement); show fires the opened/exposure/(video)/closed callbacks so the caller's ad code runs its branches.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    /** Error code answered when the request names no placement id. */
    public static final int ERROR_NO_PLACEMENT = 4001;
    /** Error code answered when show is called before a load succeeded or after destroy. */
    public static final int ERROR_NOT_READY = 4014;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final String token;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private int winPrice = -1;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        main.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_PLACEMENT, "no placement id in the request"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void show(Activity activity) {
        display();
    }

    public void showFullScreenAD(Activity activity) {
        display();
    }

    private void display() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!loaded || destroyed) {
                listener.onNoAD(new AdError(ERROR_NOT_READY, "show called before the ad was loaded"));
                return;
            }
            shown = true;
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(0L);
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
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
        Map<String, Object> info = new HashMap<>();
        if (token != null) {
            info.put("token", token);
        }
        return info;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
