/*
 * A routed web fragment that, once the base class has built its views, attaches a JavaScript
 * bridge bound to the host activity to its web view.
 */
package com.calvevan.major.business.web

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvevan.major.business.R
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment
import com.cyridor.yun.major.adcore.web.XYSdkWebView
import unnamed.JsBridge

@Route(path = "/business/WiFiWebFragment")
class WiFiWebFragment: XYSdkWebFragment() {
    private var webView: XYSdkWebView? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun initViews() {
        super.initViews()
        // This runs after super.initViews() so the inflated view exists; if view is null, webView
        // stays null and the safe call below skips the bridge.
        webView = view?.findViewById(R.id.sign_fuli_webview)

        webView?.setJavascriptInterface(JsBridge(requireActivity()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

}
