package unnamed;

import java.util.HashMap;

/** Told the cached ads worth showing, one entry per ad position type ({@link AdCacheManager#refresh()}). */
public interface AdSlotListener {
    void onSlotsChanged(HashMap<Integer, AdLoaderEntry> slots);
}
