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
        if (bodyKey.equals(StringDecoder.乓僠礴浽("")) || bodyKey.equals(StringDecoder.乓僠礴浽(""))) {
            state.started.set(false);
        }
        delegate.onMessage(bodyKey, resData);
    }
}
