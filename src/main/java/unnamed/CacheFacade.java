package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Entry of the in-house (meteor) ad SDK: {@link #initStore} sets it up with the host's settings (the class of the
 * in-house reward loader and the app key the ad server knows the host by). Loads go to the ad server through the
 * in-house ad controllers; without an app key the SDK stays uninitialised.
 */
public final class CacheFacade {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile RecordStore current;

    private CacheFacade() {
    }

    /** The settings of the last successful initialisation, or null. */
    public static RecordStore getStore() {
        return current;
    }

    /**
     * Initialises the SDK with {@code store}; the callback hears the result on the main thread. It fails when the store
     * names no app key, or names a loader class the app doesn't have.
     */
    public static void initStore(Context context, RecordStore store, StoreCallback callback) {
        String error = null;
        if (context == null || store == null || TextUtils.isEmpty(store.getConfigKey())) {
            error = "no app key";
        } else if (!TextUtils.isEmpty(store.getLoaderClass())) {
            try {
                Class.forName(store.getLoaderClass(), false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                error = "no loader class " + store.getLoaderClass();
            }
        }
        final String failure = error;
        if (failure == null) {
            current = store;
        }
        if (callback != null) {
            MAIN.post(() -> {
                if (failure == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(failure);
                }
            });
        }
    }

    public static RecordStore.Builder newRecordStore() {
        return new RecordStore.Builder();
    }

    /** Answer of {@link #initStore}. */
    public abstract static class StoreCallback {
        public abstract void onSuccess();

        public void onFailure(String message) {
        }
    }

    /** The SDK's settings. */
    public static final class RecordStore {
        private final String loaderClass;
        private final String configKey;

        RecordStore(String loaderClass, String configKey) {
            this.loaderClass = loaderClass;
            this.configKey = configKey;
        }

        public String getLoaderClass() {
            return loaderClass;
        }

        public String getConfigKey() {
            return configKey;
        }

        public static final class Builder {
            private String loaderClass;
            private String configKey;

            public Builder withLoaderClass(String loaderClass) {
                this.loaderClass = loaderClass;
                return this;
            }

            public Builder withConfigKey(String configKey) {
                this.configKey = configKey;
                return this;
            }

            public RecordStore build() {
                return new RecordStore(loaderClass, configKey);
            }
        }
    }
}
