/*
 * Last link of the chain: it writes the request body to the connection handed down by
 * BridgeInterceptor, then reads status, headers, message, content type and length into a Response2
 * whose body streams from that connection.
 */
package com.zx.a.store;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 调用服务端拦截器
 */
public class CallServerInterceptor implements Interceptor {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request2 request = realChain.request;
        HttpURLConnection connection = realChain.connection;
        // The body is written only when the connection has output enabled; with doOutput false a
        // present body is not sent.
        if (connection.getDoOutput() && request.body != null) {
            OutputStream outputStream = connection.getOutputStream();

            ByteArrayRequestBody requestBody = (ByteArrayRequestBody) request.body;
            outputStream.write(requestBody.content, requestBody.offset, requestBody.byteCount);

            IoUtils.closeQuietly(outputStream);
        }

        int code = connection.getResponseCode();
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        // Starts from a default content type parsed from a fixed string, replaced whenever the
        // server reports one.
        ContentType contentType = ContentType.parseOrNull(StringDecoder.decode(""));
        if (connection.getContentType() != null) {
            contentType = ContentType.parseOrNull(connection.getContentType());
        }
        // getContentLength returns -1 when the length is unknown, which ResponseBody.bytes treats
        // as no length to check.
        int contentLength = connection.getContentLength();
        String message = connection.getResponseMessage();

        Response2.ResponseBuilder builder = new Response2.ResponseBuilder();
        builder.code = code;
        builder.headers = new HashMap<>(responseHeaders);
        builder.message = message;
        // Only code 200 reads the input stream; every other code, other 2xx included, reads the
        // error stream, and a null error stream makes ResponseBody.create throw
        // NullPointerException.
        builder.body = ResponseBody.create(contentType, contentLength, (code == 200) ? connection.getInputStream() : connection.getErrorStream());
        builder.request = request;
        return builder.build();
    }
}
