package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's named MMKV stores (one per id). */
public final class MmkvStore {
    private MmkvStore() {
    }

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
