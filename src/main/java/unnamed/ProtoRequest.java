/*
 * Builds Volley requests that send a protobuf message as the HTTP body and decode the reply into a
 * caller-chosen protobuf type. A caller starts with fromMessage, which stores the response
 * prototype in an AdRequestBuilder2. setExtra supplies the body message, enableFlag selects raw
 * decoding, and create turns the builder into a ProtoRequest. createRequest wraps those values in
 * a ProtobufRequest whose callbacks go back through handleSuccess and handleError to the listeners
 * held by the RequestBuilder base. On delivery the reply bytes are either decoded directly into
 * the prototype's type or first unwrapped from a NetProtobuf.Response envelope, where a nonzero
 * code becomes a StarbabaServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtoRequest<T extends Message> extends RequestBuilder<ProtoRequest<T>, T> {
    /**
     * Request body message, copied from the builder's extra. ProtobufRequest.getBody serializes
     * it, and when it is null no body bytes are produced.
     */
    public final Message message;
    /**
     * Prototype used only for its type. Replies are decoded by merging bytes into a fresh builder
     * from it, so it must be non-null for a success to reach the listener.
     */
    public final T payload;
    /**
     * Passed to ProtobufRequest as its raw flag. When true, the NetProtobuf envelope is skipped
     * and the whole reply body is decoded as the payload type.
     */
    public boolean shouldCache;

    /**
     * Success callback installed by createRequest, where token is the auth token sent in the
     * header for this attempt. The response arrives already decoded by
     * ProtobufRequest.deliverMessage from the payload prototype, so it has T's runtime type. The
     * raw cast only satisfies the generic listener signature.
     */
    private void handleSuccess(String token, Message response) {
        long startTime = System.currentTimeMillis();
        if (DebugFlags.isDebug()) {
            // debug trace: the lines are assembled but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoder.decode(""));
            messageBuilder.append(this.message != null ? JsonFormat.printToString(this.message) : "").toString();
            StringDecoder.decode("");
            String tokenLine = StringDecoder.decode("") + token;
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode("")) || response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String responseLine = StringDecoder.decode("") + JsonFormat.printToString(response);
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Response.Listener<T> listener = this.listener;
        if (listener != null) {
            ((Response.Listener) listener).onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383527L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The given message becomes the builder's response prototype through setMessage, not the
     * request body. The body has to be set with setExtra before create. The builder is bound to
     * the queue that RequestQueues returns for this context.
     */
    public static <T extends Message> AdRequestBuilder2<T> fromMessage(Context context, T message) {
        long startTime = System.currentTimeMillis();
        AdRequestBuilder2<T> builder = AdRequestBuilder2.buildWith(new AdRequestBuilder2<>(context, RequestQueues.getRequestQueue(context)), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383527L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Error callback installed by createRequest. It receives Volley transport errors as well as
     * the ParseError and StarbabaServerError values produced by ProtobufRequest.parseBytes, and
     * passes each one unchanged to the inherited error listener if one is set.
     */
    private void handleError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugFlags.isDebug()) {
            // debug trace: the lines are assembled but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoder.decode(""));
            messageBuilder.append(this.message != null ? JsonFormat.printToString(this.message) : "");
            messageBuilder.toString();
            StringDecoder.decode("");
            String tokenLine = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383527L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Copies the builder's current values once, so setters called on the builder afterwards do not
     * change this request. The inherited attempts counter starts at zero for every new request.
     */
    public ProtoRequest(AdRequestBuilder2<T> requestBuilder) {
        super(requestBuilder);
        this.message = AdRequestBuilder2.getExtra(requestBuilder);
        this.payload = (T) AdRequestBuilder2.getMessage(requestBuilder);
        this.shouldCache = AdRequestBuilder2.isFlagSet(requestBuilder);
        this.attempts = 0;
    }

    /**
     * Produces a new Volley request on each call, with callbacks that capture token so both
     * handlers see the token used for this attempt. Argument order matters: message is the body,
     * payload is the decode prototype, and shouldCache becomes the raw flag.
     */
    @Override
    public Request<?> createRequest(String token, JSONObject cookies) {
        long startTime = System.currentTimeMillis();
        Response.Listener responseListener = (Response.Listener<Message>) response -> handleSuccess(token, response);
        Response.ErrorListener errorCallback = error -> handleError(token, error);
        ProtobufRequest req = new ProtobufRequest(this.method, this.url, token, this.message, this.payload, this.shouldCache, responseListener, errorCallback);
        if (this.retryPolicy != null) {
            req.setRetryPolicy(this.retryPolicy);
        } else {
            // Without a policy from the base, each request gets a 10000 ms initial timeout, one
            // retry and a backoff multiplier of 1.0. Volley adds timeout times multiplier before
            // retrying, so the single retry runs with 20000 ms, about 30 s in total before the
            // error callback.
            req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (DebugFlags.isDebug()) {
            // debug trace: the lines are assembled but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            if (this.body != null) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + this.body.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder messageBuilder = new StringBuilder().append(StringDecoder.decode(""));
                messageBuilder.append(this.message != null ? JsonFormat.printToString(this.message) : "");
                messageBuilder.toString();
            }
            StringDecoder.decode("");
            String tokenLine = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383527L) {
            System.out.println(elapsed + "");
        }
        return req;
    }

    /**
     * Volley request typed on raw bytes. parseNetworkResponse keeps the body untouched on the
     * network side, and decoding into T happens later in deliverResponse. So protobuf parsing and
     * the success or failure decision take place on Volley's delivery thread.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {
        public final String authToken;
        /**
         * Guards only the read of successListener in deliverMessage.
         */
        public final Object lock = new Object();
        public final MessageLite requestMessage;
        /**
         * True means the whole body is the payload; false means it is wrapped in a
         * NetProtobuf.Response.
         */
        public final boolean raw;
        public final T prototype;
        public final Response.Listener<T> successListener;

        public ProtobufRequest(int method, String url, String authToken, MessageLite requestMessage, T prototype, boolean raw, Response.Listener<T> successListener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.successListener = successListener;
            this.prototype = prototype;
            this.raw = raw;
        }

        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseBytes(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851383526L) {
                    System.out.println(elapsed + "");
                }
                return success;
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851383526L) {
                    System.out.println(elapsed + "");
                }
                return error;
            }
        }

        /**
         * Decides success or failure for one reply. In raw mode the entire body is treated as the
         * payload. Otherwise the body must parse as a NetProtobuf.Response: code 0 means success
         * with data as the payload, and any other code is reported with its code and msg. The
         * catch also covers the success listener's own code, so an exception thrown inside
         * onResponse becomes a ParseError sent to the error listener.
         */
        public void parseBytes(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                if (this.raw) {
                    deliverMessage(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response netResponse = NetProtobuf.Response.parseFrom(response);
                    if (DebugFlags.isDebug()) {
                        // Integer division by 1000: data of 7999 bytes gives 7 and takes the JSON
                        // branch, while 8000 bytes gives 8 and takes the size-only branch.
                        int len = netResponse.getData().size() / 1000;
                        if (len > 7) {
                            StringDecoder.decode("");
                            String sizeLine = StringDecoder.decode("") + len + StringDecoder.decode("");
                        } else {
                            StringDecoder.decode("");
                            String responseLine = StringDecoder.decode("") + JsonFormat.printToString(netResponse);
                        }
                    }
                    // Only code 0 counts as success. For example, an envelope with code 1 never
                    // reaches deliverMessage, even if its data field is filled.
                    if (netResponse.getCode() == 0) {
                        deliverMessage(netResponse.getData());
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(netResponse.getCode());
                        error.setMessage(netResponse.getMsg());
                        deliverError(error);
                    }
                }
            } catch (Throwable t) {
                if (DebugFlags.isDebug()) {
                    t.printStackTrace();
                }
                // Catching Throwable means errors such as a null prototype or an exception from
                // the listener also end up as a ParseError.
                ParseError parseError = new ParseError(t);
                // Copying the stack trace makes the ParseError point at the original failure site
                // rather than at this catch block.
                parseError.setStackTrace(t.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Decodes data by merging it into a new builder from the prototype, so the result has the
         * prototype's type but none of its field values. An empty ByteString yields that type's
         * default instance. Malformed bytes throw InvalidProtocolBufferException, which parseBytes
         * turns into a ParseError. With no success listener the data is not decoded at all.
         */
        public final void deliverMessage(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (this.successListener != null) {
                Response.Listener listener;
                synchronized (this.lock) {
                    listener = this.successListener;
                }
                listener.onResponse(this.prototype.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (this.requestMessage != null) {
                byte[] byteArray = this.requestMessage.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851383526L) {
                    System.out.println(elapsed + "");
                }
                return byteArray;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), this.authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851383526L) {
                    System.out.println(elapsed + "");
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return bodyContentType;
        }
    }

    /**
     * Fluent builder holding the three values that ProtoRequest reads through the static accessors
     * below: message is the response prototype, extra is the request body and flag selects raw
     * mode. Each setter returns this same builder, and they may be called in any order before
     * create.
     */
    public static class AdRequestBuilder2<T extends Message> extends RequestBuilder.QueueHolder {
        public Message extra;
        public boolean flag = false;
        public T message;

        @Override
        public RequestBuilder build2() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> request = create();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        public AdRequestBuilder2(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Raw-typed helper used by fromMessage. The unchecked call lets any Message be stored as
         * the builder's T.
         */
        public static AdRequestBuilder2 buildWith(AdRequestBuilder2 builder, Message message) {
            long startTime = System.currentTimeMillis();
            AdRequestBuilder2 result = builder.setMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public final AdRequestBuilder2<T> setMessage(T message) {
            long startTime = System.currentTimeMillis();
            this.message = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public <M extends Message> AdRequestBuilder2<T> setExtra(M extra) {
            long startTime = System.currentTimeMillis();
            this.extra = extra;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Once enabled, the flag cannot be cleared through this builder, and every request created
         * afterwards uses raw decoding.
         */
        public AdRequestBuilder2<T> enableFlag() {
            long startTime = System.currentTimeMillis();
            this.flag = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Static accessors read builder fields directly. ProtoRequest's constructor calls each of
         * them once, at construction.
         */
        public static boolean isFlagSet(AdRequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            boolean flag = builder.flag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return flag;
        }

        public static Message getExtra(AdRequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Message extra = builder.extra;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return extra;
        }

        public static Message getMessage(AdRequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        /**
         * Fills in an empty JSONObject for params when none was set. It then throws
         * IllegalArgumentException if the inherited extras value is null, before any ProtoRequest
         * exists. The check is on extras from the base class, not on the extra body field set by
         * setExtra.
         */
        public ProtoRequest<T> create() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.extras == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851383526L) {
                    System.out.println(elapsed + "");
                }
                throw e;
            }
            ProtoRequest protoRequest = new ProtoRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return protoRequest;
        }
    }
}
