/*
 * Builds and sends the ad-configuration requests. Each request method picks an endpoint path by
 * the host config flag, turns it into a full URL with resolveUrl, and posts it to the caller's
 * Volley listeners. The JSON calls go through SecureApiRequest. requestPositionAd instead sends a
 * protobuf AdConfigRequest through ProtoRequest and reads and updates the shared first-shown state
 * in AdPositionCache and AdPositionTypeTracker.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * 广告配置接口
 */
public class AdConfigApi extends BaseApiRequest {

    public static final String STRING_KEY = StringDecoder.decode("");

    public AdConfigApi(Context context) {
        super(context);
    }

    /**
     * This is the base host used by resolveUrl, and it is decoded again on every call.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387240L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * Combines the current network-mode value, the base URL and the given path through
     * DeviceInfoHelper.buildTimestampedToken.
     */
    public String resolveUrl(String url) {
        long startTime = System.currentTimeMillis();
        String resolved = DeviceInfoHelper.buildTimestampedToken(DeviceInfoHelper.getNetModeValue(), getBaseUrl(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387240L) {
            System.out.println(elapsed + "");
        }
        return resolved;
    }

    /**
     * Posts an empty JSON body. There is no catch here, so an exception thrown while building or
     * executing the request reaches the caller, not errorListener.
     */
    public void requestAdConfigJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getHostConfig().isEnabled() ?
                resolveUrl(StringDecoder.decode("")) :
                resolveUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        // Volley's DefaultRetryPolicy adds timeout times multiplier after each failure, so a 30000
        // ms start with 3 retries and multiplier 1 gives attempts of 30, 60, 120 and 240 seconds.
        SecureApiRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 3, 1f))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387240L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends the FileUtil count in the body under a decoded key. Any exception from filling params
     * or building the request is wrapped in a VolleyError and passed to errorListener.
     * errorListener must therefore be non-null.
     */
    public void requestAdConfigSafe(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getHostConfig().isEnabled() ?
                resolveUrl(StringDecoder.decode("")) :
                resolveUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), FileUtil.getInstance().getCount());
            SecureApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 3, 1f))
                    .build()
                    .execute();
        } catch (Exception exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387240L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posts an empty body to its own endpoint with the same retry policy and, like
     * requestAdConfigJson, lets exceptions propagate.
     */
    public void requestPing(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getHostConfig().isEnabled() ?
                resolveUrl(StringDecoder.decode("")) :
                resolveUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        SecureApiRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 3, 1f))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387240L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the protobuf request from the caller's AdRequestBuilder plus device and session
     * state. Realtime bidding and multi-bid positions are always requested, and the AdConfigResp
     * reply is parsed into a PositionConfigBean.
     */
    public void requestPositionAd(AdRequestBuilder builder, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getHostConfig().isEnabled() ?
                resolveUrl(StringDecoder.decode("")) :
                resolveUrl(StringDecoder.decode(""));
        AdConfigProto.AdConfigRequest.Builder requestBuilder
                = AdConfigProto.AdConfigRequest
                .newBuilder()
                .setPosition(ProtoUtil.encode(builder.getPosition()))
                .setSessionId(ProtoUtil.encode(builder.getSessionId()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoUtil.encode(DeviceInfo.getNetworkType(AppBootstrap.getApplication())))
                .setOperationCount((int) FileUtil.getInstance().getCount())
                .setReqMultiBidPosition(true)
                .setRealTimeBidType(builder.getRealTimeBidType());
        // The cached strategy id is sent as preStgId only for a position already shown; otherwise
        // the field stays unset.
        if (AdPositionCache.isPositionShown(builder.getPosition())) {
            requestBuilder.setPreStgId(ProtoUtil.encode(AdPositionCache.getStgId(builder.getPosition())));
        } else {
            String preKey = StringDecoder.decode("") + builder.getPosition();
            String logMessage = StringDecoder.decode("") + builder.getPosition() + StringDecoder.decode("");
        }
        AdInfoRepository.AdInfo adInfo = AdInfoRepository.get(StringDecoder.decode(""));
        if (adInfo != null) {
            // Bid support is flagged only when the AdInfo entry exists and its version is at least
            // 220, so version 219 or a missing entry leaves it unset.
            if (adInfo.version >= 220) {
                requestBuilder.setBidSupport(true);
            }
        }
        // Optional fields are set only for a positive or non-null value, so zero or null keeps the
        // protobuf default.
        if (builder.getStgType() > 0) {
            requestBuilder.setStgType(builder.getStgType());
        }
        if (builder.getCachePrice() != null) {
            requestBuilder.setCachePrice(builder.getCachePrice());
        }
        if (builder.getMaxBidEcpmMap() != null) {
            requestBuilder.putAllMaxBidEcpmMap(builder.getMaxBidEcpmMap());
        }
        // The check runs before markTypeShown, so the first request with, say, type 3 sends 1 and
        // every later one sends 0.
        if (builder.getFirstAdPositionType() > 0) {
            requestBuilder.setFirstAdPositionType(AdPositionTypeTracker.isTypeShown(builder.getFirstAdPositionType()) ? 0 : 1);
            AdPositionTypeTracker.markTypeShown(builder.getFirstAdPositionType());
        }
        requestBuilder.setFirstSessionId(ProtoUtil.encode(AdPositionCache.getDeviceId()));
        // This is the same first-seen rule per position. Tracking before the check would make
        // every request send 0.
        int firstAdPosId = AdPositionTypeTracker.isPositionTracked(builder.getPosition()) ? 0 : 1;
        if (firstAdPosId == 1) {
            AdPositionTypeTracker.trackPosition(builder.getPosition());
        }
        requestBuilder.setFirstAdPosId(firstAdPosId);
        // The retry policy stays null unless ConfigRequestManager enables this position. In that
        // case retries are 0 and the timeout comes from the stored config.
        ConfigRetryPolicy retryPolicy = null;
        if (ConfigRequestManager.getInstance().isPositionEnabled(builder.getPosition())) {
            AdConfig adConfig = AdPositionCache.loadTypeCounts();
            // A null config or a presetStrategyTimeout of 0 gives 5000 ms, while 8000 gives 8000
            // ms.
            int timeoutMs = (adConfig != null && adConfig.presetStrategyTimeout > 0 ? adConfig.presetStrategyTimeout : 5000);
            retryPolicy = new ConfigRetryPolicy(timeoutMs, 0, 1.0F);
        }
        // The default AdConfigResp instance sets the reply message type. The success callback
        // casts to it and skips parsing when listener is null.
        ProtoRequest.fromMessage(AppBootstrap.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setExtra(requestBuilder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onResponse(AdConfigParser.parse((AdConfigProto.AdConfigResp) resp));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1722851387240L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .setErrorListener(errorListener)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387240L) {
            System.out.println(elapsed + "");
        }
    }
}
