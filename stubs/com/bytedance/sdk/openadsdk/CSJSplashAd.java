// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd. showSplashView puts a
// plain view in the container and reports it shown; after the countdown it reports the close, and, when a click-eye
// listener is set, that the small click-eye view is ready, which showSplashClickEyeView then puts in its container.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class CSJSplashAd {
    /** Interaction type of the stand-in ad: it opens nothing (4 would be an app download). */
    public static final int INTERACTION_NONE = 0;
    /** Close type passed to onSplashAdClose when the countdown ran out. */
    public static final int CLOSE_COUNTDOWN_OVER = 3;
    /** How long the splash shows before it closes itself. */
    public static final long COUNTDOWN_MILLIS = 5000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private final FrameLayout splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.splashView = new FrameLayout(context);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SlotExtras.of(slot);
    }

    public int getInteractionType() {
        return INTERACTION_NONE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        main.postDelayed(() -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeReadyToShow(this);
            }
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
            }
        }, COUNTDOWN_MILLIS);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClose();

        void onSplashClickEyeClick();
    }
}
