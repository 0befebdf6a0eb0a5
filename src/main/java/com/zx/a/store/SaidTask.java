/*
 * Runnable that forwards the app credentials, token, secret, nonce and device id to the shared Sdk
 * session's requestSaid along with the SAIDCallback. On any throwable it calls onFailed(10000,
 * message) when a callback exists and reports the error.
 */
package com.zx.a.store;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

public class SaidTask implements Runnable {
    public final String appId;
    public final String appKey;
    public final SAIDCallback callback;
    public final String deviceId;
    public final String nonce;
    public final String secret;
    public final String token;

    /**
     * The Sdk argument is not kept; every other argument is stored unchanged for run().
     */
    public SaidTask(Sdk listener, String appId, String appKey, String token, String secret, String nonce, String deviceId, SAIDCallback callback) {
        super();
        this.appId = appId;
        this.appKey = appKey;
        this.token = token;
        this.secret = secret;
        this.nonce = nonce;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Sdk.getSession().requestSaid(this.appId, this.appKey, this.token, this.secret, this.nonce, this.deviceId, this.callback);
        } catch (Throwable t) {
            if (this.callback != null) {
                this.callback.onFailed(10000, t.getMessage());
            }
            ErrorReporter.report(t, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
