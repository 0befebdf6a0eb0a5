// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTFeedAd (a feed ad built from its slot:
// no texts or pictures of its own). Registering its views exposes it once its container is on screen (or reports it
// not shown); a click on a registered view reports the click.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTFeedAd {
    private final AdSlot slot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private boolean exposed;

    TTFeedAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SlotExtras.of(slot);
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public TTImage getIcon() {
        return new TTImage("");
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        List<View> all = new ArrayList<>();
        if (clickViews != null) {
            all.addAll(clickViews);
        }
        if (creativeViews != null) {
            all.addAll(creativeViews);
        }
        for (View v : all) {
            v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        main.post(() -> {
            if (!exposed && !destroyed && (container == null || container.isShown())) {
                exposed = true;
                listener.onAdShow(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);

        void onAdShow(TTFeedAd ad);
    }
}
