/*
 * Maps the flag to 1 or 0 and stores it as the store's quality setting on the executing thread;
 * failures are reported, never rethrown.
 */
package com.zx.a.store;

import unnamed.StringDecoder;

public class EnabledTask implements Runnable {
    public final boolean enabled;

    public EnabledTask(Sdk main, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            AppComponent.Holder.INSTANCE.store.setQuality(enabled ? 1 : 0);
        } catch (Throwable e) {
            ErrorReporter.report(e, Strings.newBuilder(StringDecoder.decode("")));
        }
    }
}
