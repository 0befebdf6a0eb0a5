package com.zx.a.store;

/**
 * Message builders for the store's logs.
 */
public final class LogBuilder {

    private LogBuilder() {
    }

    public static StringBuilder begin(String start) {
        return Strings.newBuilder(start);
    }

    public static StringBuilder create(String start) {
        return Strings.newBuilder(start);
    }
}
