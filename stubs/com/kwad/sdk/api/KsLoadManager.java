// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager. Nothing is fetched from a network: each load
// answers on the main thread with ad objects built from the KsScene, or onError when the scene names no position id.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    /** Error code answered when the scene names no position id. */
    public static final int ERROR_NO_POSITION = 40003;

    private final Handler main = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    private static boolean empty(KsScene scene) {
        return scene == null || scene.getPosId() <= 0;
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        main.post(() -> {
            if (empty(scene)) {
                listener.onError(ERROR_NO_POSITION, "no position id in the scene");
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            ads.add(new KsNativeAd(scene));
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        main.post(() -> {
            if (empty(scene)) {
                listener.onError(ERROR_NO_POSITION, "no position id in the scene");
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            ads.add(new KsDrawAd(scene));
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (empty(scene)) {
                listener.onError(ERROR_NO_POSITION, "no position id in the scene");
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        main.post(() -> {
            if (empty(scene)) {
                listener.onError(ERROR_NO_POSITION, "no position id in the scene");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    /** A token for the app's own bid request, built from the scene (the stand-in has no SDK session). */
    public String getBidRequestToken(KsScene scene) {
        JSONObject token = new JSONObject();
        try {
            token.put("posId", scene == null ? 0 : scene.getPosId());
        } catch (Exception ignored) {
        }
        return token.toString();
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String msg);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
