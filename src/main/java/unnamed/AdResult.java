package unnamed;

import java.util.List;

/**
 * The answer of the ad/attribution config request (parsed by JsonParseUtils): an {@link AdResponse} (result code,
 * config content and its switch/version) with the stage, the channel key/value, the flags and the detail record.
 */
public class AdResult extends AdResponse {
    public int resultCode;
    public boolean success;
    public String message;
    public int stage;
    public Flags flags;
    public List<String> blockList;
    public String key;
    public String value;
    public String channel;
    public String sdkVersion;
    public String packageName;
    public boolean debug;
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
