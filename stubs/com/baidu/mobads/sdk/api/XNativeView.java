// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.XNativeView (the video view of a feed ad): it shows
// a thin progress bar over an empty frame; the stand-in ads carry no video, so render() plays nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private final View progress;
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
        progress = new View(context);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setShowProgress(boolean show) {
        progress.setVisibility(show ? VISIBLE : GONE);
    }

    public void setProgressBarColor(int color) {
        progress.setBackgroundColor(color);
    }

    public void setProgressBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setProgressHeightInDp(int dp) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.height = Math.round(dp * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(lp);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        progress.setVisibility(item == null ? GONE : progress.getVisibility());
    }
}
