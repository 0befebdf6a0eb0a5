// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.SplashAd. Nothing is fetched from a network: load
// answers on the main thread (loaded and cached, or onAdFailed when no placement id was given); show puts a plain view
// in the container, reports present and exposed, and after the countdown dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public class SplashAd {
    /** How long the splash shows before it dismisses itself. */
    public static final long COUNTDOWN_MILLIS = 5000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placeId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.parameters = parameters;
        this.listener = listener;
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
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!loaded || container == null) {
                listener.onAdFailed("no loaded ad or no container to show it in");
                return;
            }
            loaded = false;
            View view = new View(context);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdPresent();
            listener.onAdExposed();
            main.postDelayed(() -> {
                container.removeView(view);
                listener.onAdDismissed();
            }, COUNTDOWN_MILLIS);
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
