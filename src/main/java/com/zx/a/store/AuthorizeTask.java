/*
 * Runnable that, when run, initializes the shared store's cache, starts the SDK session with the
 * stored application context, and then reports success through the PermissionCallback; the sdk
 * constructor argument is not kept.
 */
package com.zx.a.store;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class AuthorizeTask implements Runnable {
    public final PermissionCallback callback;

    public AuthorizeTask(Sdk sdk, PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AppComponent component = AppComponent.Holder.INSTANCE;
            component.store.initCache(1);
            DebugLog.logError(StringDecoder.decode(""));
            try {
                // Session start failures are only logged, so the callback below still fires; any
                // other throwable goes to ErrorReporter and the callback is skipped.
                Sdk.getSession().init(AppConfig.appContext);
            } catch (Exception exception) {
                DebugLog.logDebug(exception.getMessage());
            }
            callback.onAuthorized();
        } catch (Throwable error) {
            ErrorReporter.report(error, Strings.builder(StringDecoder.decode("")));
        }
    }
}
