// Stand-in for the crash SDK's com.apm.crash.CrashActivity (not served by any registry): the screen started after a
// crash; it shows the "crashInfo" text it was started with.
package com.apm.crash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class CrashActivity extends Activity {
    public static final String EXTRA_CRASH_INFO = "crashInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String info = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_CRASH_INFO);
        text.setText(info == null ? "" : info);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
