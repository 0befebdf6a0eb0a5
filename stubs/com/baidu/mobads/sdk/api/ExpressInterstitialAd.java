// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.ExpressInterstitialAd. Nothing is fetched from a
// network: load answers on the main thread (loaded and cached, or onNoAd when no placement id was given); show fires
// exposed then close, after which the ad is used up.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    public static final int ERROR_NO_PLACEMENT = 1040001;
    public static final int ERROR_NOT_READY = 1040002;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placeId;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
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
                listener.onNoAd(ERROR_NO_PLACEMENT, "no placement id");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onAdFailed(ERROR_NOT_READY, "no loaded ad to show");
                return;
            }
            ready = false;
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }
}
