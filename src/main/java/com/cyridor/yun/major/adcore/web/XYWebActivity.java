package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.business.R;

/**
 * The SDK's web page: shows the page its Intent names ({@link #EXTRA_URL}) in an {@link XYSdkWebView}, under the
 * title the Intent gives ({@link #EXTRA_TITLE}). Pages that need more (a permission, an ad) subclass it.
 */
public class XYWebActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_xy_sdk_web);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            XYSdkWebView page = findViewById(R.id.sign_fuli_webview);
            page.loadUrl(url);
        }
    }
}
