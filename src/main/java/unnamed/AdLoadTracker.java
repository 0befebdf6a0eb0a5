/*
 * Counts ad loads and keeps the running total in an MMKV store. The count is read from the store
 * once, when the object is built, with 0 as the default. onAdLoaded adds one to it only for a
 * non-null loader whose status is 4 or 6. It then hands the new count to the LoadResult as a
 * string and writes it back to the store, all while holding the write lock. getLoadType always
 * reports 5, and onLoadTimed changes no state.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadTracker implements AdLoadCallback4 {

    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final String KEY_NAME = StringDecoder.decode("");
    public static final String KEY_COUNT = StringDecoder.decode("");

    /**
     * Guards count and the store write. The shown code only ever takes the write lock, never the
     * read lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV store = MmkvStore.getMmkv(StringDecoder.decode(""));
    /**
     * Per-instance running total, loaded from the store when the object is constructed and 0 when
     * nothing is stored there.
     */
    public int count = store.getInt(StringDecoder.decode(""), 0);

    @Override
    public int getLoadType() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387344L) {
            System.out.println(elapsed + "");
        }
        // The same constant is returned on every call, whatever the tracker's state.
        return 5;
    }

    @Override
    public void onLoadTimed(LoadResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387344L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, LoadResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader returns at once, so nothing is counted, put or stored.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722851387344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        int status = adLoader.getStatus();
        // Counts loads with status 4 or 6 and persists the running total.
        if ((status == 6) || (status == 4)) {
            // Increment, put and encode happen together under the lock, so each qualifying
            // callback sees its own number. For example, a stored 3 becomes 4, "4" is put into the
            // result, and 4 is encoded under KEY_COUNT.
            lock.writeLock().lock();
            try {
                count++;
                String adId = adLoader.getAdId();
                String key = StringDecoder.decode("") + adId;
                String value = StringDecoder.decode("") + count;
                result.put(String.valueOf(count));
                store.encode(KEY_COUNT, count);
            } catch (Throwable e) {
                // Releases the lock before rethrowing, so a throw from getAdId, put or encode does
                // not leave it held. The in-memory count stays incremented even if it was not
                // stored.
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851387344L) {
                    System.out.println(elapsed + "");
                }
                throw e;
            }
            // Normal-path release, reached only when the try block finished without throwing.
            lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387344L) {
            System.out.println(elapsed + "");
        }
    }

}
