/*
 * Prepares the chain's existing HttpURLConnection from the client settings and the request, opens
 * it, and hands the same request and connection to the next chain step. Timeouts, redirect and
 * cache settings and headers must all be applied before connect(), because HttpURLConnection
 * rejects request setup once it is connected.
 */
package com.zx.a.store;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import unnamed.StringDecoder;

public class ConnectionInterceptor implements Interceptor {
    public final HttpClient config;

    public ConnectionInterceptor(HttpClient config) {
        this.config = config;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request2 request = realChain.request;
        HttpURLConnection conn = realChain.connection;

        conn.setDoInput(true);
        conn.setDoOutput(request.body != null);
        conn.setConnectTimeout(config.connectTimeout);
        conn.setReadTimeout(config.readTimeout);
        conn.setInstanceFollowRedirects(config.followRedirects);
        conn.setUseCaches(false);

        String protocol = request.url.getProtocol();
        // The TLS socket factory and hostname verifier are applied only for the protocol matching
        // the decoded name, and each only when configured; otherwise the connection keeps its
        // defaults.
        if (StringDecoder.decode("").equalsIgnoreCase(protocol)) {
            HttpsURLConnection scn = ((HttpsURLConnection) conn);
            if (config.sslSocketFactory != null) {
                scn.setSSLSocketFactory(config.sslSocketFactory);
            }
            if (config.hostnameVerifier != null) {
                scn.setHostnameVerifier(config.hostnameVerifier);
            }
        }

        Map<String, String> headers = request.headers;
        if (headers != null && headers.size() > 0) {
            Iterator<String> keys = headers.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // setRequestProperty replaces any earlier value for the same key, so each header
                // ends with exactly the one value from the map.
                conn.setRequestProperty(key, headers.get(key));
            }
        }

        conn.connect();

        return realChain.proceed(request, conn);
    }
}
