package unnamed;

import java.util.List;

/**
 * The answer of the ad/attribution config request (parsed by JsonParseUtils): the result code and stage, the config
 * content and its switch/version, the channel key/value, the flags, and the fields of the detail record.
 */
public class AdResult {
    public int resultCode;
    public int code;
    public boolean success;
    public String message;
    public String content;
    public boolean enabled;
    public int version;
    public boolean refreshNow;
    public int stage;
    public Flags flags;
    public List<String> blockList;
    public String key;
    public String value;
    public String channel;
    public String sdkVersion;
    public String packageName;
    public boolean debug;
    public boolean cache;
    public long expireTime;
    public boolean mute;
    public String deviceId;
    public String token;
    public List<String> keywords;
    public String sourceName;
    public String extraInfo;

    /** Attribution flags of the answer. */
    public static class Flags {
        public long secondAttributionTime;
    }
}
