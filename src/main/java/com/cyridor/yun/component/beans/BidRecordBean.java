package com.cyridor.yun.component.beans;

/**
 * The best bid kept for one ad type (stored as JSON by BidRecordCache, so it has a no-arg constructor and
 * public fields).
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String accessId;
    public int adId;
    public double ecpm;
    public String sourceName;
    public boolean isCached;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String accessId, int adId,
            double ecpm, String sourceName, boolean isCached, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.accessId = accessId;
        this.adId = adId;
        this.ecpm = ecpm;
        this.sourceName = sourceName;
        this.isCached = isCached;
        this.requestTime = requestTime;
    }
}
