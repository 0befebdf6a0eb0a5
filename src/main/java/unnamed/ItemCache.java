package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * The ad strategy bundle ({@link Dispatch}): kept in memory and in the position store, where it is read back
 * after a restart. Manifests fetched one by one are merged into it (the same number and label replace the old one).
 */
public final class ItemCache {
    private static final String STORE = StringDecoder.decode("");
    private static final String KEY = StringDecoder.decode("");
    private static Dispatch cached;

    private ItemCache() {
    }

    /** The bundle: the one in memory, else the stored one; null when there is none. */
    public static synchronized Dispatch getCached() {
        if (cached == null) {
            String json = MmkvStore.getMmkv(STORE).decodeString(KEY, null);
            if (json != null) {
                try {
                    cached = JSON.parseObject(json, Dispatch.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return cached;
    }

    public static boolean isAvailable() {
        Dispatch bundle = getCached();
        return bundle != null && bundle.getManifests() != null && !bundle.getManifests().isEmpty();
    }

    /** Keeps the bundle in memory and stores it. */
    public static synchronized void cacheAndSave(Dispatch bundle) {
        cached = bundle;
        MmkvStore.getMmkv(STORE).encode(KEY, bundle == null ? null : JSON.toJSONString(bundle));
    }

    /** Puts the manifest into the bundle in place of the one with its number and label, and stores the bundle. */
    public static synchronized void mergeItem(Dispatch.Manifest item) {
        if (item == null) {
            return;
        }
        Dispatch bundle = getCached();
        if (bundle == null) {
            bundle = new Dispatch();
        }
        ArrayList<Dispatch.Manifest> manifests = bundle.getManifests() == null ? new ArrayList<>() : bundle.getManifests();
        for (int i = manifests.size() - 1; i >= 0; i--) {
            Dispatch.Manifest old = manifests.get(i);
            if (old.getNumber() == item.getNumber() && android.text.TextUtils.equals(old.getLabel(), item.getLabel())) {
                manifests.remove(i);
            }
        }
        manifests.add(item);
        bundle.setManifests(manifests);
        cacheAndSave(bundle);
    }

    /** As {@link #mergeItem}, off the calling thread. */
    public static void saveItemAsync(Dispatch.Manifest item) {
        AsyncExecutor.execute(() -> mergeItem(item));
    }
}
