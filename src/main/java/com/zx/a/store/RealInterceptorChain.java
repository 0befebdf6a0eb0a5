package com.zx.a.store;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * The interceptors of one call from {@code index} on, with the request and the connection so far.
 */
public class RealInterceptorChain implements Chain {
    public final List<Interceptor> interceptors;
    public final HttpURLConnection connection;
    public final int index;
    public final Request2 request;

    public RealInterceptorChain(List<Interceptor> interceptors, HttpURLConnection connection, int index, Request2 request) {
        this.interceptors = interceptors;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    /** Runs the next interceptor with the given request and connection. */
    public Response2 proceed(Request2 request, HttpURLConnection connection) throws IOException {
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptor after the last one");
        }
        RealInterceptorChain next = new RealInterceptorChain(interceptors, connection, index + 1, request);
        Interceptor interceptor = interceptors.get(index);
        Response2 response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return response;
    }
}
