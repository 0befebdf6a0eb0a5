package com.zx.a.store;

import com.zx.sdk.api.PermissionCallback;

/** The answer of a permission check, handed to the host's callback (which may be null). */
public class PermissionResult implements PermissionCallback {
    public final PermissionCallback callback;

    public PermissionResult(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        if (callback != null) {
            callback.onAuthorized();
        }
    }

    @Override
    public void onUnauthorized() {
        if (callback != null) {
            callback.onUnauthorized();
        }
    }
}
