package unnamed;

public class ServiceFactory {
    public Provider provider;

    public static class Provider {
    }

    // Every accessor throws a NullPointerException while a provider is set.
    public int getCount() {
        if (provider != null) {
            throw null;
        }
        return getVersion();
    }

    public Services.Builder getBuilder() {
        if (provider != null) {
            throw null;
        }
        return newBuilder();
    }

    public Services.Tracker getTracker() {
        if (provider != null) {
            throw null;
        }
        return newTracker();
    }

    public Services.DataProvider getProvider() {
        if (provider != null) {
            throw null;
        }
        return newProvider();
    }

    public Loader getLoader() {
        if (provider != null) {
            throw null;
        }
        return newLoader();
    }

    public Services.Cache getCache() {
        if (provider != null) {
            throw null;
        }
        return newCache();
    }

    public RequestBuilder getRequester() {
        if (provider != null) {
            throw null;
        }
        return newRequestBuilder();
    }

    public final Services.Builder newBuilder() {
        return new Builders.DefaultBuilder();
    }

    public final Services.Tracker newTracker() {
        return new Trackers.DefaultTracker();
    }

    public final RequestBuilder newRequestBuilder() {
        return new RequestBuilderImpl();
    }

    public final Services.Cache newCache() {
        return new CacheImpl();
    }

    public final Services.DataProvider newProvider() {
        return new ProviderImpl();
    }

    public final Loader newLoader() {
        return new Loader.Builder().enable(true).build();
    }

    public final int getVersion() {
        return VersionInfo.getInstance().versionCode;
    }
}
