package com.zx.a.store;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * The SDK's HTTP client: its own interceptors, timeouts, TLS settings and running calls.
 */
public class HttpClient {
    public final Dispatcher dispatcher;
    public final List<Interceptor> interceptors;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;

    public HttpClient(Builder builder) {
        this.dispatcher = builder.dispatcher;
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.followRedirects = builder.followRedirects;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
    }

    public static class Builder {
        public Dispatcher dispatcher = new Dispatcher();
        public final List<Interceptor> interceptors = new ArrayList<>();
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public boolean followRedirects = true;
        public SSLSocketFactory sslSocketFactory;
        public HostnameVerifier hostnameVerifier;

        public Builder() {
        }
    }
}
