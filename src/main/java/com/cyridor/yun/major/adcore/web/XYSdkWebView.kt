package com.cyridor.yun.major.adcore.web

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import wendu.dsbridge.DWebView

/** The web page view of the app's web tabs: a DSBridge web view that pages can call into. */
class XYSdkWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val webView: DWebView = DWebView(context)

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Lets the page call [bridge]'s methods (the bridge's default namespace). */
    fun setJavascriptInterface(bridge: Any) {
        webView.addJavascriptObject(bridge, null)
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}
