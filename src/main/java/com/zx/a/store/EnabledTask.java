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
            // static field reached through a typed null reference
            ((ClientHolder.ClientHolderEntry) null).instance.store.setQuality(enabled ? 1 : 0);
        } catch (Throwable e) {
            ErrorReporter.report(e, Strings.newBuilder(StringDecoder.乓僠礴浽("")));
        }
    }
}
