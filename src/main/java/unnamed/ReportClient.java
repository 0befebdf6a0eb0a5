/*
 * Sends a JSON report carrying tid, an optional bsource and clientid, unless the host config has
 * reporting disabled. All callers share one instance from the nested holder, built on the
 * application context from AppBootstrap. sendReport gets its request target by passing a decoded
 * value through getRequestBody, which combines it with the network mode name and getUrl's result
 * via DeviceInfoHelper. The request comes from the inherited newRequest builder and is sent with
 * one retry. The success and error callbacks only decode strings and time themselves.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ReportClient extends BaseApiRequest {

    /**
     * INSTANCE is created when this holder class is first initialized, so the shared client is
     * built on the first getInstance call.
     */
    public static class ReportClientHolder {
        public static final ReportClient INSTANCE = new ReportClient();

        public static ReportClient getInstance() {
            long methodEnterTime = System.currentTimeMillis();
            ReportClient em = INSTANCE;
            long methodCostTime = System.currentTimeMillis() - methodEnterTime;
            if (methodCostTime > 1722851387398L) {
                System.out.println(methodCostTime + "");
            }
            return em;
        }
    }

    /**
     * Delegates to the holder, so every call returns the same ReportClient object.
     */
    public static ReportClient getInstance() {
        long methodEnterTime = System.currentTimeMillis();
        ReportClient em = ReportClientHolder.getInstance();
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851387398L) {
            System.out.println(methodCostTime + "");
        }
        return em;
    }

    /**
     * Public, so code can still build extra instances besides the shared one; each one passes the
     * application from AppBootstrap to BaseApiRequest.
     */
    public ReportClient() {
        super(AppBootstrap.getApplication());
    }

    @Override
    public String getUrl() {
        long methodEnterTime = System.currentTimeMillis();
        String em = StringDecoder.decode("");
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851387398L) {
            System.out.println(methodCostTime + "");
        }
        return em;
    }

    /**
     * sendReport uses the string returned here as the request URL, not as the JSON payload.
     */
    @Override
    public String getRequestBody(String rnd) {
        long methodEnterTime = System.currentTimeMillis();
        // getUrl() is called on each build, so a subclass override of getUrl changes the token
        // produced here.
        String em = DeviceInfoHelper.buildTimestampedToken(DeviceInfoHelper.getNetModeName(), getUrl(), rnd);
        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
        if (methodCostTime > 1722851387398L) {
            System.out.println(methodCostTime + "");
        }
        return em;
    }

    // 发送上报请求，bsource 为空时不提交该字段
    public void sendReport(String tid, String bsource, String clientid) {
        long startTime = System.currentTimeMillis();
        // When reporting is disabled, the method returns before decoding, building or sending
        // anything.
        if (AppBootstrap.getHostConfig().isReportDisabled()) {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1722851387398L) {
                System.out.println(durationMs + "");
            }
            return;
        }
        String rnd = StringDecoder.decode("");
        String body = getRequestBody(rnd);
        try {
            JSONObject postData = new JSONObject();
            postData.put(StringDecoder.decode(""), tid);
            if (!TextUtils.isEmpty(bsource))
                postData.put(StringDecoder.decode(""), bsource);
            postData.put(StringDecoder.decode(""), clientid);
            // The chain must end in build() then send(); retryCount(1) lets a failed request be
            // tried once more before onError runs.
            newRequest()
                    .url(body)
                    .jsonBody(postData)
                    .onSuccess(object -> {
                        long methodEnterTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
                        if (methodCostTime > 1722851387398L) {
                            System.out.println(methodCostTime + "");
                        }
                    })
                    .onError(error -> {
                        long methodEnterTime = System.currentTimeMillis();
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + error.getMessage();
                        long methodCostTime = System.currentTimeMillis() - methodEnterTime;
                        if (methodCostTime > 1722851387398L) {
                            System.out.println(methodCostTime + "");
                        }
                    })
                    .retryCount(1)
                    .build()
                    .send();
        } catch (Exception e) {
            // A JSONException from put or a failure while building is only printed; the report is
            // dropped and the caller gets no signal.
            e.printStackTrace();
        }
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1722851387398L) {
            System.out.println(durationMs + "");
        }
    }

}
