package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * What the app asks an ad worker for: the placement (ad position id), its listener and its show parameters;
 * and what {@link AdCache} is asked for: the pool key, the position, the loader in hand and how to pick.
 */
public class AdRequest {
    private final String placement;
    private final AdEventListener listener;
    private final AdCallback callback;
    private final String positionKey;
    private final boolean peekOnly;
    private final String adPosId;
    private final String vAdPosId;
    private final AdLoader currentLoader;
    private final boolean filterApplied;
    private final boolean forceRefresh;
    private final boolean strictMatch;

    private AdRequest(Builder builder) {
        this.placement = builder.placement;
        this.listener = builder.listener;
        this.callback = builder.callback;
        this.positionKey = builder.positionKey;
        this.peekOnly = builder.peekOnly;
        this.adPosId = builder.adPosId;
        this.vAdPosId = builder.vAdPosId;
        this.currentLoader = builder.currentLoader;
        this.filterApplied = builder.filterApplied;
        this.forceRefresh = builder.forceRefresh;
        this.strictMatch = builder.strictMatch;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public boolean isPeekOnly() {
        return peekOnly;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public boolean isStrictMatch() {
        return strictMatch;
    }

    public String getPlacement() {
        return placement;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private String placement;
        private AdEventListener listener;
        private AdCallback callback;
        private String positionKey;
        private boolean peekOnly;
        private String adPosId;
        private String vAdPosId;
        private AdLoader currentLoader;
        private boolean filterApplied;
        private boolean forceRefresh;
        private boolean strictMatch;

        /** A cache query for the pool under this key. */
        public static Builder create(String positionKey) {
            Builder builder = new Builder();
            builder.positionKey = positionKey;
            return builder;
        }

        /** Peek: the picked loader is not marked used. */
        public Builder setCacheEnabled(boolean peekOnly) {
            this.peekOnly = peekOnly;
            return this;
        }

        public Builder setAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public Builder setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
            return this;
        }

        public Builder setLoader(AdLoader currentLoader) {
            this.currentLoader = currentLoader;
            return this;
        }

        /** Skip loaders that {@link AdFilter} filters out. */
        public Builder setPreferCached(boolean filterApplied) {
            this.filterApplied = filterApplied;
            return this;
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        /** Only loaders of the asked position (or its virtual position) match. */
        public Builder setBiddingEnabled(boolean strictMatch) {
            this.strictMatch = strictMatch;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setListener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCallback(AdCallback callback) {
            this.callback = callback;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
