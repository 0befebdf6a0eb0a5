package com.xm.wifi.web

import android.webkit.WebView

/** The object a web tab hands its page through DSBridge; it keeps the page's web view. */
class BaseWebInterface(val webView: WebView?)
