package unnamed;

import java.util.List;

/**
 * The server's answer to the ad switch request as AdConfigManager handles it: the result code, the config text and
 * its switches, and the item fields JsonParseUtils reads from the answer.
 */
public class AdResponse {
    public int code;
    public String content;
    public boolean enabled;
    public int version;
    public boolean refreshNow;
    public long refreshTime;
    public boolean cache;

    public String name;
    public int priority;
    public int type;
    public ConfigFlags flags;
    public boolean visible;
    public String url;
    public boolean clickable;
    public List<String> tags;
    public long timestamp;

    /** Whether the answer came from the cache rather than the server. */
    public boolean isCached() {
        return cache;
    }
}
