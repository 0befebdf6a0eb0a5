package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The channel service: built and started by the app's start-up, it holds the client bound to the app's context,
 * the session that reports the network and re-reads the channel, and the analytics and product settings the SDK
 * was started with.
 */
public class ChannelFactory {

    private static volatile ChannelFactory instance;

    private Client client;
    private final Session session = new Session();

    public static ChannelFactory getInstance() {
        if (instance == null) {
            synchronized (ChannelFactory.class) {
                if (instance == null) {
                    instance = new ChannelFactory();
                }
            }
        }
        return instance;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Starts the service for the app: it becomes the instance, with a client on the app. */
    public void start(Application application, boolean restart) {
        if (client == null || restart) {
            client = new Client(application);
        }
        instance = this;
    }

    /** The started service's client; null before {@link #start}. */
    public Client getClient() {
        return client;
    }

    public Session getSession() {
        return session;
    }

    public AnalyticsConfig getAnalyticsConfig() {
        return new AnalyticsConfig(NetworkState.getOptions());
    }

    /** The channel the SDK was started with: its default, for an APK that names none. */
    public Channel getChannel() {
        return new Channel(NetworkState.isStarted() ? NetworkState.getOptions().getDefaultChannel() : null);
    }

    public ProductInfo getProductInfo() {
        return new ProductInfo(NetworkState.getOptions());
    }

    public static class Builder {
        public ChannelFactory build() {
            return new ChannelFactory();
        }
    }

    /** The service's hold on the app: the context its calls run with. */
    public static class Client {
        private Context context;

        Client(Context context) {
            this.context = context;
        }

        public void bindContext(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    /** Reports the network and re-reads the channel written into the APK. */
    public static class Session {
        public void reportNetwork(String type, String detail) {
            EventTracker.track("channel_network", "type", type, "detail", detail);
        }

        public void refreshChannel() {
            Application application = AppBootstrap.getApplication();
            String channel = DeviceIdProvider.getChannel(application);
            if (!channel.isEmpty()) {
                ChannelProvider.saveChannel(channel);
            }
        }
    }

    /** The analytics server addresses (debug, release) and the analytics app id the SDK was started with. */
    public static class AnalyticsConfig {
        private final SdkOptions options;

        AnalyticsConfig(SdkOptions options) {
            this.options = options;
        }

        public String getDebugServerUrl() {
            return options.getSaServerUrlTest();
        }

        public String getReleaseServerUrl() {
            return options.getSaServerUrl();
        }

        public String getAppId() {
            return options.getAppId();
        }
    }

    /** The product the SDK was started for: its id and name. */
    public static class ProductInfo {
        private final SdkOptions options;

        ProductInfo(SdkOptions options) {
            this.options = options;
        }

        public String getPrdId() {
            return options.getProductId();
        }

        public String getProductName() {
            return options.getAppName();
        }

        /** The product's type: the SDK tag it was started under. */
        public String getProductType() {
            return options.getSdkTag();
        }
    }

    /** The SDK's channel setting. */
    public static class Channel {
        private final String defaultValue;

        Channel(String defaultValue) {
            this.defaultValue = defaultValue == null ? "" : defaultValue;
        }

        public String getDefaultValue() {
            return defaultValue;
        }
    }
}
