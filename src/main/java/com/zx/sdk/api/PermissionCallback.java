package com.zx.sdk.api;

/** Whether the device-ID service may run: the user granted its permissions, or not. */
public interface PermissionCallback {

    void onAuthorized();

    void onUnauthorized();
}
