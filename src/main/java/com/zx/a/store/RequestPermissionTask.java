package com.zx.a.store;

import android.Manifest;
import android.app.Activity;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;

/**
 * Asks the user for the phone-state permission the device ID rests on (on the main thread). A grant
 * authorizes the SDK as {@link AuthorizeTask} does; a refusal is recorded, and the SDK stays off.
 */
public class RequestPermissionTask implements Runnable {
    public final Platform platform;
    public final Activity activity;
    public final PermissionResult result;

    public RequestPermissionTask(Platform platform, Activity activity, PermissionResult result) {
        this.platform = platform;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        PermissionGuideActivity.requestPermissions(activity, null, (allGranted, granted, denied) -> {
            if (allGranted) {
                new AuthorizeTask(null, result).run();
            } else {
                AppComponent.Holder.INSTANCE.store.initCache(0);
                result.onUnauthorized();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }
}
