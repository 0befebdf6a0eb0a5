package com.zx.a.store;

/**
 * The SDK's one component: the store of its state.
 */
public class AppComponent {
    public final SecureStore store = new SecureStore();

    public static class Holder {
        public static final AppComponent INSTANCE = new AppComponent();
    }

    public static class Provider {
        public static final AppComponent instance = Holder.INSTANCE;
    }
}
