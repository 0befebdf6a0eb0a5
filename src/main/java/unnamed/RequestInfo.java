package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * The request data an in-house ad comes with (the ad's request "data", JSON): the ad server's request, bid and
 * session ids, the price type and status, the device it was served to, the app download and the materials. Its
 * tracking reports carry these figures.
 */
public class RequestInfo {
    private String requestId;
    private String bidId;
    private Integer priceType;
    private Integer status;
    private String sessionId;
    private String traceId;
    private String channel;
    private String appVersion;
    private String osVersion;
    private Object extra;
    private String model;
    private Double ratio;
    private String networkType;
    private Long duration;
    private String ip;
    private Integer count;
    private Long startTime;
    private Double ecpm;
    private DownloadRequest download;
    private MaterialInfo2 material;
    private MaterialInfo2 template;
    private MaterialInfo2 video;

    /** The request data of an ad, or null when it has none or it doesn't parse. */
    public static RequestInfo parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return JSON.parseObject(data, RequestInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app the ad downloads ({@link #getDownload()} under the launcher's name). */
    public DownloadRequest getDownloadRequest() {
        return download;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public DownloadRequest getDownload() {
        return download;
    }

    public void setDownload(DownloadRequest download) {
        this.download = download;
    }

    public MaterialInfo2 getMaterial() {
        return material;
    }

    public void setMaterial(MaterialInfo2 material) {
        this.material = material;
    }

    public MaterialInfo2 getTemplate() {
        return template;
    }

    public void setTemplate(MaterialInfo2 template) {
        this.template = template;
    }

    public MaterialInfo2 getVideo() {
        return video;
    }

    public void setVideo(MaterialInfo2 video) {
        this.video = video;
    }
}
