package unnamed;

/** The pool of {@link AdCache#getStore()}: counted by {@link BottomAdPoolManager}. */
public class AdStoreImpl extends AdLoggerImpl implements AdStore {
    public AdStoreImpl() {
    }

    public AdStoreImpl(String key) {
        super(key);
    }

    @Override
    public int getCount(String key, boolean includeAll) {
        return getAvailableCount(key, includeAll);
    }
}
