package com.zx.a.store;

import java.io.IOException;

/**
 * One step of a call: may change the request, then hands it down the chain and may change the response.
 */
public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;
}
