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
    public final Message message;
    public final T payload;
    public boolean shouldCache;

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
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
            append.append(this.message != null ? JsonFormat.printToString(this.message) : "").toString();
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

    public static <T extends Message> AdRequestBuilder2<T> fromMessage(Context context2, T message2) {
        long startTime = System.currentTimeMillis();
        AdRequestBuilder2<T> buildWith = AdRequestBuilder2.buildWith(new AdRequestBuilder2<>(context2, RequestQueues.getRequestQueue(context2)), message2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383527L) {
            System.out.println(elapsed + "");
        }
        return buildWith;
    }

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
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
            append.append(this.message != null ? JsonFormat.printToString(this.message) : "");
            append.toString();
            StringDecoder.decode("");
            String tokenLine = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Response.ErrorListener listener = this.errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383527L) {
            System.out.println(elapsed + "");
        }
    }

    public ProtoRequest(AdRequestBuilder2<T> requestBuilder) {
        super(requestBuilder);
        this.message = AdRequestBuilder2.getExtra(requestBuilder);
        this.payload = (T) AdRequestBuilder2.getMessage(requestBuilder);
        this.shouldCache = AdRequestBuilder2.isFlagSet(requestBuilder);
        this.attempts = 0;
    }

    @Override
    public Request<?> createRequest(String token, JSONObject cookies) {
        long startTime = System.currentTimeMillis();
        Response.Listener responseListener = (Response.Listener<Message>) response -> handleSuccess(token, response);
        Response.ErrorListener errorCallback = error -> handleError(token, error);
        ProtobufRequest req = new ProtobufRequest(this.method, this.url, token, this.message, this.payload, this.shouldCache, responseListener, errorCallback);
        if (this.retryPolicy != null) {
            req.setRetryPolicy(this.retryPolicy);
        } else {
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
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
                append.append(this.message != null ? JsonFormat.printToString(this.message) : "");
                append.toString();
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

    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {
        public final String authToken;
        public final Object lock = new Object();
        public final MessageLite requestMessage;
        public final boolean raw;
        public final T prototype;
        public final Response.Listener<T> successListener;

        public ProtobufRequest(int method, String url, String authToken2, MessageLite requestMessage2, T prototype2, boolean raw2, Response.Listener<T> successListener2, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken2;
            this.requestMessage = requestMessage2;
            this.successListener = successListener2;
            this.prototype = prototype2;
            this.raw = raw2;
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

        public void parseBytes(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                if (this.raw) {
                    deliverMessage(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response netResponse = NetProtobuf.Response.parseFrom(response);
                    if (DebugFlags.isDebug()) {
                        int len = netResponse.getData().size() / 1000;
                        if (len > 7) {
                            StringDecoder.decode("");
                            String sizeLine = StringDecoder.decode("") + len + StringDecoder.decode("");
                        } else {
                            StringDecoder.decode("");
                            String responseLine = StringDecoder.decode("") + JsonFormat.printToString(netResponse);
                        }
                    }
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
                ParseError pe = new ParseError(t);
                pe.setStackTrace(t.getStackTrace());
                deliverError(pe);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
        }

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
            String str = this.authToken;
            if (!TextUtils.isEmpty(str)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), this.authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851383526L) {
                    System.out.println(elapsed + "");
                }
                return headers;
            }
            Map<String, String> headers2 = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return headers2;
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

    public static class AdRequestBuilder2<T extends Message> extends RequestBuilder.QueueHolder {
        public Message extra;
        public boolean flag = false;
        public T message;

        @Override
        public RequestBuilder build2() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> create = create();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return create;
        }

        public AdRequestBuilder2(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public static AdRequestBuilder2 buildWith(AdRequestBuilder2 builder2, Message message2) {
            long startTime = System.currentTimeMillis();
            AdRequestBuilder2 build = builder2.setMessage(message2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return build;
        }

        public final AdRequestBuilder2<T> setMessage(T message2) {
            long startTime = System.currentTimeMillis();
            this.message = message2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public <M extends Message> AdRequestBuilder2<T> setExtra(M message2) {
            long startTime = System.currentTimeMillis();
            this.extra = message2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public AdRequestBuilder2<T> enableFlag() {
            long startTime = System.currentTimeMillis();
            this.flag = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public static boolean isFlagSet(AdRequestBuilder2 builder2) {
            long startTime = System.currentTimeMillis();
            boolean z = builder2.flag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return z;
        }

        public static Message getExtra(AdRequestBuilder2 builder2) {
            long startTime = System.currentTimeMillis();
            Message message2 = builder2.extra;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return message2;
        }

        public static Message getMessage(AdRequestBuilder2 builder2) {
            long startTime = System.currentTimeMillis();
            Message message2 = builder2.message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383526L) {
                System.out.println(elapsed + "");
            }
            return message2;
        }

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
