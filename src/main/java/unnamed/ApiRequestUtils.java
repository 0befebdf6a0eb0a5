/*
 * Wraps Volley for three POST calls and turns their failures into a code and a message. Each post
 * method resolves a context through DownloadHelper. If DownloadHelper.isWxInstalled returns false,
 * it stops early and reports code 2000 through the error listener. Otherwise it fills a JSONObject
 * from its argument, builds a SecureApiRequest with a 30-second initial timeout and up to three
 * retries, and executes it. The success lambdas check the response through ConfigParser and report
 * code 2101 when it cannot be parsed, so a caller gets either a checked result or a
 * StarbabaServerError. parseErrorCode and parseErrorMessage can read either kind of error back
 * into a code and a text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import org.json.JSONObject;

/**
 * Volley网络请求封装类
 */
public class ApiRequestUtils {
    /**
     * 解析VolleyError对象的错误码
     */
    public static int parseErrorCode(VolleyError error) {
        long start = System.currentTimeMillis();
        // A null error maps to the generic code 2100, the same code used when no HTTP response is
        // attached.
        if (error == null) {
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return 2100;
        } else if (error instanceof StarbabaServerError) {
            // Errors built by buildServerError carry their own code, which takes priority over any
            // HTTP status. This covers the 2000 and 2101 errors and the server codes produced by
            // the post methods.
            int code = ((StarbabaServerError) error).getErrorCode();
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return code;
        } else if (error.networkResponse != null) {
            // Otherwise the status of the attached HTTP response is used, so a reply with status
            // 404 yields 404.
            int code = error.networkResponse.statusCode;
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return code;
        } else {
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            // Reached by a VolleyError that has no response attached; it gets the same 2100 as the
            // null case.
            return 2100;
        }
    }

    /**
     * 解析VolleyError对象的错误信息
     */
    public static String parseErrorMessage(VolleyError error) {
        long start = System.currentTimeMillis();
        // The branches mirror parseErrorCode one for one, so a code and its message always come
        // from the same branch. The null case returns a fixed decoded text.
        if (error == null) {
            String result = StringDecoder.decode("");
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return result;
        } else if (error instanceof StarbabaServerError) {
            // For errors from buildServerError this is the text passed in as msg. In
            // postWithParams, for example, that is the server label that came with a non-200
            // count.
            String result = ((StarbabaServerError) error).getMessage();
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return result;
        } else if (error.networkResponse != null) {
            // For HTTP failures the VolleyError's own message is returned, and that may be null.
            String result = error.getMessage();
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return result;
        } else {
            // With no response and no server error attached, the same fixed decoded fallback text
            // as the null case is returned.
            String result = StringDecoder.decode("");
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return result;
        }
    }

    /**
     * 生成StarbabaServerError类对象，封装错误信息
     */
    public static StarbabaServerError buildServerError(int errorCode, String msg) {
        long start = System.currentTimeMillis();
        // Packs a code and a message into an error, so that failures detected locally reach
        // callers through the same ErrorListener path as network errors.
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(errorCode);
        error.setMessage(msg);
        long use = System.currentTimeMillis() - start;
        if (use > 1722851379491L) {
            System.out.println(use + "");
        }
        return error;
    }

    /**
     * 【Volley】发送请求，成功时回调原始JSON结果
     * @param context 应用上下文
     * @param payloadInfo 请求参数类
     * @param onSuccess 请求成功
     * @param onError 请求失败
     */
    public static void postJsonObject(Context context, PayloadInfo payloadInfo, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        // The context given to the request builder comes from DownloadHelper.nonNullContext rather
        // than straight from the caller.
        Context target = DownloadHelper.nonNullContext(context);
        // This check uses the application context, not target. When it fails, no request is built
        // and any error listener receives code 2000 synchronously, before this method returns.
        if (!DownloadHelper.isWxInstalled(DownloadHelper.getAppContext())) {
            if (onError != null) {
                StarbabaServerError error = buildServerError(2000, StringDecoder.decode(""));
                onError.onErrorResponse(error);
            }
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return;
        }
        // The endpoint is the value returned by AppPreferences.getSignKey, so changing that value
        // changes where this request goes.
        String endpoint = AppPreferences.getSignKey();
        JSONObject params = new JSONObject();
        // With a null payloadInfo the request is still sent, with an empty JSON body.
        if (payloadInfo != null) {
            // A failing put is swallowed, which keeps the fields added before it and drops the
            // rest. JSONObject.put throws for NaN or infinite doubles, and a null value removes
            // the key instead of storing it.
            try {
                params.put(StringDecoder.decode(""), payloadInfo.getPayloadId());
                params.put(StringDecoder.decode(""), payloadInfo.getPayloadType());
                params.put(StringDecoder.decode(""), payloadInfo.getPayloadName());
                params.put(StringDecoder.decode(""), payloadInfo.getPayloadValue());
                params.put(StringDecoder.decode(""), payloadInfo.getPayloadSize());
                params.put(StringDecoder.decode(""), payloadInfo.getPayloadTag());
            } catch (Exception ignored) {}
        }
        // The lambdas capture onSuccess and onError, and they run only when the request completes.
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(target)
                .setEndpoint(endpoint)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long time = System.currentTimeMillis();
                    // The parsed AdInfo4 serves only as a validity check: a non-null result
                    // forwards the raw JSONObject, not the parsed object, to onSuccess.
                    AdInfo4 checked = ConfigParser.parseAccount(response, true);
                    if (checked != null) {
                        if (onSuccess != null) {
                            onSuccess.onResponse(response);
                        }
                    } else {
                        if (onError != null) {
                            // An unparseable body becomes code 2101 even though the HTTP exchange
                            // itself succeeded.
                            StarbabaServerError error = buildServerError(2101, StringDecoder.decode(""));
                            onError.onErrorResponse(error);
                        }
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1722851379491L) {
                        System.out.println(cost + "");
                    }
                }).setErrorListener(error -> {
                    long time = System.currentTimeMillis();
                    if (onError != null) {
                        // Transport errors are passed on unchanged, so parseErrorCode later reads
                        // their HTTP status or falls back to 2100.
                        onError.onErrorResponse(error);
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1722851379491L) {
                        System.out.println(cost + "");
                    }
                }).setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )).build();
        // Results reach the caller only through the two listeners; this method returns nothing.
        request.execute();
        long use = System.currentTimeMillis() - start;
        if (use > 1722851379491L) {
            System.out.println(use + "");
        }
    }

    /**
     * 【Volley】发送用户信息请求
     * @param context 应用上下文
     * @param userInfo 用户信息请求参数类
     * @param onSuccess 请求成功
     * @param onError 请求失败
     */
    public static void postUserRequest(Context context, UserInfo userInfo, Response.Listener<AdInfo4> onSuccess, Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        Context target = DownloadHelper.nonNullContext(context);
        if (!DownloadHelper.isWxInstalled(DownloadHelper.getAppContext())) {
            if (onError != null) {
                StarbabaServerError error = buildServerError(2000, StringDecoder.decode(""));
                onError.onErrorResponse(error);
            }
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return;
        }
        // The endpoint comes from AppPreferences.getAppKey, unlike the other two post methods.
        String endpoint = AppPreferences.getAppKey();
        JSONObject params = new JSONObject();
        if (userInfo != null) {
            try {
                params.put(StringDecoder.decode(""), userInfo.getUserId());
                params.put(StringDecoder.decode(""), userInfo.getToken());
                params.put(StringDecoder.decode(""), userInfo.getPhone());
                params.put(StringDecoder.decode(""), userInfo.getAvatar());
                // The device id comes from DownloadHelper rather than from userInfo, yet it is
                // only sent when userInfo is non-null.
                params.put(StringDecoder.decode(""), DownloadHelper.getDeviceId());
            } catch (Exception ignored) {}
        }
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(target)
                .setEndpoint(endpoint)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long time = System.currentTimeMillis();
                    AdInfo4 checked = ConfigParser.parseAccount(response, true);
                    // This is stricter than postJsonObject, because the parsed account must also
                    // have a non-empty nickname. A parsed account whose nickname is null or "" is
                    // reported as 2101.
                    if (checked != null && !TextUtils.isEmpty(ConfigParser.getNickname(checked))) {
                        // Here onSuccess receives the parsed AdInfo4 rather than the raw JSON.
                        if (onSuccess != null) {
                            ((Response.Listener) onSuccess).onResponse(checked);
                        }
                    } else {
                        if (onError != null) {
                            StarbabaServerError error = buildServerError(2101, StringDecoder.decode(""));
                            onError.onErrorResponse(error);
                        }
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1722851379491L) {
                        System.out.println(cost + "");
                    }
                }).setErrorListener(error -> {
                    long time = System.currentTimeMillis();
                    if (onError != null) {
                        onError.onErrorResponse(error);
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1722851379491L) {
                        System.out.println(cost + "");
                    }
                }).setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )).build();
        request.execute();
        long use = System.currentTimeMillis() - start;
        if (use > 1722851379491L) {
            System.out.println(use + "");
        }
    }

    /**
     * 【Volley】发送请求，返回码为200时回调解析结果
     * @param context 应用上下文
     * @param adInfo 请求参数类
     * @param onSuccess 请求成功
     * @param onError 请求失败
     */
    public static void postWithParams(Context context, AdInfo3 adInfo, Response.Listener<TimedRecord> onSuccess, Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        Context target = DownloadHelper.nonNullContext(context);
        if (!DownloadHelper.isWxInstalled(DownloadHelper.getAppContext())) {
            if (onError != null) {
                StarbabaServerError error = buildServerError(2000, StringDecoder.decode(""));
                onError.onErrorResponse(error);
            }
            long use = System.currentTimeMillis() - start;
            if (use > 1722851379491L) {
                System.out.println(use + "");
            }
            return;
        }
        // The endpoint comes from AppPreferences.getBaseUrl.
        String endpoint = AppPreferences.getBaseUrl();
        JSONObject params = new JSONObject();
        if (adInfo != null) {
            try {
                params.put(StringDecoder.decode(""), adInfo.getPlacement());
                params.put(StringDecoder.decode(""), adInfo.getSdkName());
                // Version code, app name and file length come from DownloadHelper and are sent
                // alongside the adInfo fields.
                params.put(StringDecoder.decode(""), DownloadHelper.getVersionCode());
                params.put(StringDecoder.decode(""), adInfo.getAppId());
                params.put(StringDecoder.decode(""), adInfo.getCodeId());
                params.put(StringDecoder.decode(""), DownloadHelper.getAppName());
                params.put(StringDecoder.decode(""), adInfo.getRatio());
                params.put(StringDecoder.decode(""), DownloadHelper.getFileLength());
            } catch (Exception ignored) {}
        }
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(target)
                .setEndpoint(endpoint)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long time = System.currentTimeMillis();
                    // parseItem yields a TimedRecord whose getCount carries a status, and only 200
                    // counts as success.
                    TimedRecord checked = ConfigParser.parseItem(response);
                    if (checked != null) {
                        // Any other count becomes an error that uses the count as the code and
                        // getLabel as the message. For example, a record with count 403 and label
                        // "denied" reaches onError as code 403, and parseErrorCode then returns
                        // 403.
                        if (checked.getCount() == 200) {
                            if (onSuccess != null) {
                                onSuccess.onResponse(checked);
                            }
                        } else {
                            if (onError != null) {
                                StarbabaServerError error = buildServerError(checked.getCount(), checked.getLabel());
                                onError.onErrorResponse(error);
                            }
                        }
                    } else {
                        if (onError != null) {
                            // Only a response that cannot be parsed at all falls back to the
                            // generic code 2101.
                            StarbabaServerError error = buildServerError(2101, StringDecoder.decode(""));
                            onError.onErrorResponse(error);
                        }
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1722851379491L) {
                        System.out.println(cost + "");
                    }
                }).setErrorListener(error -> {
                    long time = System.currentTimeMillis();
                    if (onError != null) {
                        onError.onErrorResponse(error);
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1722851379491L) {
                        System.out.println(cost + "");
                    }
                }).setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )).build();
        request.execute();
        long use = System.currentTimeMillis() - start;
        if (use > 1722851379491L) {
            System.out.println(use + "");
        }
    }
}
