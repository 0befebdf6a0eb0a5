package com.zx.sdk.api;

/**
 * Answer of an ID request: the value, or an error code with its message.
 */
public interface Callback {
    void onSuccess(String value);

    void onFailed(int code, String message);
}
