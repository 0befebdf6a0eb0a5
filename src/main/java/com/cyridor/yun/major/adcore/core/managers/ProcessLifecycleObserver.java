package com.cyridor.yun.major.adcore.core.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppBootstrap;
import unnamed.ScreenStateListener;

/** Tells its listeners when the screen turns on or off; listens while it has listeners. */
public final class ProcessLifecycleObserver extends BroadcastReceiver {
    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();
    private final List<ScreenStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public static ProcessLifecycleObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(ScreenStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            AppBootstrap.getApplication().registerReceiver(this, filter);
            registered = true;
        }
    }

    public synchronized void removeListener(ScreenStateListener listener) {
        listeners.remove(listener);
        if (registered && listeners.isEmpty()) {
            AppBootstrap.getApplication().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean interactive = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
        for (ScreenStateListener listener : listeners) {
            listener.onScreenStateChanged(interactive);
        }
    }
}
