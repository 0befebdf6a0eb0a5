package com.zx.a.store;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ChainCall {
    public HttpClient client;
    public boolean executed;
    public Request2 options;

    public ChainCall(HttpClient client, Request2 options) {
        this.client = client;
        this.options = options;
    }

    public Response2 execute() throws Exception {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException(StringDecoder.decode(""));//已经执行过
            }
            executed = true;
        }
        try {
            Dispatcher dispatcher = client.dispatcher;
            synchronized (dispatcher) {
                dispatcher.runningCalls.add(this);
            }
            Response2 proceed = proceed();
            return proceed;
        } finally {
            Dispatcher dispatcher = client.dispatcher;
            dispatcher.finished(dispatcher.runningCalls, this, false);
        }
    }

    public Response2 proceed() throws Exception {
        List<Interceptor> interceptList = new ArrayList<Interceptor>();
        interceptList.addAll(this.client.interceptors);
        interceptList.add(new BridgeInterceptor());
        interceptList.add(new ConnectionInterceptor(this.client));
        interceptList.add(new CallServerInterceptor());
        Request2 originalRequest = this.options;
        if (interceptList.size()<=0){
            throw new AssertionError();
        }
        RealInterceptorChain interceptorChain = new RealInterceptorChain(interceptList, null, 1, originalRequest);
        Interceptor interceptor = interceptList.get(0);
        Response2 response = interceptor.intercept(interceptorChain);
        if (response == null) {
            throw new NullPointerException(StringDecoder.decode("")+interceptor+StringDecoder.decode(""));
        }
        if (response.body == null) {
            throw new IllegalStateException(StringDecoder.decode("")+interceptor+StringDecoder.decode(""));
        }
        return response;
    }

    public final class ErrorRelay implements Runnable {
        @Override
        public void run() {
            try {
                throw null;
            } catch (Throwable e) {
                try {
                    new Exception(e.getMessage(), e.getCause());
                    throw null;
                } catch (Throwable e1) {
                    throw null;
                }
            }
        }
    }
}
