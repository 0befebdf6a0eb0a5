package com.zx.a.store;

/**
 * Message builders for the SDK's logs and errors.
 */
public final class Strings {

    private Strings() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder start(String start) {
        return newBuilder(start);
    }
}
