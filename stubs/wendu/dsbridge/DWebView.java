// Stand-in for DSBridge's wendu.dsbridge.DWebView (library not served by Maven Central): a WebView on which Java
// objects are registered under a namespace; the page calls them through the "_dsbridge" JavaScript interface as
// _dsbridge.call("namespace.method", "{\"data\":..., \"_dscbstub\":\"callbackName\"}"). A method taking
// (argument, CompletionHandler) answers asynchronously by calling window[callbackName](result) (and deletes the
// callback on complete); a method taking (argument) answers synchronously with {"code":0,"data":result}.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";
    /** Answer codes of a call: 0 done, -1 no such method or bad arguments. */
    public static final int OK = 0;
    public static final int NO_METHOD = -1;

    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /** Registers the @JavascriptInterface methods of {@code object} under {@code namespace} ("" for none). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs a script in the page, on the main thread. */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            main.post(() -> super.evaluateJavascript(script, null));
        }
    }

    /** Calls the registered method named "namespace.method" (or "method") with the page's JSON argument. */
    String dispatch(String methodName, String argStr) {
        String namespace = "";
        String name = methodName == null ? "" : methodName;
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            namespace = name.substring(0, dot);
            name = name.substring(dot + 1);
        }
        Object target = objects.get(namespace);
        Object arg = null;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            arg = args.opt("data");
            callback = args.optString("_dscbstub", null);
        } catch (JSONException e) {
            return answer(NO_METHOD, "bad arguments: " + e.getMessage());
        }
        if (target == null) {
            return answer(NO_METHOD, "no object registered under \"" + namespace + "\"");
        }
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            try {
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    m.invoke(target, convert(arg, types[0]), handler(callback));
                    return answer(OK, null);
                }
                if (types.length == 1) {
                    return answer(OK, m.invoke(target, convert(arg, types[0])));
                }
                if (types.length == 0) {
                    return answer(OK, m.invoke(target));
                }
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                return answer(NO_METHOD, "call of " + methodName + " failed: " + cause);
            }
        }
        return answer(NO_METHOD, "no method " + methodName);
    }

    private CompletionHandler handler(String callback) {
        return new CompletionHandler() {
            @Override
            public void complete(Object result) {
                send(result, true);
            }

            @Override
            public void setProgressData(Object value) {
                send(value, false);
            }

            private void send(Object value, boolean last) {
                if (callback == null || callback.isEmpty()) {
                    return;
                }
                String quoted = JSONObject.quote(callback);
                String script = "(function(){var f=window[" + quoted + "];if(f){f(" + toJs(value) + ");}"
                        + (last ? "delete window[" + quoted + "];" : "") + "})();";
                evaluateJavascript(script);
            }
        };
    }

    private static Object convert(Object arg, Class<?> type) throws JSONException {
        if (arg == null || arg == JSONObject.NULL) {
            return type == JSONObject.class ? new JSONObject() : null;
        }
        if (type.isInstance(arg)) {
            return arg;
        }
        if (type == JSONObject.class) {
            return new JSONObject(arg.toString());
        }
        if (type == JSONArray.class) {
            return new JSONArray(arg.toString());
        }
        if (type == String.class) {
            return arg.toString();
        }
        return arg;
    }

    private static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return value.toString();
    }

    private static String answer(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
        }
        return ret.toString();
    }
}
