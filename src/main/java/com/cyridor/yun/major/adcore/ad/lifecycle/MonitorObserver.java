package com.cyridor.yun.major.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdLoadCallback3;
import unnamed.AdMonitorManager;

/** Drops an ad load callback from {@link AdMonitorManager} when the page that registered it is destroyed. */
public final class MonitorObserver {
    private MonitorObserver() {
    }

    /** For a callback queued before the monitor started: its queue entry is let go. */
    public static LifecycleObserver createPendingObserver(final LifecycleOwner owner, final AdLoadCallback3 callback) {
        return onDestroy(() -> AdMonitorManager.detachObserver(owner, callback));
    }

    /** For a registered callback: it is unregistered. */
    public static LifecycleObserver createObserver(final AdLoadCallback3 callback) {
        return onDestroy(() -> AdMonitorManager.unregisterCallback(callback));
    }

    private static LifecycleObserver onDestroy(final Runnable action) {
        return new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    action.run();
                    source.getLifecycle().removeObserver(this);
                }
            }
        };
    }
}
