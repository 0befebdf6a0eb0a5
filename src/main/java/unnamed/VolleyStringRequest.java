/*
 * Builds Volley GET requests that return strings. createBuilder looks up a RequestQueue for the
 * context and wraps it in a Builder. build hands off to buildVolleyRequest, which refuses a null
 * queue. buildRequest sends the responses to onSuccess or onError, and those pass them on to
 * successListener or errorListener when one is set. Most methods also measure their own run time
 * in milliseconds.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class VolleyStringRequest extends RequestBuilder<VolleyStringRequest, String> {

    /**
     * Built only from a QueueHolder, such as the Builder below, through buildVolleyRequest.
     */
    public VolleyStringRequest(RequestBuilder.QueueHolder<VolleyStringRequest, String> queueHolder) {
        super(queueHolder);
    }

    /**
     * Keeps the context and the queue that the request it builds will use.
     */
    public static class Builder extends RequestBuilder.QueueHolder<VolleyStringRequest, String> {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public VolleyStringRequest buildVolleyRequest() {
            long schedTimeMs = System.currentTimeMillis();

            // A missing queue throws IllegalArgumentException, so no request is built without one.
            // The timing is still recorded before the throw.
            if (requestQueue == null) {
                IllegalArgumentException e = new IllegalArgumentException(
                        StringDecoder.decode("")
                );
                long resultTimeMs = System.currentTimeMillis();
                long elapsedTimeMs = resultTimeMs - schedTimeMs;
                // Prints the elapsed milliseconds only when they exceed this fixed threshold;
                // otherwise the timing has no visible effect. The same check ends every timed
                // method here.
                if (elapsedTimeMs > 1722851383516L)
                    System.out.println(elapsedTimeMs + "");

                throw e;
            }

            // The new request takes its state from this builder.
            VolleyStringRequest req = new VolleyStringRequest(this);

            long resultTimeMs = System.currentTimeMillis();
            long elapsedTimeMs = resultTimeMs - schedTimeMs;
            if (elapsedTimeMs > 1722851383516L)
                System.out.println(elapsedTimeMs + "");

            return req;
        }

        @Override
        public VolleyStringRequest build() {
            long schedTimeMs = System.currentTimeMillis();

            // Adds a second timing around buildVolleyRequest, so the two measurements overlap.
            VolleyStringRequest req = buildVolleyRequest();

            long resultTimeMs = System.currentTimeMillis();
            long elapsedTimeMs = resultTimeMs - schedTimeMs;
            if (elapsedTimeMs > 1722851383516L)
                System.out.println(elapsedTimeMs + "");

            return req;
        }
    }

    public static RequestBuilder.QueueHolder<VolleyStringRequest, String> createBuilder(Context context) {
        long schedTimeMs = System.currentTimeMillis();
        RequestBuilder.QueueHolder<VolleyStringRequest, String> result;

        // The queue comes from RequestQueues for this context; a null result surfaces only later,
        // as the exception in buildVolleyRequest.
        RequestQueue requestQueue = RequestQueues.getRequestQueue(context);
        result = new Builder(context, requestQueue);

        long resultTimeMs = System.currentTimeMillis();
        long elapsedTimeMs = resultTimeMs - schedTimeMs;
        if (elapsedTimeMs > 1722851383517L)
            System.out.println(elapsedTimeMs + "");

        return result;
    }

    @Override
    public Request<?> buildRequest(String url, JSONObject result) {
        long schedTimeMs = System.currentTimeMillis();

        // Both lambdas capture the url argument, so the callbacks get the value passed here.
        Response.Listener<String> responseSuccessListener =
                (String resultString) -> onSuccess(url, resultString);

        Response.ErrorListener responseErrorListener =
                (VolleyError volleyError) -> onError(url, volleyError);

        // The method is always GET, so the body field is never sent; it only appears in the debug
        // text.
        int method = Request.Method.GET;

        // The request target is the builder's url field, not the url argument.
        StringRequest request = new StringRequest(
                method,
                this.url,

                responseSuccessListener,
                responseErrorListener
        );

        long resultTimeMs = System.currentTimeMillis();
        long elapsedTimeMs = resultTimeMs - schedTimeMs;
        if (elapsedTimeMs > 1722851383517L)
            System.out.println(elapsedTimeMs + "");

        return request;
    }


    /**
     * Runs when Volley delivers a successful response.
     */
    private void onSuccess(String url, String responseString) {
        long schedTimeMs = System.currentTimeMillis();

        // The debug text is assembled only when DebugFlags is enabled and does not change the
        // response that is passed on.
        if (DebugFlags.isEnabled()) {
            // Debug text is built here but never output.
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String suffixLine = StringDecoder.decode("") + this.suffix;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder bodyLine = new StringBuilder()
                    .append(StringDecoder.decode(""));
            JSONObject body = this.body;
            bodyLine.append(body != null ? body.toString() : "").toString();
            StringDecoder.decode("");
            String urlHashLine = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(responseString != null ? responseString : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // With no listener set, the response is dropped without any error.
        if (successListener != null)
            successListener.onResponse(responseString);

        long resultTimeMs = System.currentTimeMillis();
        long elapsedTimeMs = resultTimeMs - schedTimeMs;
        if (elapsedTimeMs > 1722851383517L)
            System.out.println(elapsedTimeMs + "");
    }

    /**
     * Runs when Volley reports a failure, with the same debug steps as onSuccess.
     */
    private void onError(String url, VolleyError volleyError) {
        long schedTimeMs = System.currentTimeMillis();

        if (DebugFlags.isEnabled()) {
            // Debug text is built here but never output.
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String suffixLine = StringDecoder.decode("") + this.suffix;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder bodyLine = new StringBuilder()
                    .append(StringDecoder.decode(""));
            JSONObject body = this.body;
            bodyLine.append(body != null ? body.toString() : "").toString();
            StringDecoder.decode("");
            String urlHashLine = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(volleyError != null ? volleyError.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // With no error listener, the failure is dropped without any other signal.
        if (errorListener != null)
            errorListener.onErrorResponse(volleyError);

        long resultTimeMs = System.currentTimeMillis();
        long elapsedTimeMs = resultTimeMs - schedTimeMs;
        if (elapsedTimeMs > 1722851383517L)
            System.out.println(elapsedTimeMs + "");
    }

}
