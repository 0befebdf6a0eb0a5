/*
 * Request value built through the nested Builder. The builder starts with a default method, an
 * empty header map and an empty tag; setUrl resolves a path against ServerSettings.base(). The
 * Request2 constructor copies the builder's fields, and the static getters read them back so
 * Builder(Request2) can start a new builder from an existing request.
 */
package com.zx.a.store;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class Request2 {
    /**
     * 请求地址
     */
    public URL url;
    /**
     * 请求方式
     */
    public String method;
    /**
     * header信息
     */
    public Map<String, String> headers;
    /**
     * 请求body
     */
    public RequestBody body;

    /**
     * 请求的额外附加信息
     */
    public String tag;

    public Request2(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = new HashMap<>();
        // Copying into a new map means headers added to the builder afterwards do not change this
        // request.
        headers.putAll(builder.headers);
        body = builder.body;
        tag = builder.tag;
    }

    public static URL getUrl(Request2 request2) {
        return request2.url;
    }

    public static String getMethod(Request2 request2) {
        return request2.method;
    }

    public static RequestBody getBody(Request2 request2) {
        return request2.body;
    }

    public static Map getHeaders(Request2 request2) {
        return request2.headers;
    }

    public static String getTag(Request2 request2) {
        return request2.tag;
    }

    public static class Builder {
        public URL url;
        public String method;
        public RequestBody body;
        public Map<String, String> headers;
        public String tag;

        public Builder() {
            method = StringDecoder.decode("");
            headers = new HashMap<>();
            tag = "";
        }

        /**
         * 设置请求地址url
         *
         * @param url url
         * @return Builder
         */
        public Builder setUrl(String url) {
            if (url == null)
                throw new NullPointerException(StringDecoder.decode(""));
            try {
                // URL(context, spec) resolves a relative path such as "api/x" against the base
                // URL, while an absolute URL replaces the base entirely; a malformed result is
                // rethrown as IllegalArgumentException.
                this.url = new URL(ServerSettings.base(), url);
            } catch (MalformedURLException error) {
                throw new IllegalArgumentException(error);
            }
            return this;
        }


        public Builder(Request2 request2) {
            url = request2.getUrl(request2);
            method = request2.getMethod(request2);
            body = request2.getBody(request2);
            // Unlike the Request2 constructor, this shares the request's header map, so headers
            // added to the new builder also appear in the original request.
            headers = request2.getHeaders(request2);
            tag = request2.getTag(request2);
        }


    }
}
