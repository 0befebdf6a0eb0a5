/*
 * Runnable that asks the shared Sdk session to fetch data for one device key and passes the given
 * Callback along; any throwable becomes onFailed(10000, message) and is sent to ErrorReporter.
 */
package com.zx.a.store;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class CallbackTask implements Runnable {
    public final Callback callback;
    public final String deviceKey;

    /**
     * The Sdk argument is not kept; only the key and callback are stored for run().
     */
    public CallbackTask(Sdk listener, String deviceKey, Callback callback) {
        super();
        this.deviceKey = deviceKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Sdk.getSession().fetch(this.deviceKey, this.callback);
        } catch (Throwable t) {
            // The callback may be null, and the error is reported either way.
            if (this.callback != null) {
                this.callback.onFailed(10000, t.getMessage());
            }
            ErrorReporter.report(t, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
