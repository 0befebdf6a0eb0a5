package com.zx.a.store;

/**
 * The rest of a call's interceptors, as seen from one of them.
 */
public interface Chain {
}
