/*
 * Static helpers that set up WebViews and decide where their URLs go. initWebView applies a fixed
 * set of WebSettings, registers the view in the shared weak-reference list through trackWebView,
 * removes named JavaScript interfaces on old API levels through removeJsInterfaces, and finally
 * passes the view to SensorsAnalyticsHelper. handleOuterUrl returns false to leave a URL to the
 * WebView, or true after handing it to an external Intent or ignoring it. evaluateJs runs script
 * on a DWebView and skips blank input.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily; trackWebView creates and changes it only while holding the WebViewHelper
     * class lock, and the weak references let tracked views be garbage-collected.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 记录WebView的弱引用，同时清理已回收的引用
     *
     * @param webView
     */
    public static void trackWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Null or cleared references are gathered first and removed after the loop, because
            // removing inside the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> toRemove = new ArrayList<>();
            for (WeakReference<WebView> reference : webViews) {
                if (reference == null) {
                    toRemove.add(reference);
                } else {
                    WebView item = reference.get();
                    if (item == null) {
                        toRemove.add(reference);
                    } else if (item == webView) {
                        // A view that is already tracked returns at once, so it is never added
                        // twice; stale entries are then not purged on this call.
                        return;
                    }
                }
            }
            webViews.removeAll(toRemove);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * 是否包含特殊uri
     *
     * @param uriString
     * @return
     */
    public static boolean containsSpecialScheme(String uriString) {
        // Matches the two decoded strings anywhere in the text, unlike isNullOrSpecialScheme,
        // which checks prefixes only.
        return uriString != null && (uriString.contains(StringDecoder.decode(""))
                || uriString.contains(StringDecoder.decode("")));
    }

    /**
     * 是否为空 或者 特定scheme
     *
     * @param url
     * @return
     */
    public static boolean isNullOrSpecialScheme(String url) {
        // Null counts as a match; otherwise the URL must start with one of three decoded prefixes.
        return (url == null || url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode("")));
    }

    /**
     * API 17以下删掉webview的js接口
     *
     * @param webView
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView != null) {
            // The three decoded interface names are removed only below API 17; on newer versions
            // the call does nothing.
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(""));
                webView.removeJavascriptInterface(StringDecoder.decode(""));
                webView.removeJavascriptInterface(StringDecoder.decode(""));
            }
        }
    }

    //访问外部应用
    public static boolean handleOuterUrl(Context context, String url) {
        // url must be non-null because startsWith is called on it here; these two prefixes return
        // false, so the WebView loads the URL itself.
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            return false;
        }
        // Null or special-prefix URLs are reported as handled without starting anything.
        if (isNullOrSpecialScheme(url)) {
            return true;
        }
        try {
            // Any other URL goes into an Intent with a decoded action; a failure to start it is
            // swallowed and true is still returned.
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            //调起应用级别的异常，不处理
        }
        return true;
    }

    /**
     * 初始化WebView的设置
     *
     * @param webView
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }
        // This switch is process-wide, so it affects every WebView in the app, not only this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //按参数开启webview debug
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // With null settings the method stops here, before trackWebView, removeJsInterfaces and
        // the analytics call.
        if (settings == null) {
            return;
        }
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //打开缓存设置
        settings.setAppCacheEnabled(true);
        //打开本地DOM存储
        settings.setDomStorageEnabled(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //设置内置的缩放控件。
        settings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //默认缓存模式
        settings.setCacheMode(-1);
        //单窗口
        settings.setSupportMultipleWindows(false);
        //启用数据库
        settings.setDatabaseEnabled(true);
        //设置数据库路径
        settings.setDatabasePath(context.getDir(StringDecoder.decode(""), 0).getPath());
        //启用定位
        settings.setGeolocationEnabled(true);
        //记录该WebView
        WebViewHelper.trackWebView(webView);
        //按兼容模式允许https和http混用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure content load on a secure page rather than
            // blocking all of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //删除js接口
        WebViewHelper.removeJsInterfaces(webView);
        // Runs last, after every setting above has been applied.
        SensorsAnalyticsHelper.showX5WebView(webView);
    }

    public static void evaluateJs(DWebView webView, String js) {
        try {
            // A null, empty or whitespace-only script is skipped, and any exception from
            // evaluation is printed and not rethrown.
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
