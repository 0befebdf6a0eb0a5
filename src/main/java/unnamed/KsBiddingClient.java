/*
 * Fetches a server-to-server bid for one ad position and delivers it as a protobuf Resp through a
 * BidCallback. getBidInfo reads AdConfigManager2 on every call to pick a path: postBidRequest
 * builds a JSON body, posts it on a Volley queue and maps the JSON reply field by field into the
 * Resp builders, while sendBidRpc sends a protobuf Req through ProtoRequest and passes the typed
 * reply straight on. Request and parse errors on both paths reach the caller through
 * callback.onFail. One shared instance is reached through obtainInstance.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手 S2S Bidding 客户端封装。
 */
public class KsBiddingClient extends BaseApiRequest {

    public KsBiddingClient() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Lazy holder: the shared instance is created when this class is first initialized, which the
     * JVM does once and thread-safely, so the first obtainInstance call builds it.
     */
    public static class InstanceHolder {
        public static final KsBiddingClient instance = new KsBiddingClient();

        public static KsBiddingClient getInstance() {
            return instance;
        }
   }

    public static KsBiddingClient obtainInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getSdkVersion() {
        return StringDecoder.decode("");
    }

    @Override
    public String getChannelName() {
        return DeviceInfoHelper.getNetModeValue();
    }

    /**
     * The flag is read on each call, so a config change applies to the next request; only the HTTP
     * path uses the request tag and deviceId.
     */
    public final void getBidInfo(String sdkToken, String posId, String deviceId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Direct HTTP bid request when enabled, otherwise the proto RPC
        if (AdConfigManager2.getInstance().isBidEnabled()) {
            postBidRequest(sdkToken, posId, AdConfigManager2.getInstance().getRequestTag(), deviceId, callback);
        } else {
            sendBidRpc(sdkToken, posId, callback);
        }
    }

    /**
     * The outer try covers building the body and enqueueing the request; any exception there
     * reaches onFail synchronously, before any network work starts.
     */
    public final void postBidRequest(String sdkToken, String posId, String requestTag, String deviceId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        String url = StringDecoder.decode("");

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), requestTag);
            body.put(StringDecoder.decode(""), deviceId);
            body.put(StringDecoder.decode(""), sdkToken);
            // The impression list holds exactly one entry, at index 0, carrying posId and the
            // constant 1.
            JSONArray array = new JSONArray();
            JSONObject adImp = new JSONObject();
            adImp.put(StringDecoder.decode(""), posId);
            adImp.put(StringDecoder.decode(""), 1);
            array.put(0, adImp);
            body.put(StringDecoder.decode(""), array);

            RequestQueue requestQueue = RequestQueues.getRequestQueue(AppBootstrap.getApplication());
            JsonObjectRequest volleyRequest = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
                try {
                    // Every field is read with opt* and a default, so an absent field yields -1, 0
                    // or an empty string instead of throwing; anything that does throw later in
                    // this block is reported through onFail.
                    long result = response.optLong(StringDecoder.decode(""), -1);
                    String errorMsg = response.optString(StringDecoder.decode(""), "");
                    long llsid = response.optLong(StringDecoder.decode(""), -1);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(""), ""))
                            .setCookie(response.optString(StringDecoder.decode(""), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(""), ""))
                            .setExtra(response.optString(StringDecoder.decode(""), ""));
                    JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(""));
                    // Entries that are not JSON objects are skipped; inside an entry a missing
                    // creative id defaults to -1 and missing prices default to 0.
                    if (adBidsArray != null && adBidsArray.length() > 0) {
                        for (int i = 0; i < adBidsArray.length(); i++) {
                            JSONObject adBidsJo = adBidsArray.optJSONObject(i);
                            if (adBidsJo != null) {
                                builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(adBidsJo.optLong(StringDecoder.decode(""), -1))
                                        .setEcpm(adBidsJo.optLong(StringDecoder.decode(""), 0))
                                        .setBidEcpm(adBidsJo.optLong(StringDecoder.decode(""), 0))
                                        .setWinNoticeUrl(adBidsJo.optString(StringDecoder.decode(""), ""))
                                        .setLossNoticeUrl(adBidsJo.optString(StringDecoder.decode(""), ""))
                                        .build());
                            }
                        }
                    }
                    // The request id is llsid as text, so a reply with llsid 12345 gives "12345"
                    // and a reply without it gives "-1".
                    KuaiShouS2SBiddingBean.Resp adPlatformResp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(builder.build())
                            .build();
                    callback.onSuccess(adPlatformResp);
                } catch (Exception e) {
                    callback.onFail(e.getMessage());
                }
            }, error -> {
                // This default message is kept when Volley passes no error object.
                String errorMsg = StringDecoder.decode("");
                if (error != null) {
                    errorMsg = error.getMessage();
                }
                callback.onFail(errorMsg);
            });
            requestQueue.add(volleyRequest);
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }

    public final void sendBidRpc(String sdkToken, String posId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // posId must parse as a decimal long, or Long.parseLong throws NumberFormatException to
        // the caller before anything is sent and without calling the callback. ProtoRequest is
        // given the Resp default instance as the reply message, and the success listener casts the
        // response back to Resp; the request allows one retry.
        ProtoRequest.fromMessage(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setExtra(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(ProtoStrings.wrap(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .setUrl(DeviceInfoHelper.buildTimestampedToken(DeviceInfoHelper.getNetModeValue(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setRetry(1)
                .setSuccessListener(response -> {
                    callback.onSuccess((KuaiShouS2SBiddingBean.Resp) response);
                })
                .setErrorListener(error -> callback.onFail(error.getMessage()))
                .build()
                .send();
    }
}
