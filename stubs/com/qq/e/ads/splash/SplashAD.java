// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.splash.SplashAD. Nothing is fetched from a network: a fetch
// answers on the main thread with an ad built from the request (or onNoAD when it names no placement); showAd puts a
// plain view in the container and fires present/exposure, one tick per second of the fetch delay, then dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    public static final int ERROR_NO_PLACEMENT = 4001;
    public static final int ERROR_NOT_READY = 4014;
    /** How long a fetched splash stays valid, as the expiry passed to onADLoaded. */
    public static final long VALID_MILLIS = 30 * 60 * 1000L;
    private static final long TICK = 1000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;
    private int winPrice = -1;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_PLACEMENT, "no placement id in the request"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!loaded || container == null) {
                listener.onNoAD(new AdError(ERROR_NOT_READY, "no fetched ad or no container to show it in"));
                return;
            }
            container.removeAllViews();
            container.addView(new View(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
            listener.onADExposure();
            tick(container, Math.max(0, fetchDelay));
        });
    }

    private void tick(ViewGroup container, long left) {
        listener.onADTick(left);
        if (left <= 0) {
            container.removeAllViews();
            listener.onADDismissed();
            return;
        }
        main.postDelayed(() -> tick(container, Math.max(0, left - TICK)), Math.min(TICK, left));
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
