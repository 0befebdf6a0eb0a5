// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsDrawAd: its draw view (one plain view per ad) reports the
// ad shown and its video started and ended when it is attached to a window.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class KsDrawAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final KsScene scene;
    private AdInteractionListener listener;
    private View drawView;
    private boolean shown;

    KsDrawAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SceneExtras.of(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = new FrameLayout(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    main.post(KsDrawAd.this::play);
                }
            };
        }
        return drawView;
    }

    private void play() {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onAdShow();
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayStart();
    }
}
