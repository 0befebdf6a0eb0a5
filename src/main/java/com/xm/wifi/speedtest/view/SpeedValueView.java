package com.xm.wifi.speedtest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** One figure of the speed test (ping, download, upload). */
public class SpeedValueView extends TextView {

    public SpeedValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumericalValue(String value) {
        setText(value);
    }
}
