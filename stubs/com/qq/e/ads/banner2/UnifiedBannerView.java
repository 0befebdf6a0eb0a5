// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView. Nothing is fetched from a network:
// loadAD answers on the main thread (onADReceive, or onNoAD when the request names no placement); the banner reports
// its exposure when it is attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    public static final int ERROR_NO_PLACEMENT = 4001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;
    private int refreshSeconds;
    private int winPrice = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_PLACEMENT, "no placement id in the request"));
                return;
            }
            loaded = true;
            exposed = false;
            listener.onADReceive();
            if (isAttachedToWindow()) {
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            main.post(this::expose);
        }
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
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

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
