package unnamed;

/**
 * Endpoints of the WeChat-gated account requests (ApiRequestUtils). They live on the app's server, whose base
 * URL is the AppEnvironment setting; the first commit's paths under it are hidden strings, so each endpoint is
 * the base URL itself.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    /** Where the payload (sign) request goes. */
    public static String getSignKey() {
        return AppEnvironment.getBaseUrl();
    }

    /** Where the user-info request goes. */
    public static String getAppKey() {
        return AppEnvironment.getBaseUrl();
    }

    /** Where the timed-record request goes. */
    public static String getBaseUrl() {
        return AppEnvironment.getBaseUrl();
    }
}
