/*
 * Keeps a persistent load counter in an MMKV store. The constructor seeds count from the store,
 * and onLoadTimed increments it under a write lock, reports the new value through the LoadResult
 * and writes it back. getLoadType picks a fixed id by build type, and onAdLoaded does nothing with
 * its arguments.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 负责广告加载计数与存储的模块
 */
public class AdSwitchStore implements AdLoadCallback4 {
    public static final String keyFirst = StringDecoder.decode("");
    public static final String keySecond = StringDecoder.decode("");
    public static final String keyCounter = StringDecoder.decode("");

    /**
     * Guards count so that the increment, the report and the write to the store happen as one step
     * across threads; only onLoadTimed takes it.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV store = MmkvStore.getMmkv(StringDecoder.decode(""));
    /**
     * In-memory copy of the counter; it starts from the stored int, or 0 when the store holds no
     * value.
     */
    public int count;

    public AdSwitchStore() {
        count = store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public int getLoadType() {
        long start = System.currentTimeMillis();
        // Debug builds return 78008 and release builds 11614; the value goes back unchanged.
        int id = AppBootstrap.isDebugBuild() ? 78008 : 11614;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1722851387343L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    @Override
    public void onLoadTimed(LoadResult result) {
        long start = System.currentTimeMillis();
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        // Counting is skipped when a user service exists and its attribution time is not within
        // one day of now; when the lookup returns null, counting goes ahead.
        if (userService != null
                && !PrefsHelper.isWithinOneDay(userService.getUserAttributionTime(),
                System.currentTimeMillis())) {
            StringDecoder.decode("");
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1722851387343L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        lock.writeLock().lock();
        try {
            // Pre-increment before both uses keeps the reported and stored values equal, e.g.
            // count 4 becomes 5, the result gets "5" and 5 is encoded.
            count++;
            String key = StringDecoder.decode("")
                    + count;
            result.setResult(String.valueOf(count));
            store.encode(keyCounter, count);
        } finally {
            // Released in finally so a throwing setResult or encode cannot leave the write lock
            // held.
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1722851387343L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, LoadResult result) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1722851387343L) {
            System.out.println(elapsed + "");
        }
    }
}
