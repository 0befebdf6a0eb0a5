package com.zx.module.base;

/**
 * The host's receiver of the SDK's messages (a key naming the message, and its JSON).
 */
public interface Listener {
    void onMessage(String key, String data);
}
