// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.XAdNativeResponse. The stand-in fetched no creative:
// texts and URLs are empty, it is a plain picture ad that opens a page; registering views reports the exposure once
// the container is on screen and a click on a registered view reports the click.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** Style type of the stand-in ad: a plain picture (37 would be a video). */
    public static final int STYLE_PICTURE = 0;
    /** Action type of the stand-in ad: it opens a page (2 would be an app download). */
    public static final int ACTION_LANDING_PAGE = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean exposed;

    XAdNativeResponse() {
    }

    /** No video to fetch: the stand-in ad has none. */
    public void preloadVideoMaterial() {
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public int getStyleType() {
        return STYLE_PICTURE;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return ACTION_LANDING_PAGE;
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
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
            v.setOnClickListener(clicked -> listener.onAdClick());
        }
        main.post(() -> {
            if (exposed) {
                return;
            }
            if (container == null || container.isShown()) {
                exposed = true;
                listener.onADExposed();
            } else {
                listener.onADExposureFailed(1);
            }
        });
    }

    @Override
    public void recordImpression(View view) {
        exposed = true;
    }

    @Override
    public void biddingSuccess(String price, LinkedHashMap<String, Object> info) {
    }

    @Override
    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }
}
