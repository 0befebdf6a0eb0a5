package com.zx.sdk.api;

/**
 * Answer of a ZXID query: the ZXID, or an error code with its message.
 */
public interface ZXIDListener {
    void onSuccess(String zxid);

    void onFailed(int code, String message);
}
