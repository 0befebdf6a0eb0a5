package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Entry of the in-house (meteor) ad SDK: {@link #initStore} sets it up with the host's settings (the class of the
 * in-house reward loader and the app key the ad server knows the host by). Loads go to the ad server through the
 * in-house ad controllers; without an app key the SDK stays uninitialised. The in-house loaders bid on the ad server
 * and send it their win and loss notices through {@link #loadDefaultPage()}; their ad requests are made with
 * {@link #newTempBuffer()} and loaded as the SDK's ads: splashes and feed ads ({@link #loadAd}), reward videos
 * ({@link AdServer#load}) and interstitials ({@link AdLoadObtain}), each through its controller.
 */
public final class CacheFacade {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final CacheFacade INSTANCE = new CacheFacade();
    private static volatile RecordStore current;

    private CacheFacade() {
    }

    public static CacheFacade getInstance() {
        return INSTANCE;
    }

    /** The ad server's bid and notice requests. */
    public static AdServer loadDefaultPage() {
        return AdServer.INSTANCE;
    }

    /** The details of a loss notice (the winner's source and price). */
    public NoticeBuilder getLoadKey() {
        return new NoticeBuilder();
    }

    /** The details of a win notice (the price paid). */
    public NoticeBuilder getStatusKey() {
        return new NoticeBuilder();
    }

    /** A bid request of an in-house unit. */
    public static BidBuilder newRequest() {
        return new BidBuilder();
    }

    /** An ad request of an in-house unit. */
    public static BufferHolder.Builder newTempBuffer() {
        return new BufferHolder.Builder();
    }

    /**
     * Loads a splash of the loader's unit ({@link AdProvider}): the callback hears its data (cached), the ad ready to
     * show, or the failure.
     */
    public void loadAd(Context context, BufferHolder request, AdLoadCallback<AdProvider> callback) {
        new AdProvider().load(context, unitOf(request), callback);
    }

    /** Loads a feed ad of the loader's unit ({@link FeedAdProvider}). */
    public void loadAd(Context context, BufferHolder request, RequestCallback callback) {
        new FeedAdProvider().load(context, unitOf(request), new AdLoadCallback<FeedAdProvider>() {
            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }

            @Override
            public void onCache(FeedAdProvider ad) {
                callback.onCacheHit(ad);
            }

            @Override
            public void onSuccess(FeedAdProvider ad) {
                callback.onSuccess(ad);
            }
        });
    }

    /** The ad server's request for a loader's unit: its code, for the host's app key. */
    static UserInfo unitOf(BufferHolder request) {
        return request == null ? null : request.toUserInfo(request.eventCode);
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

    /**
     * The in-house ad server's bid and notices, sent as the app's WeChat-gated requests ({@link ApiRequestUtils}): a
     * bid answers a record whose score is the unit's price; a notice tells the server the unit's price and whether it
     * won ({@code statType} is the kind of ad the notice is about).
     */
    public static final class AdServer {
        static final AdServer INSTANCE = new AdServer();

        private AdServer() {
        }

        /** Loss notice. */
        public void report(int statType, PayloadInfo notice) {
            send(statType, notice);
        }

        /** Win notice, with the price paid. */
        public void reportWithStatus(int statType, PayloadInfo notice) {
            send(statType, notice);
        }

        private void send(int statType, PayloadInfo notice) {
            notice.payloadType = statType;
            ApiRequestUtils.postJsonObject(DownloadHelper.getAppContext(), notice, null, null);
        }

        /**
         * Loads a reward video of the loader's unit ({@link VideoAdWrapper}) for the user {@code userId}: the callback
         * hears its data (cached), the ad ready to show, or the failure.
         */
        public void load(String userId, BufferHolder request, LoadCallback2 callback) {
            UserInfo unit = unitOf(request);
            if (unit != null) {
                unit.setUserId(userId);
            }
            new VideoAdWrapper().load(DownloadHelper.getAppContext(), unit, new AdLoadCallback<VideoAdWrapper>() {
                @Override
                public void onFail(int code, String message) {
                    callback.onFail(code, message);
                }

                @Override
                public void onCache(VideoAdWrapper ad) {
                    callback.onAdCached(ad);
                }

                @Override
                public void onSuccess(VideoAdWrapper ad) {
                    callback.onLoadSuccess(ad);
                }
            });
        }

        /** Asks the server for the unit's price. */
        public void submit(int statType, AdInfo3 bid, ResultCallback callback) {
            ApiRequestUtils.postWithParams(DownloadHelper.getAppContext(), bid, record -> {
                if (callback != null) {
                    callback.onSuccess(record);
                }
            }, error -> {
                if (callback != null) {
                    callback.onFailure(ApiRequestUtils.parseErrorCode(error), ApiRequestUtils.parseErrorMessage(error));
                }
            });
        }
    }

    /** Details of a notice: the unit's key, its code, the source, the count and the price in cents. */
    public static final class NoticeBuilder {
        private final PayloadInfo notice = new PayloadInfo();

        public NoticeBuilder setKey(String key) {
            notice.payloadId = key;
            return this;
        }

        /** The unit's code (its id on the ad server). */
        public NoticeBuilder setEventCode(String eventCode) {
            notice.payloadTag = eventCode;
            return this;
        }

        public NoticeBuilder setSource(String source) {
            notice.payloadName = source;
            return this;
        }

        public NoticeBuilder setCount(int count) {
            notice.payloadSize = count;
            return this;
        }

        public NoticeBuilder setPriceCents(int cents) {
            notice.payloadValue = String.valueOf(cents);
            return this;
        }

        public PayloadInfo build() {
            return notice;
        }
    }

    /** A bid request: the unit's key and code, its source and count, for the host's app key. */
    public static final class BidBuilder {
        private final AdInfo3.Builder bid = new AdInfo3.Builder();

        public BidBuilder setKey(String key) {
            bid.setPlacement(key);
            return this;
        }

        public BidBuilder setEventCode(String eventCode) {
            bid.setCodeId(eventCode);
            return this;
        }

        /** The time the loader started (the server answers the bid as of now). */
        public BidBuilder setTime(long time) {
            return this;
        }

        public BidBuilder setCount(int count) {
            bid.setRatio(count);
            return this;
        }

        public BidBuilder setSource(String source) {
            bid.setSdkName(source);
            return this;
        }

        public AdInfo3 build() {
            RecordStore store = getStore();
            bid.setAppId(store == null ? null : store.getConfigKey());
            return bid.build();
        }
    }
}
