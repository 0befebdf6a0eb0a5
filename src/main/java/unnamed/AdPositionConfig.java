package unnamed;

import java.util.List;

/**
 * The statistics record of one ad load (position, source, bid, timings), filled along the load and sent by the
 * reports. Parsed and written with Gson/fastjson.
 */
public class AdPositionConfig {
    private String positionId;
    private String sessionId;
    private int adPositionId;
    private String sourceId;
    private int bidType;
    private String requestId;
    private String statisticsId;
    private String adInfo;
    private int statisticsValue;
    private String positionCode;
    private String statsText;
    private double bidPrice;
    private long biddingEndTime;
    private long loadEndTime;
    /** The time limit (ms) of the unit's group. */
    private long overTime;
    private String uri;
    private boolean cached;
    private String extra;
    private String hint;
    private int index;
    private String keyIota;
    private long lastUpdate;
    private int level2;
    private int sortOrder;
    private String subject;
    private long timestamp;
    private double city;
    private String footer2;
    private double ratio;
    private double ratio2;
    private double ratio3;
    private String title;
    private String active2;
    private String activeFlag;
    private String address;
    private String ageLimit;
    private String alias;
    private String bonusFlag;
    private String capacity;
    private String caption;
    private String caption2;
    private String caption3;
    private String category;
    private String channel;
    private String channelHeader;
    private String checksum;
    private String code2;
    private String collectionId;
    private long count = -1;
    private String count2;
    private String count3;
    private String cursor;
    private String description;
    private String description2;
    private String description3;
    private String deviceIdValue;
    private double distance = -1;
    private String distanceValue;
    private double durationSeconds;
    private String editionDate;
    private String elapsedMillis;
    private String elapsedUptime;
    private String expireTime;
    private String extraInfo;
    private String fallback;
    private String fallbackId;
    private String flag;
    private String footer;
    private String footer3;
    private String groupName;
    private String heading;
    private String heading2;
    private String height;
    private String host;
    private String iconUrl;
    private int intValue;
    private List<String> items;
    private List<String> items2;
    private String key;
    private String keyword;
    private String label;
    private String label2;
    private String level;
    private String locale;
    private String message;
    private double multiplier = -1;
    private String multiplier3;
    private String name;
    private String notes;
    private String notes2;
    private String offset;
    private String overdueMillis;
    private String pageIndex;
    private String pageSize;
    private String path;
    private String path2;
    private String pinned;
    private String platform;
    private String priority;
    private String priorityLevel;
    private String rank;
    private String region;
    private String remainingOffset;
    private String remainingTime2;
    private String reportFlag;
    private String retryCount;
    private String revision;
    private String score;
    private String score2;
    private String secondaryAddress;
    private String sessionToken;
    private String size2;
    private long size3;
    private String size3Placeholder;
    private String slotId;
    private String sourceTag;
    private String startTime;
    private String states;
    private String status;
    private String stringValue;
    private String subtitle;
    private String suffix;
    private String summary;
    private String summary2;
    private String summary3;
    private String tag;
    private String tagList;
    private String timeout;
    private String title2;
    private String title3;
    private String url2;
    private int width;
    private double width3 = -1;
    private boolean running;
    private String weight;
    private boolean done;
    private String eventType;
    private long idleTime;
    private long remainingTime;
    private boolean active;
    private Boolean ready;
    private int level3;
    private List<String> limitAdIds;
    private List<String> tags;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(int adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getStatisticsId() {
        return statisticsId;
    }

    public void setStatisticsId(String statisticsId) {
        this.statisticsId = statisticsId;
    }

    public String getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public int getStatisticsValue() {
        return statisticsValue;
    }

    public void setStatisticsValue(int statisticsValue) {
        this.statisticsValue = statisticsValue;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getStatsText() {
        return statsText;
    }

    public void setStatsText(String statsText) {
        this.statsText = statsText;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public long getBiddingEndTime() {
        return biddingEndTime;
    }

    public void setBiddingEndTime(long biddingEndTime) {
        this.biddingEndTime = biddingEndTime;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKeyIota() {
        return keyIota;
    }

    public void setKeyIota(String keyIota) {
        this.keyIota = keyIota;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getCity() {
        return city;
    }

    public void setCity(double city) {
        this.city = city;
    }

    public String getFooter2() {
        return footer2;
    }

    public void setFooter2(String footer2) {
        this.footer2 = footer2;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getRatio2() {
        return ratio2;
    }

    public void setRatio2(double ratio2) {
        this.ratio2 = ratio2;
    }

    public double getRatio3() {
        return ratio3;
    }

    public void setRatio3(double ratio3) {
        this.ratio3 = ratio3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Report id of the record (its statistics id). */
    public String getReportId() {
        return statisticsId;
    }

    public String getStatId() {
        return statisticsId;
    }

    public String getActive2() {
        return active2;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public String getAddress() {
        return address;
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public String getAlias() {
        return alias;
    }

    public String getBonusFlag() {
        return bonusFlag;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCaption() {
        return caption;
    }

    public String getCaption2() {
        return caption2;
    }

    public String getCaption3() {
        return caption3;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelHeader() {
        return channelHeader;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode2() {
        return code2;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public long getCount() {
        return count;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }

    public String getCursor() {
        return cursor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public String getDescription3() {
        return description3;
    }

    public String getDeviceIdValue() {
        return deviceIdValue;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceValue() {
        return distanceValue;
    }

    public double getDurationSeconds() {
        return durationSeconds;
    }

    public String getEditionDate() {
        return editionDate;
    }

    public String getElapsedMillis() {
        return elapsedMillis;
    }

    public String getElapsedUptime() {
        return elapsedUptime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFallback() {
        return fallback;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public String getFlag() {
        return flag;
    }

    public String getFooter() {
        return footer;
    }

    public String getFooter3() {
        return footer3;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getHeading2() {
        return heading2;
    }

    public String getHeight() {
        return height;
    }

    public String getHost() {
        return host;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIntValue() {
        return intValue;
    }

    public List<String> getItems() {
        return items;
    }

    public List<String> getItems2() {
        return items2;
    }

    public String getKey() {
        return key;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLabel() {
        return label;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLevel() {
        return level;
    }

    public String getLocale() {
        return locale;
    }

    public String getMessage() {
        return message;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public String getMultiplier3() {
        return multiplier3;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getNotes2() {
        return notes2;
    }

    public String getOffset() {
        return offset;
    }

    public String getOverdueMillis() {
        return overdueMillis;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPath() {
        return path;
    }

    public String getPath2() {
        return path2;
    }

    public String getPinned() {
        return pinned;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPriority() {
        return priority;
    }

    public String getPriorityLevel() {
        return priorityLevel;
    }

    public String getRank() {
        return rank;
    }

    public String getRegion() {
        return region;
    }

    public String getRemainingOffset() {
        return remainingOffset;
    }

    public String getRemainingTime2() {
        return remainingTime2;
    }

    public String getReportFlag() {
        return reportFlag;
    }

    public String getRetryCount() {
        return retryCount;
    }

    public String getRevision() {
        return revision;
    }

    public String getScore() {
        return score;
    }

    public String getScore2() {
        return score2;
    }

    public String getSecondaryAddress() {
        return secondaryAddress;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSize2() {
        return size2;
    }

    public long getSize3() {
        return size3;
    }

    public String getSize3Placeholder() {
        return size3Placeholder;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStates() {
        return states;
    }

    public String getStatus() {
        return status;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummary2() {
        return summary2;
    }

    public String getSummary3() {
        return summary3;
    }

    public String getTag() {
        return tag;
    }

    public String getTagList() {
        return tagList;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getUrl2() {
        return url2;
    }

    public int getWidth() {
        return width;
    }

    public double getWidth3() {
        return width3;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean getDone() {
        return done;
    }

    public String getEventType() {
        return eventType;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /** Same value as {@link #getStartTime()}. */
    public String startTime() {
        return startTime;
    }

    /** Same value as {@link #getDescription2()}. */
    public String getDescription2Text() {
        return description2;
    }

    /** Same value as {@link #getRemainingOffset()}. */
    public String getOffsetRemaining() {
        return remainingOffset;
    }

    public String weight() {
        return weight;
    }

    public boolean isActive() {
        return active;
    }

    public boolean getActive() {
        return active;
    }

    public Boolean getReady() {
        return ready;
    }

    public boolean isReady() {
        return ready != null && ready;
    }

    public void setLevel3(int level3) {
        this.level3 = level3;
    }

    public void setLimitAdIds(List<String> limitAdIds) {
        this.limitAdIds = limitAdIds;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /** Time from the record's start ({@link #getTimestamp()}) to its last update ({@link #getLastUpdate()}). */
    public long calculateDelta() {
        return lastUpdate - timestamp;
    }
}
