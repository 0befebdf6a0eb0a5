package com.cyridor.yun.common.base.common.ad;

/** Where an ad was reached from: the activity entrance and the ad position. */
public class XYAdPath {
    private final String activityEntrance;
    private final String adPosition;

    public XYAdPath(String activityEntrance, String adPosition) {
        this.activityEntrance = activityEntrance;
        this.adPosition = adPosition;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getAdPosition() {
        return adPosition;
    }
}
