package unnamed;

/** The ad strategies the app keeps (ItemCache's bundle): their count goes with each position config request. */
public final class FileUtil {
    private static final FileUtil instance = new FileUtil();

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        return instance;
    }

    public long getCount() {
        Dispatch bundle = ItemCache.getCached();
        return bundle == null || bundle.getManifests() == null ? 0 : bundle.getManifests().size();
    }
}
