/*
 * Persists a boolean as 1 or 0 in both AppConfig.sequence and store entry 20, on the executing
 * thread, reporting rather than throwing failures.
 */
package com.zx.a.store;

import unnamed.StringDecoder;

public class FlagUpdateTask implements Runnable {
    public final boolean enabled;

    public FlagUpdateTask(Sdk main, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            SecureStore store = AppComponent.Holder.INSTANCE.store;
            int value = enabled ? 1 : 0;
            // Comparing against the shared static first skips the store write when the value has
            // not changed.
            if (value != AppConfig.sequence) {
                AppConfig.sequence = value;
                store.putValue(20, "" + AppConfig.sequence, false);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, Strings.newBuilder(StringDecoder.decode("")));
        }
    }
}
