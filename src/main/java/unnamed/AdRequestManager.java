/*
 * Sends POST requests through SecureApiRequest to URLs made by buildUrl, which combines the base
 * address from getBaseUrl and a per-call path with the device's network-mode tag. requestStrategy
 * posts an empty JSON body and returns the reply as text. postRequest posts a body built from its
 * arguments and passes the JSON reply on unchanged. Both methods return once the request is
 * started, and results arrive only through the listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestManager extends BaseApiRequest {
	public AdRequestManager(Context context) {
		super(context);
	}

	public void requestStrategy(Response.Listener<String> resultListener, Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		String url = buildUrl(StringDecoder.decode(""));
		SecureApiRequest.newBuilder(context)
				.setUrl(url)
				.setParams(new JSONObject())
				.setSuccessListener(jsonObject -> {
					long callbackStart = System.currentTimeMillis();
					// The reply object is turned into text with toString, so a caller holding a
					// Listener<String> gets the raw JSON.
					resultListener.onResponse(jsonObject.toString());
					long callbackElapsed = System.currentTimeMillis() - callbackStart;
					if (callbackElapsed > 1722851387218L) {
						System.out.println(callbackElapsed + "");
					}
				})
				.setErrorListener(errorListener)
				.setMethod(Request.Method.POST)
				.build()
				.execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387218L) {
			System.out.println(elapsed + "");
		}
	}

	@Override
	public String getBaseUrl() {
		long startTime = System.currentTimeMillis();
		String baseUrl = StringDecoder.decode("");
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387218L) {
			System.out.println(elapsed + "");
		}
		return baseUrl;
	}

	@Override
	public String buildUrl(String param) {
		long startTime = System.currentTimeMillis();
		// The network-mode tag, the base address and the path are passed in that order, and
		// whatever DeviceInfoHelper.buildTimestampedToken returns is used as the full request URL.
		String url = DeviceInfoHelper.buildTimestampedToken(DeviceInfoHelper.getNetModeTag(), getBaseUrl(), param);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387218L) {
			System.out.println(elapsed + "");
		}
		return url;
	}

	public void postRequest(String str, List<String> list,
							Response.Listener<JSONObject> successListener,
							Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		String url = buildUrl(StringDecoder.decode(""));
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(StringDecoder.decode(""), str);
			// The list entry is added only when the list has at least one element, so a null or
			// empty list leaves str as the only field.
			if (list != null && list.size() > 0) {
				jsonObject.put(StringDecoder.decode(""), new JSONArray(list));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SecureApiRequest.newBuilder(context)
				.setUrl(url)
				.setParams(jsonObject)
				.setMethod(Request.Method.POST)
				.setSuccessListener(successListener)
				.setErrorListener(errorListener)
				.build()
				.execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387218L) {
			System.out.println(elapsed + "");
		}
	}
}
