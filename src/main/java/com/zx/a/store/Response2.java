/*
 * HTTP response built through ResponseBuilder; BridgeInterceptor copies a response into a builder,
 * replaces request, body and headers, and builds again. build refuses a missing request, a
 * negative code or a null message. Headers map each name to a list of values, which getHeader
 * joins on read.
 */
package com.zx.a.store;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class Response2 implements Closeable {
    public final Request2 request;
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;

    public static class ResponseBuilder {
        public Request2 request;
        /**
         * -1 marks the code as unset, and build rejects any code below zero.
         */
        public int code = -1;
        public String message;
        public Map<String, List<String>> headers;
        public ResponseBody body;

        public ResponseBuilder(Response2 response) {
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            // Copies the map so header removals on the builder leave the source response
            // untouched; the value lists inside are still shared.
            this.headers = new HashMap(response.headers);
            this.body = response.body;
        }

        public ResponseBuilder() {
            this.headers = new HashMap();
        }

        public Response2 build() {
            if (this.request == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else if (this.code < 0) {
                throw new IllegalStateException(Strings.newBuilder(StringDecoder.decode("")).append(this.code).toString());
            } else if (this.message == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else {
                return new Response2(this);
            }
        }
    }

    public Response2(ResponseBuilder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        // Copied again so later edits to the builder cannot reach this response.
        this.headers = new HashMap(builder.headers);
        this.body = builder.body;
    }

    public String getHeader(String key) {
        List<String> vals = (List) this.headers.get(key);
        if (vals == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String v : vals) {
            sb.append(v).append(StringDecoder.decode(""));
        }
        // After the loop the last two characters, left behind after the final value, are cut off.
        sb.delete(sb.length() - 2, sb.length());
        return sb.toString();
    }

    @Override
    public void close() {
        // Closing a response without a body throws IllegalStateException instead of doing nothing.
        if (this.body == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.body.close();
    }
}
