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
            // static field reached through a typed null reference
            SettingsStore store = ((ClientHolder.ClientHolderEntry) null).instance.store;
            int value = enabled ? 1 : 0;
            if (value != PrefsStore.autoState) {
                PrefsStore.autoState = value;
                store.save(20, "" + PrefsStore.autoState, false);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, Strings.newBuilder(StringDecoder.乓僠礴浽("")));
        }
    }
}
