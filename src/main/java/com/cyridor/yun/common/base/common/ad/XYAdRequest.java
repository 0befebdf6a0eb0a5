package com.cyridor.yun.common.base.common.ad;

import java.util.Objects;

/** The request key of an ad: the ad position id, plus the revenue/source values to report with it. */
public class XYAdRequest {
    private final String positionId;
    private Object reportRevenue;
    private Object reportSource;
    private String requestOption;
    private String requestExtra;

    public XYAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPlatformId() {
        return positionId;
    }

    public Object getReportRevenue() {
        return reportRevenue;
    }

    public void setReportRevenue(Object reportRevenue) {
        this.reportRevenue = reportRevenue;
    }

    public Object getReportSource() {
        return reportSource;
    }

    public void setReportSource(Object reportSource) {
        this.reportSource = reportSource;
    }

    /** The request's options as the web page gave them (JSON text). */
    public String getRequestOption() {
        return requestOption;
    }

    public void setRequestOption(String requestOption) {
        this.requestOption = requestOption;
    }

    /** Extra values of the request as the web page gave them (JSON text). */
    public String getRequestExtra() {
        return requestExtra;
    }

    public void setRequestExtra(String requestExtra) {
        this.requestExtra = requestExtra;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XYAdRequest && Objects.equals(positionId, ((XYAdRequest) o).positionId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(positionId);
    }
}
