/*
 * Logs each request and its response around the rest of the chain, then passes on copies whose
 * bodies can still be read. Request lines carry method, URL and tag; response lines carry code,
 * message, URL and tag; bodies are logged as UTF-8 text only when their content type has a
 * charset.
 */
package com.zx.a.store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public class LoggingInterceptor implements Interceptor {
    public Logger logger;

    public LoggingInterceptor(Logger logger, int level) {
        this.logger = logger;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request2 request = realChain.request;
        // The request is copied into a builder so a rebuilt request is sent onward whether or not
        // its body was replaced.
        Request2.Builder builder = new Request2.Builder(request);

        StringBuilder sb = new StringBuilder();
        sb.append(request.method + " " + request.url.toString() + " " + request.tag + "\n");
        if (request.body != null && ((ByteArrayRequestBody) request.body).contentType.getCharset() != null) {
            // A body too large for an int length is not copied; only its count is logged, after a
            // decoded label.
            if (((ByteArrayRequestBody) request.body).byteCount > Integer.MAX_VALUE) {
                sb.append(Strings.newBuilder(StringDecoder.decode("")).append(((ByteArrayRequestBody) request.body).byteCount).append("\n").toString());
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bos.write(((ByteArrayRequestBody) request.body).content, ((ByteArrayRequestBody) request.body).offset, (int) ((ByteArrayRequestBody) request.body).byteCount);
                byte[] bytes = bos.toByteArray();
                String body = new String(bytes, StandardCharsets.UTF_8);
                sb.append(body + "\n");
                // the body was consumed for logging, so the copied request gets a fresh one
                builder.body = RequestBody.create(((ByteArrayRequestBody) request.body).contentType, bytes);
            }
        }
        logger.log(sb.toString());

        // The next step receives the same connection this step was given.
        Response2 response = realChain.proceed(new Request2(builder), realChain.connection);
        Response2.ResponseBuilder responseBuilder = new Response2.ResponseBuilder(response);

        sb = new StringBuilder();
        sb.append(response.code + " " + response.message + " " + request.url.toString() + " " + request.tag + "\n");
        if (response.body != null && ((ResponseBody.ByteStreamResponseBody) response.body).contentType.getCharset() != null) {
            if (((ResponseBody.ByteStreamResponseBody) response.body).contentLength > Integer.MAX_VALUE) {
                sb.append(Strings.newBuilder(StringDecoder.decode("")).append(((ResponseBody.ByteStreamResponseBody) response.body).contentLength).append("\n").toString());
            } else {
                // The bytes read here feed both the log and a new ByteArrayInputStream body, so
                // the returned response carries the same content, e.g. a 3-byte body is logged
                // with length 3 and handed on as those 3 bytes.
                byte[] bytes = response.body.bytes();
                sb.append(StringDecoder.decode("")).append(bytes.length).append(StringDecoder.decode(""));
                String body = new String(bytes, StandardCharsets.UTF_8);
                sb.append(body + "\n");
                responseBuilder.body = ResponseBody.create(((ResponseBody.ByteStreamResponseBody) response.body).contentType, bytes.length, new ByteArrayInputStream(bytes));
            }
        }
        logger.log(sb.toString());

        // When no body was logged, the builder still holds the original body, which passes through
        // unread.
        return responseBuilder.build();
    }
}
