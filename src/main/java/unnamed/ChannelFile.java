package unnamed;

import java.util.Map;

/** The channel record written into an APK's signing block: the channel id and any extra entries. */
public final class ChannelFile {
    public final String channelId;
    public final Map<String, String> extras;

    public ChannelFile(String channelId, Map<String, String> extras) {
        this.channelId = channelId;
        this.extras = extras;
    }

    public String getChannelId() {
        return channelId;
    }
}
