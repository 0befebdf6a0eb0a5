package com.zx.a.store;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;

/**
 * Keeps the calls of a client that are running.
 */
public class Dispatcher {
    public final Deque<ChainCall> runningCalls = new ArrayDeque<>();

    public void finished(Collection<ChainCall> calls, ChainCall call, boolean promoteCalls) {
        synchronized (this) {
            if (!calls.remove(call)) {
                throw new AssertionError("call was not running");
            }
        }
    }
}
