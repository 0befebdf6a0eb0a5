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
            JSONObject tokenJson = new JSONObject(authToken);
            if (tokenJson.has(StringDecoder.decode(""))) {
                tokenJson.remove(StringDecoder.decode(""));
                this.authToken = tokenJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long spendTime;
        long startTime = System.currentTimeMillis();
        byte[] result = super.getBody();
        spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1722851383523L) {
            System.out.println(spendTime + "");
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        long spendTime;
        long startTime = System.currentTimeMillis();
        String contentType = StringDecoder.decode("");
        spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1722851383523L) {
            System.out.println(spendTime + "");
        }
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long spendTime;
        long startTime = System.currentTimeMillis();
        Map<String, String> map;
        if (!TextUtils.isEmpty(authToken)) {
            map = new HashMap<>();
            map.put(StringDecoder.decode(""), authToken);
            spendTime = System.currentTimeMillis() - startTime;

            if (spendTime > 1722851383523L) {
                System.out.println(spendTime + "");
            }
            return map;
        }
        Map<String, String> superResult = super.getHeaders();
        spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1722851383523L) {
            System.out.println(spendTime + "");
        }
        return superResult;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long spendTime;
        long startTime = System.currentTimeMillis();
        Response result;
        try {
            byte[] data = response.data;
            String jsonString = BodyDecoder.decode(data);
            JSONObject jsonObject = new JSONObject(jsonString);
            result = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            result = Response.error(new ParseError(je));
            spendTime = System.currentTimeMillis() - startTime;

            if (spendTime > 1722851383523L) {
                System.out.println(spendTime + "");
            }
            return result;
        }
        spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1722851383523L) {
            System.out.println(spendTime + "");
        }
        return result;
    }

    public void handleResponse(JSONObject response) {
        long spendTime;
        long startTime = System.currentTimeMillis();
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
        spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1722851383523L) {
            System.out.println(spendTime + "");
        }
    }

    @Override
    public void deliverResponse(JSONObject resp) {
        long spendTime;
        long startTime = System.currentTimeMillis();
        handleResponse(resp);
        spendTime = System.currentTimeMillis() - startTime;

        if (spendTime > 1722851383523L) {
            System.out.println(spendTime + "");
        }
    }

}
