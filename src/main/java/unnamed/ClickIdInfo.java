/*
 * Holds a click id with its referrer, token and source enum, and converts the source to and from
 * the enum constant's name so it can be stored as a plain string.
 */
package unnamed;

import com.bytedance.ads.convert.IClickIdReceiver;

public class ClickIdInfo {
    public String clickId;
    public String referrer;
    public String token;
    public IClickIdReceiver.ClickIdFrom source;

    public ClickIdInfo(String clickId, String referrer, String token, IClickIdReceiver.ClickIdFrom source) {
        this.clickId = clickId;
        this.referrer = referrer;
        this.token = token;
        this.source = source;
    }

    /**
     * Returns null when the name is null or matches no ClickIdFrom constant; valueOf throws
     * IllegalArgumentException for unknown names, which is caught and printed instead of passed
     * on.
     */
    public static IClickIdReceiver.ClickIdFrom parseSource(String sourceName) {
        IClickIdReceiver.ClickIdFrom source = null;
        try {
            if (sourceName != null) {
                source = IClickIdReceiver.ClickIdFrom.valueOf(sourceName);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return source;
    }

    public String getSourceName() {
        return source == null ? null : source.name();
    }
}
