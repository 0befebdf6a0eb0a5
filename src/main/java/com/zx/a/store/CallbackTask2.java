/*
 * Runs one session fetch for a key on whatever thread executes it, turning any Throwable into a
 * failure callback and an error report instead of letting it escape.
 */
package com.zx.a.store;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class CallbackTask2 implements Runnable {
    public final String key;
    public final Callback callback;

    public CallbackTask2(Sdk main, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Sdk.getSession().fetch(key, callback);
        } catch (Throwable e) {
            // A null callback only skips the failure notice (code 10000); the error is reported
            // either way.
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, Strings.newBuilder(StringDecoder.decode("")));
        }
    }
}
