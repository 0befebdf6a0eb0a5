package unnamed;

import org.json.JSONObject;

/**
 * One in-house (meteor) ad as the ad backend sends it: its request (placement) data, the material to download,
 * the app it advertises and its texts, its style and type, and the raw extra JSON.
 */
public class AdInfo4 {
    private Request request;
    private Download download;
    private Extra extra;
    private JSONObject extraInfo;
    private AppInfo appInfo;
    private DescInfo descInfo;
    private int style;
    private int type;
    private String imageUrl;
    private String buttonText;
    private int scoreCount;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public DescInfo getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(DescInfo descInfo) {
        this.descInfo = descInfo;
    }

    public Integer getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Integer getType() {
        return type;
    }

    /** The ad's kind: 1 a picture ad, 2 a video ad. */
    public Integer getAdType() {
        return getType();
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The picture of a picture ad. */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The text of the ad's action button. */
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /** How many ratings the advertised app's score is made of. */
    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public static class Request {
        private String key;
        private String name;
        private String data;
        private String host;
        private int port;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }

    public static class Download {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class Extra {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class AppInfo {
        private String iconUrl;
        private String name;
        private String score;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    public static class DescInfo {
        private String summary;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
