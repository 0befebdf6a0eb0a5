package com.zx.a.store;

import android.os.Handler;
import android.os.Looper;

/**
 * The host's authorization of the SDK. Until the host has answered, a request must be made; the
 * SDK's session runs only when the answer was yes.
 */
public class Platform {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static class Holder {
        public static final Platform instance = new Platform();
    }

    public boolean needsPermissionRequest() {
        return AppComponent.Holder.INSTANCE.store.loadAuthorization() < 0;
    }

    public boolean isAuthorized() {
        return AppComponent.Holder.INSTANCE.store.loadAuthorization() == 1;
    }
}
