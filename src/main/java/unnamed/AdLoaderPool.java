/*
 * Keeps a capped set of ad loaders for one channel. tryAdd admits a loader only while the current
 * count is below limit. On admission it submits the loader's onAdmitted callback to Scheduler and
 * adds the loader to the set under the write lock. release takes a loader out again, first by set
 * equality and then by matching source and position ids. recordKey fills lastKey from a loader's
 * session id only while lastKey is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements ChannelStrategy {
    /**
     * Capacity that tryAdd checks against. It stays 0 until setLimit runs, and with 0 every tryAdd
     * is rejected because any size is at least 0.
     */
    public int limit;
    /**
     * Set by recordKey from a loader's session id, and left unchanged once it is non-empty.
     */
    public String lastKey;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Membership follows AdLoader's equals and hashCode. release falls back to an id match when
     * those do not find the loader.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    @Override
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387308L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean tryAdd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int size = size();
        // Example: with limit 3, a pool holding 3 loaders rejects the new one and returns false
        // without scheduling onAdmitted. With 2 it admits the loader, giving 3.
        if (size >= this.limit) {
            recordKey(loader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + size + StringDecoder.decode("") + this.limit + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387308L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The admission callback is submitted to Scheduler before the loader joins the set.
        Scheduler.execute(loader::onAdmitted);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(loader);
        } catch (Throwable t) {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387308L) {
                System.out.println(elapsed + "");
            }
            throw t;
        }
        this.lock.writeLock().unlock();
        // The size in this key is the count read before the add, e.g. 2 when the pool now holds 3.
        recordKey(loader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + size + StringDecoder.decode("") + this.limit + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387308L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void release(AdLoader adLoader, boolean success) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // Set removal relies on equals. When it finds nothing, removeLoader drops the first
            // loader with matching source and position ids, still under the write lock held here.
            if (!this.loaders.remove(adLoader)) {
                removeLoader(adLoader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387308L) {
                System.out.println(elapsed + "");
            }
        }
    }

    // Removes the first loader with the same source and position.
    public final void removeLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> it = this.loaders.iterator();
        while (it.hasNext()) {
            AdLoader next = it.next();
            // Each stored loader's getSourceId() must be non-null, or equals cannot be called on
            // it. The break leaves any later loaders with the same ids in the set.
            if (next.getSourceId().equals(adLoader.getSourceId()) && next.getPositionId().equals(adLoader.getPositionId())) {
                it.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387308L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Count of loaders currently held, which tryAdd compares with limit.
     */
    public int size() {
        long startTime = System.currentTimeMillis();
        int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387308L) {
            System.out.println(elapsed + "");
        }
        return size;
    }

    /**
     * Only a call that finds lastKey null or empty sets it, from this loader's session id. Later
     * calls leave it unchanged.
     */
    public void recordKey(AdLoader adLoader, String key) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.lastKey)) {
            this.lastKey = StringDecoder.decode("") + adLoader.getSessionId();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387308L) {
            System.out.println(elapsed + "");
        }
    }
}
