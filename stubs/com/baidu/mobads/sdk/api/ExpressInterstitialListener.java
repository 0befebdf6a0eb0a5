// Stand-in for the Baidu Mobads ad SDK's interstitial callbacks (com.baidu.mobads.sdk.api).
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onADExposureFailed();

    void onADExposed();

    void onAdClick();

    void onVideoDownloadFailed();

    void onVideoDownloadSuccess();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onLpClosed();

    void onNoAd(int code, String message);
}
