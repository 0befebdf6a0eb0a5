package com.zx.sdk.api;

/**
 * Answer of a SAID request: the SAID, or an error code with its message.
 */
public interface SAIDCallback {
    void onSuccess(String said);

    void onFailed(int code, String message);
}
