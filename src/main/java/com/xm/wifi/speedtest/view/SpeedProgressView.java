package com.xm.wifi.speedtest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The speed gauge: a bar filled to a share (0-1) of the top speed. */
public class SpeedProgressView extends ProgressBar {

    public SpeedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(1000);
    }

    public void setPercent(Float percent) {
        float share = percent == null ? 0f : Math.max(0f, Math.min(1f, percent));
        setProgress(Math.round(share * getMax()));
    }

    public void reset() {
        setProgress(0);
    }
}
