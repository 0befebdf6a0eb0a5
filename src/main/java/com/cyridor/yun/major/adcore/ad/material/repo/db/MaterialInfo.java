package com.cyridor.yun.major.adcore.ad.material.repo.db;

/** One ad material seen by the app (its session, source, request and placement), with the time it was stored. */
public class MaterialInfo {
    public int id;
    public String sessionId;
    public String sourceId;
    public String requestId;
    public String placementId;
    public long insertTime;
    /** Day of the year of {@link #insertTime}, the key the old rows are looked up and deleted by. */
    public long insertDayInYear;

    public String getRequestId() {
        return requestId;
    }
}
