package unnamed;

/** What an in-house ad view is made from: the ad, the ad unit it was loaded for and the handler of its events. */
public class AdRequestParams2 {
    private final AdInfo4 adInfo;
    private final String unitId;
    private final AdEventHandler listener;

    public AdRequestParams2(AdInfo4 adInfo, String unitId, AdEventHandler listener) {
        this.adInfo = adInfo;
        this.unitId = unitId;
        this.listener = listener;
    }

    public AdInfo4 getAdInfo() {
        return adInfo;
    }

    public String getUnitId() {
        return unitId;
    }

    public AdEventHandler getListener() {
        return listener;
    }

    /** An ad view can show only an ad with a handler for its events. */
    public boolean isValid() {
        return adInfo != null && listener != null;
    }
}
