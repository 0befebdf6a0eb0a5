/*
 * Wraps another Listener: when the body key matches either of two decoded keys it clears the
 * sender's started flag, then passes every message on unchanged to the delegate.
 */
package com.zx.a.store;

import com.zx.module.base.Listener;

import unnamed.StringDecoder;

public class StateResetListener implements Listener {
    public final MessageSender state;
    public final Listener delegate;

    public StateResetListener(MessageSender state, Listener delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public void onMessage(String bodyKey, String resData) {
        if (bodyKey.equals(StringDecoder.decode("")) || bodyKey.equals(StringDecoder.decode(""))) {
            state.started.set(false);
        }
        delegate.onMessage(bodyKey, resData);
    }
}
