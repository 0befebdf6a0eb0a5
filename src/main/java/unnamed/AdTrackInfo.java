package unnamed;

/**
 * What an in-house (meteor) ad controller knows of its ad for the tracking reports: the unit and host it was loaded
 * for, its price, the ad and its request data, and the playing figures the ad page reports (in the order the video
 * view sends them: the video's length, the time played, the time stalled, the stutter count, the video's state,
 * the ad's state and whether it is on).
 */
public class AdTrackInfo {
    private String unitId;
    private String appId;
    private String secret;
    private int timeout;
    private String channel;
    private String extra;
    private double price;
    private double ecpm;
    private AdInfo4 adInfo;
    private RequestInfo request;
    private long videoDuration;
    private long playedDuration;
    private long stallDuration;
    private int stutterCount;
    private int videoState;
    private int adState;
    private int enabled;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdInfo(AdInfo4 adInfo) {
        this.adInfo = adInfo;
    }

    /** The ad's request data (JSON). */
    public void setRequest(String data) {
        this.request = RequestInfo.parse(data);
    }

    public void setStartTime(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setEndTime(long playedDuration) {
        this.playedDuration = playedDuration;
    }

    public void setDuration(long stallDuration) {
        this.stallDuration = stallDuration;
    }

    public void setType(int stutterCount) {
        this.stutterCount = stutterCount;
    }

    public void setSource(int videoState) {
        this.videoState = videoState;
    }

    public void setFlag(int adState) {
        this.adState = adState;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /** The ad unit (placement) the ad was loaded for. */
    public String getPlacement() {
        return unitId;
    }

    public String getPosId() {
        return unitId;
    }

    /** The ad's id: the value its server hands with it. */
    public String getAdId() {
        return adInfo == null || adInfo.getExtra() == null ? null : adInfo.getExtra().getValue();
    }

    public String getAdName() {
        return ConfigParser.getNickname(adInfo);
    }

    public int getAdType() {
        return adInfo == null || adInfo.getType() == null ? 0 : adInfo.getType();
    }

    public double getAdIndex() {
        return price;
    }

    public String getTrackExtra() {
        return extra;
    }

    public RequestInfo getRequestInfo() {
        return request;
    }

    /** The ad's request data, with the app it downloads. */
    public RequestInfo getInfo() {
        return request;
    }

    public long getStartTime() {
        return videoDuration;
    }

    public long getTotalDuration() {
        return videoDuration;
    }

    public long getPlayedDuration() {
        return playedDuration;
    }

    public double getDuration() {
        return stallDuration;
    }

    public int getPlayCount() {
        return stutterCount;
    }

    public int getResultCode() {
        return videoState;
    }

    public int getItemCount() {
        return adState;
    }

    public int getPlayIndex() {
        return enabled;
    }
}
