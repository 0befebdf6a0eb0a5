package unnamed;

/** A rule that watches the ads' states and events and may hold an ad back ({@link AnalyticsHub} calls each). */
public interface AdStateListener {

    void onStateChange(String typeCode, String positionParam, String event);

    void onAdEvent(String event, String result, String mappedAd, int status, String cause);

    /** 0 lets the ad go; another value is the reason it is held back. */
    int evaluate(String typeCode, String historyData, String mappedAd, boolean isHighPriority, boolean isBlockingOperation);
}
