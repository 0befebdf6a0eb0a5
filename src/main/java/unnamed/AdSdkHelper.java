package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Requests of the app's server that answer one record: {@code loadRecord(url)} (also {@code getRecord}) makes the
 * request, {@code addParam} adds a field to its JSON body, and {@code request(IResponse)} (also {@code load},
 * {@code execute}) posts it on the app's request queue. The answer is the app's envelope (result code, message,
 * data): on the success code its data, parsed into the type the {@link IResponse} is declared with, goes to
 * {@code onSuccess}; else the code and message go to {@code onFailure}, as does a failed connection.
 */
public final class AdSdkHelper {

    /** Result code of a successful answer. */
    static final int SUCCESS_CODE = 0;

    private AdSdkHelper() {
    }

    public static Record loadRecord(String url) {
        return new Record(url);
    }

    public static Record getRecord(String url) {
        return loadRecord(url);
    }

    /** One request being made. */
    public static final class Record {
        private final String url;
        private final JSONObject params = new JSONObject();

        Record(String url) {
            this.url = url;
        }

        public Record addParam(String key, String value) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public <T> void request(IResponse<T> response) {
            Context context = CommonApp.getInstance().getContext();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params,
                    answer -> deliver(answer, response),
                    error -> fail(error, response));
            RequestQueues.getRequestQueue(context).add(request);
        }

        public <T> void load(IResponse<T> response) {
            request(response);
        }

        public <T> void execute(IResponse<T> response) {
            request(response);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> void deliver(JSONObject answer, IResponse<T> response) {
        if (response == null) {
            return;
        }
        int code = answer.optInt(StringDecoder.decode(""));
        if (code != SUCCESS_CODE) {
            response.onFailure(String.valueOf(code), answer.optString(StringDecoder.decode("")));
            return;
        }
        Object data = answer.opt(StringDecoder.decode(""));
        T parsed;
        try {
            parsed = (T) parse(data, dataType(response));
        } catch (RuntimeException | JSONException e) {
            response.onFailure(String.valueOf(code), String.valueOf(e));
            return;
        }
        response.onSuccess(parsed);
    }

    static void fail(VolleyError error, IResponse<?> response) {
        if (response == null) {
            return;
        }
        String code = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "-1";
        response.onFailure(code, String.valueOf(error));
    }

    /** The data in the type the caller asked for: org.json and fastjson objects as they are, beans as fastjson reads them. */
    static Object parse(Object data, Type type) throws JSONException {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        if (!(type instanceof Class || type instanceof ParameterizedType) || type == Object.class || (type instanceof Class && ((Class<?>) type).isInstance(data))) {
            return data;
        }
        String text = data.toString();
        if (type == JSONObject.class) {
            return new JSONObject(text);
        }
        if (type == JSONArray.class) {
            return new JSONArray(text);
        }
        if (type == String.class) {
            return text;
        }
        return JSON.parseObject(text, type);
    }

    /** The type argument the response object was declared with (IResponse<List<MainTabBean>> gives List<MainTabBean>). */
    static Type dataType(IResponse<?> response) {
        for (Class<?> type = response.getClass(); type != null; type = type.getSuperclass()) {
            for (Type declared : type.getGenericInterfaces()) {
                if (declared instanceof ParameterizedType
                        && ((ParameterizedType) declared).getRawType() == IResponse.class) {
                    return ((ParameterizedType) declared).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
