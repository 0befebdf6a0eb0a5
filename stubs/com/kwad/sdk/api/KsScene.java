// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene: what an ad request asks for.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private final Map<String, String> rewardCallbackExtraData;
    private final String bidResponse;

    private KsScene(Builder b) {
        posId = b.posId;
        rewardCallbackExtraData = b.rewardCallbackExtraData;
        bidResponse = b.bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public Map<String, String> getRewardCallbackExtraData() {
        return rewardCallbackExtraData;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public static class Builder {
        private final long posId;
        private Map<String, String> rewardCallbackExtraData;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponse(String response) {
            bidResponse = response;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
