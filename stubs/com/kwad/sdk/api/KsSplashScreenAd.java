// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsSplashScreenAd: getView makes a plain view that, once on a
// window, reports the show start and, after the countdown, the show end.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class KsSplashScreenAd {
    /** How long the splash shows before it ends itself. */
    public static final long COUNTDOWN_MILLIS = 5000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SceneExtras.of(scene);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return new FrameLayout(context) {
            private boolean started;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (started || listener == null) {
                    return;
                }
                started = true;
                main.post(listener::onAdShowStart);
                main.postDelayed(listener::onAdShowEnd, COUNTDOWN_MILLIS);
            }
        };
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onAdShowError(int code, String extra);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
