package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest2 extends JsonObjectRequest {

    public String authToken;
    public int successCode = 0;

    public ApiJsonRequest2(int method, String url, JSONObject jsonRequest,
                          String authToken, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.authToken = authToken;
        try {
            JSONObject j = new JSONObject(authToken);
            if (j.has(StringDecoder.decode(""))) {
                j.remove(StringDecoder.decode(""));
                this.authToken = j.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        byte[] result = super.getBody();
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851383523L) {
            System.out.println(memSize2 + "");
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        String sDecode866 = StringDecoder.decode("");
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851383523L) {
            System.out.println(memSize2 + "");
        }
        return sDecode866;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        Map<String, String> map;
        if (!TextUtils.isEmpty(authToken)) {
            map = new HashMap<>();
            map.put(StringDecoder.decode(""), authToken);
            memSize2 = System.currentTimeMillis() - gasStartResultMsg;

            if (memSize2 > 1722851383523L) {
                System.out.println(memSize2 + "");
            }
            return map;
        }
        Map<String, String> superResult = super.getHeaders();
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851383523L) {
            System.out.println(memSize2 + "");
        }
        return superResult;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        Response result;
        try {
            byte[] data = response.data;
            String jsonString = BodyDecoder.decode(data);
            JSONObject jsonObject = new JSONObject(jsonString);
            result = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            result = Response.error(new ParseError(je));
            memSize2 = System.currentTimeMillis() - gasStartResultMsg;

            if (memSize2 > 1722851383523L) {
                System.out.println(memSize2 + "");
            }
            return result;
        }
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851383523L) {
            System.out.println(memSize2 + "");
        }
        return result;
    }

    public void handleResponse(JSONObject response) {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        if (DebugFlags.isEnabled()) {
            String tag = StringDecoder.decode("");
            String message = StringDecoder.decode("") + response;
        }
        try {
            int resultCode = response.optInt(StringDecoder.decode(""));
            if (this.successCode == resultCode) {
                super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
            } else {
                String errMsg = response.optString(StringDecoder.decode(""));

                StarbabaServerError error = new StarbabaServerError();
                error.setErrorCode(resultCode);
                error.setMessage(errMsg);
                super.deliverError(error);
            }
        } catch (Exception e) {
            if (DebugFlags.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            super.deliverError(error);
        }
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851383523L) {
            System.out.println(memSize2 + "");
        }
    }

    @Override
    public void deliverResponse(JSONObject resp) {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        handleResponse((JSONObject) resp);
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851383523L) {
            System.out.println(memSize2 + "");
        }
    }

}
