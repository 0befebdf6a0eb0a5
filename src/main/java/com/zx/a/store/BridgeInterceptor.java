/*
 * Fills in request headers before passing the request down the interceptor chain, and unwraps a
 * gzip-encoded response body on the way back. It opens a connection from the user request's URL
 * and copies the request into a builder. It adds body-related headers, plus default headers only
 * where the user request lacks them, then calls proceed with the rebuilt request and that
 * connection. The response is rebuilt around the original user request, so callers see their own
 * request rather than the header-augmented one.
 */
package com.zx.a.store;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import unnamed.StringDecoder;

/**
 * 桥梁拦截器
 */
public class BridgeInterceptor implements Interceptor {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        Request2 userRequest = realChain.request;
        Request2.Builder requestBuilder = new Request2.Builder(userRequest);

        // The connection is opened here but not configured; it travels with proceed, so the next
        // interceptor writes to and reads from this same connection.
        HttpURLConnection connection = (HttpURLConnection) userRequest.url.openConnection();

        RequestBody body = userRequest.body;
        if (body != null) {
            // The body is cast to ByteArrayRequestBody, so any other RequestBody type fails here
            // with ClassCastException.
            ByteArrayRequestBody temp = (ByteArrayRequestBody)body;
            ContentType contentType = temp.contentType;
            if (contentType != null) {
                String contentTypeStr = contentType.rawValue;
                requestBuilder.headers.put(StringDecoder.decode(""), contentTypeStr);
            }
            long contentLength = temp.byteCount;
            // A byte count of -1 means the length is unknown; then a fixed header value is put in
            // place of a length, and a different header key is removed than in the known-length
            // branch.
            if (contentLength != (long) -1) {
                String contentLengthStr = Long.toString(contentLength);
                requestBuilder.headers.put(StringDecoder.decode(""), contentLengthStr);
                requestBuilder.headers.remove(StringDecoder.decode(""));
            } else {
                requestBuilder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
                requestBuilder.headers.remove(StringDecoder.decode(""));
            }
        }

        // These checks read userRequest.headers, not the builder, so only headers the caller set
        // themselves suppress the defaults.
        if (userRequest.headers.get(StringDecoder.decode("")) == null) {
            String domain = userRequest.url.getHost();
            String hostStr = domain;
            requestBuilder.headers.put(StringDecoder.decode(""), hostStr);
        }

        if (userRequest.headers.get(StringDecoder.decode("")) == null) {
            requestBuilder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        boolean transparentGzip = false;
        // transparentGzip records that this interceptor, not the caller, asked for compression;
        // only then is the response unwrapped, because a caller who set either header keeps the
        // raw bytes.
        if (userRequest.headers.get(StringDecoder.decode("")) == null &&
                userRequest.headers.get(StringDecoder.decode("")) == null) {
            transparentGzip = true;
            requestBuilder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        Response2 networkResponse = realChain.proceed(new Request2(requestBuilder), connection);
        Response2.ResponseBuilder responseBuilder = new Response2.ResponseBuilder(networkResponse);
        responseBuilder.request = userRequest;
        if (transparentGzip) {
            String contentEncoding = networkResponse.getHeader(StringDecoder.decode(""));
            if (StringDecoder.decode("").equalsIgnoreCase(contentEncoding)) {
                if (networkResponse.body != null) {
                    ResponseBody.ByteStreamResponseBody temp = (ResponseBody.ByteStreamResponseBody)networkResponse.body;
                    // The length is set to -1 because the decompressed size is unknown; the two
                    // removed headers describe the compressed form, which no longer matches the
                    // body.
                    responseBuilder.body = ResponseBody.create(temp.contentType, -1L,
                            new GZIPInputStream(((ResponseBody.ByteStreamResponseBody) networkResponse.body).source));
                    responseBuilder.headers.remove(StringDecoder.decode(""));
                    responseBuilder.headers.remove(StringDecoder.decode(""));
                }
            }
        }
        return responseBuilder.build();
    }
}
