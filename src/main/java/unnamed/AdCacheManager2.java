package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the event handlers of the in-house ads being shown, by the key the ad page gets in its arguments, so the page
 * (another activity) can reach the controller that started it.
 */
public class AdCacheManager2 {
    private static final AdCacheManager2 INSTANCE = new AdCacheManager2();

    private final Map<String, AdEventHandler> handlers = new ConcurrentHashMap<>();

    public static AdCacheManager2 getInstance() {
        return INSTANCE;
    }

    public void put(String key, AdEventHandler handler) {
        if (key != null && handler != null) {
            handlers.put(key, handler);
        }
    }

    public void remove(String key) {
        if (key != null) {
            handlers.remove(key);
        }
    }

    public Object getListener(String key) {
        return key == null ? null : handlers.get(key);
    }
}
