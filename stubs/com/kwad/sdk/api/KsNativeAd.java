// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsNativeAd. The stand-in fetched no creative, so its texts are
// empty and it has no images; registering views reports the ad shown once the root view is on screen, and a click
// on a registered view reports the click.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    /** Interaction type of the stand-in ad: it opens a page (2 would be an app download, 1 a deep link). */
    public static final int INTERACTION_H5 = 0;
    /** The ad source named by the stand-in. */
    public static final String SOURCE = "standin";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final KsScene scene;
    private boolean shown;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SceneExtras.of(scene);
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return new FrameLayout(context);
    }

    public int getInteractionType() {
        return INTERACTION_H5;
    }

    /** Material type of the stand-in ad: it has no creative, so neither video (1) nor pictures (2, 3). */
    public int getMaterialType() {
        return 0;
    }

    public String getAdSource() {
        return SOURCE;
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
        }
        main.post(() -> {
            if (!shown && (root == null || root.isShown())) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
