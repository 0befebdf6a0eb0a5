package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shows the app has started and not yet seen on screen: a loader registers its show (its tag and the marks it
 * carries) before asking the SDK to show; the SDK's "shown" takes it off again, which tells a show the app started
 * from one it did not.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, List<String>> shows = new LinkedHashMap<>();
    private String lastTag;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerShow(String tag, List<String> marks) {
        shows.put(tag, marks == null ? new ArrayList<>() : new ArrayList<>(marks));
        lastTag = tag;
    }

    /** Takes the show off; true when the app had started it. */
    public synchronized boolean removeShow(String tag) {
        return shows.remove(tag) != null;
    }

    /** True when a pending show carries {@code mark} (or is the ad {@code adId}'s). */
    public synchronized boolean isMarked(String mark, String adId) {
        for (Map.Entry<String, List<String>> show : shows.entrySet()) {
            if (show.getValue().contains(mark) || (adId != null && show.getKey().equals(adId))) {
                return true;
            }
        }
        return false;
    }

    /** The tag of the show registered last. */
    public synchronized String getAlias2() {
        return lastTag;
    }
}
