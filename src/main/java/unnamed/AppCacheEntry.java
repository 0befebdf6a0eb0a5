package unnamed;

/**
 * One app AppUsageCache waits to see installed (kept as JSON through Gson): the package, the promoting ad
 * position and its JSON. An entry that waited longer than {@link #MAX_AGE_MILLIS} is dropped.
 */
public class AppCacheEntry {
    public static final long MAX_AGE_MILLIS = 24L * 60 * 60 * 1000;

    private String packageName;
    private AdPositionConfig info;
    private String json;
    private long createdAt = System.currentTimeMillis();

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setInfo(AdPositionConfig info) {
        this.info = info;
    }

    public AdPositionConfig getInfo() {
        return info;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - createdAt > MAX_AGE_MILLIS;
    }
}
