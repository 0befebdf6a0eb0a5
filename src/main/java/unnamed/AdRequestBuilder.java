package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * One request of a position's config (strategy): the position, the prices already in hand per ad source (the
 * server answers with units that can beat them), the load's timing and retries, and the listener that gets the
 * config or the error. Made with {@link #builder()}.
 */
public class AdRequestBuilder {
    private String positionId;
    private String sourceKey;
    private String productId;
    private String sessionId;
    private int timeout;
    private boolean adLoaded;
    private boolean localOnly;
    private boolean prefetch;
    private int retry;
    private int limit;
    private int count;
    private int realTimeBidType;
    private int stgType;
    private int firstAdPositionType;
    private Double cachePrice;
    private Map<String, Double> maxBidEcpmMap;
    private Collection<String> helperIds;
    private AdBidListener listener;

    public static Builder builder() {
        return new Builder();
    }

    public String getPositionId() {
        return positionId;
    }

    /** The position as the config request names it. */
    public String getPosition() {
        return positionId;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getProductId() {
        return productId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public int getRealTimeBidType() {
        return realTimeBidType;
    }

    public int getStgType() {
        return stgType;
    }

    public int getFirstAdPositionType() {
        return firstAdPositionType;
    }

    /** The best price of an ad already cached for the position; null when none is. */
    public Double getCachePrice() {
        return cachePrice;
    }

    /** The best price per ad source of the loads in hand. */
    public Map<String, Double> getMaxBidEcpmMap() {
        return maxBidEcpmMap;
    }

    /** The ids of the helper positions loading with this one (none for a plain request). */
    public Collection<String> getHelperIds() {
        return helperIds;
    }

    public AdBidListener getListener() {
        return listener;
    }

    public static final class Builder {
        private final AdRequestBuilder request = new AdRequestBuilder();

        public Builder timeout(int timeout) {
            request.timeout = timeout;
            return this;
        }

        public Builder adLoaded(boolean adLoaded) {
            request.adLoaded = adLoaded;
            return this;
        }

        public Builder slotId(String slotId) {
            request.positionId = slotId;
            return this;
        }

        public Builder prefetch(boolean prefetch) {
            request.prefetch = prefetch;
            return this;
        }

        public Builder retry(int retry) {
            request.retry = retry;
            return this;
        }

        public Builder limit(int limit) {
            request.limit = limit;
            return this;
        }

        public Builder count(int count) {
            request.count = count;
            return this;
        }

        public Builder prices(Map<String, Double> prices) {
            request.maxBidEcpmMap = prices;
            return this;
        }

        public Builder listener(AdBidListener listener) {
            request.listener = listener;
            return this;
        }

        public AdRequestBuilder build() {
            return request;
        }
    }
}
