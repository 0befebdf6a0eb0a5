package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The started SDK's service, as the request-parameter code reads it ({@link ReportBuilder}):
 * {@code getService().getConfig()} gives the product, SDK and device values and the server hosts. The product
 * and SDK values are the options the SDK was started with ({@link NetworkState}); every host is the base-URL
 * setting ({@link AppEnvironment#getBaseUrl()}).
 */
public final class ServiceLocator {

    private static final ServiceLocator SERVICE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getService() {
        return SERVICE;
    }

    public Config getConfig() {
        return new Config(NetworkState.isStarted() ? NetworkState.getOptions() : null);
    }

    /** The values; those of the options are empty before the SDK starts. */
    public static final class Config {
        /** Server mode: 0 picks the test host (debug builds only), else the release host. */
        static final int NET_MODE_RELEASE = 1;

        private final SdkOptions options;

        Config(SdkOptions options) {
            this.options = options;
        }

        public String getPrdId() {
            return options == null || options.getProductId() == null ? "" : options.getProductId();
        }

        /** The product's key, which signs the device report. */
        public String getSecret() {
            return options == null || options.getProductKey() == null ? "" : options.getProductKey();
        }

        public String getSdkVersion() {
            return options == null ? "" : String.valueOf(options.getVersionCode());
        }

        public String getSdkType() {
            return options == null || options.getSdkTag() == null ? "" : options.getSdkTag();
        }

        /** The device's advertising id: none can be read here (the OAID services are the phone maker's). */
        public String getOaid() {
            return "";
        }

        public String getCarrierName() {
            return NetworkUtils.getNetworkOperatorName();
        }

        public String getUserAgentText() {
            return System.getProperty("http.agent", "");
        }

        public String getDeviceModel() {
            return Build.MODEL;
        }

        public int getNetMode() {
            return NET_MODE_RELEASE;
        }

        public String getNetworkHost() {
            return AppEnvironment.getBaseUrl();
        }

        public String getHost() {
            return AppEnvironment.getBaseUrl();
        }

        public String getHostAlt() {
            return AppEnvironment.getBaseUrl();
        }

        public String getNetworkType() {
            return AppEnvironment.getBaseUrl();
        }

        public String getNetworkTypeAlt() {
            return AppEnvironment.getBaseUrl();
        }
    }
}
