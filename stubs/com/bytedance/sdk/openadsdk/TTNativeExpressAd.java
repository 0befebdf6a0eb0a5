// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd: render() makes a
// plain view and reports success; attaching the view to a window reports the ad shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class TTNativeExpressAd {
    /** Interaction type reported with the callbacks: the stand-in ad opens nothing. */
    public static final int INTERACTION_NONE = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private int slideIntervalMillis;
    private boolean rendered;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                main.post(TTNativeExpressAd.this::reportShown);
            }
        };
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SlotExtras.of(slot);
    }

    public void setSlideIntervalTime(int millis) {
        slideIntervalMillis = millis;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        main.post(() -> {
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            }
            if (view.isAttachedToWindow()) {
                reportShown();
            }
        });
    }

    private void reportShown() {
        if (rendered && !shown && listener != null) {
            shown = true;
            listener.onAdShow(view, INTERACTION_NONE);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
