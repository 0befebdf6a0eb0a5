/*
 * Static helpers for Android WebViews that configure settings, track configured views, route URLs,
 * run scripts, post JSON bodies and tear views down. setupWebView applies the settings, then
 * records the view through registerWebView, then calls removeJsInterfaces. handleUrl calls
 * isLocalUrl to decide which URLs stay in the view. Each method measures elapsed milliseconds from
 * entry, and most wrap their body in a single-pass do-while(false) so that a break jumps straight
 * to that shared tail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Weak references to every WebView passed to registerWebView, so the list never keeps a view
     * alive. It is created lazily and written only under the WebViewUtils class lock.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Insert args to template
     *
     * @param template template
     * @param args     args
     * @return full string
     */
    public static String insertArgs(String template, Object... args) {
        long _Blue = System.currentTimeMillis();
        do {
            // A null or blank template, or a null args array, returns the template unchanged.
            if (template == null || TextUtils.isEmpty(template.trim()) || args == null)
                break;

            int count = 0;
            final String SOME_TAG = StringDecoder.decode("");
            // Only the first occurrence of the tag is used; without a tag the template is returned
            // as is.
            int starFlag = template.indexOf(SOME_TAG);
            if (starFlag == -1)
                break;

            // Arguments go in one past the tag's start: with the tag at index 3, characters 0 to 3
            // come first, then the arguments, then the text from index 4 on.
            int insertStart = starFlag + 1;

            StringBuffer sbn = new StringBuffer();
            sbn.append(template.substring(0, insertStart));
            for (Object argument : args) {
                // Null arguments are skipped entirely and get no separator.
                if (argument == null)
                    continue;

                // Only String arguments are wrapped in the decoded affixes; other types are
                // appended through their string form.
                if (argument instanceof String) {
                    argument = StringDecoder.decode("") + argument + StringDecoder.decode("");
                }

                // count tracks arguments actually appended, so a separator goes before every one
                // but the first: args (null, 5, 7) yield 5, separator, 7. An empty args array
                // rebuilds the template unchanged.
                if (count == 0) {
                    sbn.append(argument);
                } else {
                    sbn.append(StringDecoder.decode(""));
                    sbn.append(argument);
                }
                count = count + 1;
            }

            sbn.append(template.substring(insertStart, template.length()));
            template = sbn.toString();
        } while (false);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
        return template;
    }

    /**
     * setup WebView
     *
     * @param context   context
     * @param webView   webView
     * @param logEnable enable WebView contents debugging
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean logEnable) {
        long _Blue = System.currentTimeMillis();
        do {
            if (webView == null || context == null)
                break;

            // The directory lookup below uses the application context rather than the caller's.
            context = context.getApplicationContext();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This switch is static and applies to every WebView in the process, not just this
                // one.
                WebView.setWebContentsDebuggingEnabled(logEnable);
            }

            WebChromeClient webChromeClient = new WebChromeClient();

            webView.setWebChromeClient(webChromeClient);

            // WebView settings
            WebSettings webSettings = webView.getSettings();
            // A null settings object also skips registration and interface removal below.
            if (webSettings == null) {
                break;
            }
            // JavaScript Enabled
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            // Application Cache
            webSettings.setAppCacheEnabled(true);

            // DOM Storage
            webSettings.setDomStorageEnabled(true);

            // Wide viewport with overview mode fits the page to the view width; zoom stays on
            // while the on-screen zoom buttons are hidden.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            // Allow to access resources via file:// URI.
            webSettings.setAllowFileAccess(true);

            // Ensure images are loaded.
            webSettings.setLoadsImagesAutomatically(true);

            // Default cache mode.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            // Disable multiple windows mode.
            webSettings.setSupportMultipleWindows(false);

            // Enable the database storage API.
            webSettings.setDatabaseEnabled(true);

            // Use context-specific database path.
            webSettings.setDatabasePath(context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());

            // Ensure Geolocation API is enabled.
            webSettings.setGeolocationEnabled(true);

            // Ensure default text zoom.
            webSettings.setTextZoom(100);

            // Keep file:// URIs restricted to their own origin.
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // Runs only after the settings succeed; calling setupWebView again on the same view
            // adds no duplicate entry.
            registerWebView(webView);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode exists only from API 21.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // This call does something only below API 17.
            removeJsInterfaces(webView);
        } while (false);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }


    /**
     * is local url
     *
     * @param url url
     * @return boolean
     */
    public static boolean isLocalUrl(String url) {
        long _Blue = System.currentTimeMillis();
        do {
            // Null counts as local, so callers get true.
            if (url == null) {

                long _Red = System.currentTimeMillis() - _Blue;
                if (_Red > 1722851387373L) {
                    System.out.println(_Red + "");
                }
                return true;
            }

            // Any of the four prefix checks matching returns true; the last check's result is
            // returned directly.
            if (url.startsWith(StringDecoder.decode(""))) {

                long _Red = System.currentTimeMillis() - _Blue;
                if (_Red > 1722851387373L) {
                    System.out.println(_Red + "");
                }
                return true;
            }

            if (url.startsWith(StringDecoder.decode(""))) {

                long _Red = System.currentTimeMillis() - _Blue;
                if (_Red > 1722851387373L) {
                    System.out.println(_Red + "");
                }
                return true;
            }

            if (url.startsWith(StringDecoder.decode(""))) {

                long _Red = System.currentTimeMillis() - _Blue;
                if (_Red > 1722851387373L) {
                    System.out.println(_Red + "");
                }
                return true;
            }

            boolean _b = url.startsWith(StringDecoder.decode(""));

            long _Red = System.currentTimeMillis() - _Blue;
            if (_Red > 1722851387373L) {
                System.out.println(_Red + "");
            }
            return _b;
        } while (false);
    }

    /**
     * destroy web
     *
     * @param webView webView
     */
    public static void destroyWebView(WebView webView) {
        long _Blue = System.currentTimeMillis();
        do {
            if (webView == null)
                break;

            // The view is detached from its parent before being destroyed, so the hierarchy no
            // longer holds a destroyed view. This assumes the parent is a ViewGroup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }

            webView.removeAllViews();
            // The view must not be used after this call.
            webView.destroy();
        } while (false);

        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }

    /**
     * post message
     *
     * @param id  id
     * @param msg msg
     */
    public static void postMessage(int id, String msg) {
        long _Blue = System.currentTimeMillis();
        // Only a null message is dropped; an empty string is still wrapped and forwarded.
        if (msg == null) {
            long _Red = System.currentTimeMillis() - _Blue;
            if (_Red > 1722851387373L) {
                System.out.println(_Red + "");
            }
            return;
        }

        JsMessage jsMessage = new JsMessage(id, msg);

        // Hands the message to the shared AdControllerHolder instance.
        AdControllerHolder.getInstance().tryReuse(jsMessage);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }

    /**
     * remove js interface
     *
     * @param mWebView mWebView
     */
    public static void removeJsInterfaces(WebView mWebView) {
        long _Blue = System.currentTimeMillis();
        do {
            // On API 17 and later, and for a null view, nothing is removed.
            if (mWebView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final String SOME_TAG = StringDecoder.decode("");
                mWebView.removeJavascriptInterface(SOME_TAG);
                final String SOME_TAG1 = StringDecoder.decode("");
                mWebView.removeJavascriptInterface(SOME_TAG1);

                final String SOME_TAG2 = StringDecoder.decode("");
                mWebView.removeJavascriptInterface(SOME_TAG2);
            }
        } while (false);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }

    /**
     * handle url
     *
     * @param context context
     * @param url     url
     */
    public static boolean handleUrl(Context context, String url) {
        long _Blue = System.currentTimeMillis();
        do {
            // url must be non-null, since startsWith throws NullPointerException here before
            // isLocalUrl's null branch is reached. These two prefixes are the only case that
            // returns false.
            if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {

                long _Red = System.currentTimeMillis() - _Blue;
                if (_Red > 1722851387373L) {
                    System.out.println(_Red + "");
                }
                return false;
            }

            // Local URLs return true without starting any activity.
            if (isLocalUrl(url)) {

                long _Red = System.currentTimeMillis() - _Blue;
                if (_Red > 1722851387373L) {
                    System.out.println(_Red + "");
                }
                return true;
            }

            // Any URL that is neither of these is sent to an activity built from the decoded
            // action. Every launch failure, such as ActivityNotFoundException, is swallowed, and
            // true is still returned.
            try {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }

            long _Red = System.currentTimeMillis() - _Blue;
            if (_Red > 1722851387373L) {
                System.out.println(_Red + "");
            }
            return true;
        } while (false);
    }

    /**
     * run js
     *
     * @param mWeb mWeb
     * @param js   js
     */
    public static void runJs(DWebView mWeb, String js) {
        long _Blue = System.currentTimeMillis();
        do {
            // Null or whitespace-only scripts are ignored.
            if (mWeb == null || js == null)
                break;

            try {
                if (!TextUtils.isEmpty(js.trim())) {
                    // Any exception from evaluation is printed and not rethrown.
                    mWeb.evaluateJavascript(js);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }

    /**
     * post evt
     *
     * @param mWebView mWebView
     * @param url      url
     * @param json     json
     */
    public static void postJsonData(WebView mWebView, String url, JSONObject json) {
        long _Blue = System.currentTimeMillis();
        // Builds an envelope around the caller's json: two keys fixed to 0 and the payload under a
        // third key.
        JSONObject jsonObject = new JSONObject();
        try {
            final String SOME_TAG = StringDecoder.decode("");
            jsonObject.put(SOME_TAG, 0);
            final String SOME_TAG1 = StringDecoder.decode("");
            jsonObject.put(SOME_TAG1, 0);
            final String SOME_TAG2 = StringDecoder.decode("");
            // With a null json, org.json's put removes this key instead of storing null.
            jsonObject.put(SOME_TAG2, json);
        } catch (Exception e) {
            // A failed put is only logged, and the partly built object is still posted.
            e.printStackTrace();
        }
        // The no-argument getBytes uses the platform default charset.
        byte[] data = jsonObject.toString().getBytes();
        // mWebView must be non-null; nothing here guards it.
        mWebView.postUrl(url, data);
        // The same URL and bytes also go to the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.postUrl2(mWebView, url, data);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }

    public static void registerWebView(WebView webView) {
        long _Blue = System.currentTimeMillis();
        do {
            if (webView == null)
                break;

            // Lazy creation, the scan and the update all run under one class lock, so concurrent
            // registrations cannot interleave.
            synchronized (WebViewUtils.class) {
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }

                // Collect cleared references; an already registered WebView is not added again
                ArrayList<WeakReference<WebView>> buffer = new ArrayList<>();
                boolean registered = false;
                // The loop collects null or cleared references until it finds a live reference to
                // this exact view, compared by identity.
                for (WeakReference<WebView> tmp : webViews) {
                    if (tmp == null) {
                        buffer.add(tmp);
                    } else if (tmp.get() == null) {
                        buffer.add(tmp);
                    } else if (tmp.get() == webView) {
                        registered = true;
                        // The loop stops at the match, so cleared entries after it go uncollected,
                        // and when the view is found nothing is pruned at all: list [cleared A, B]
                        // stays unchanged when B registers again.
                        break;
                    }
                }
                // Pruning happens only when adding: registering C into [cleared A, B] removes A's
                // reference and appends C, giving [B, C].
                if (!registered) {
                    webViews.removeAll(buffer);
                    webViews.add(new WeakReference<>(webView));
                }
            }
        } while (false);
        long _Red = System.currentTimeMillis() - _Blue;
        if (_Red > 1722851387373L) {
            System.out.println(_Red + "");
        }
    }
}
