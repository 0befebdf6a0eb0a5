package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements ChannelStrategy {
    public int limit;
    public String lastKey;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public Set<AdLoader> loaders = new HashSet<>();

    @Override
    public void setLimit(int limit) {
        long l2 = System.currentTimeMillis();
        this.limit = limit;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387308L) {
            System.out.println(l3 + "");
        }
    }

    @Override
    public boolean tryAdd(AdLoader loader) {
        long l2 = System.currentTimeMillis();
        int size = size();
        if (size >= this.limit) {
            String key = StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + size + StringDecoder.decode("") + this.limit + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
            recordKey(loader, key);
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1722851387308L) {
                System.out.println(l3 + "");
            }
            return false;
        }
        Scheduler.execute(loader::onAdmitted);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(loader);
        } catch (Throwable th) {
            this.lock.writeLock().unlock();
            long l5 = System.currentTimeMillis() - l2;
            if (l5 > 1722851387308L) {
                System.out.println(l5 + "");
            }
            throw th;
        }
        this.lock.writeLock().unlock();
        String key2 = StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + size + StringDecoder.decode("") + this.limit + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        recordKey(loader, key2);
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1722851387308L) {
            System.out.println(l4 + "");
        }
        return true;
    }

    @Override
    public void release(AdLoader adLoader, boolean z) {
        long l2 = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            if (!this.loaders.remove(adLoader)) {
                removeLoader(adLoader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1722851387308L) {
                System.out.println(l3 + "");
            }
        }
    }

    // Removes the first loader with the same source and position.
    public final void removeLoader(AdLoader adLoader) {
        long l2 = System.currentTimeMillis();
        Iterator<AdLoader> it = this.loaders.iterator();
        while (it.hasNext()) {
            AdLoader next = it.next();
            if (next.getSourceId().equals(adLoader.getSourceId()) && next.getPositionId().equals(adLoader.getPositionId())) {
                it.remove();
                break;
            }
        }
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387308L) {
            System.out.println(l3 + "");
        }
    }

    public int size() {
        long l2 = System.currentTimeMillis();
        int size = this.loaders.size();
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387308L) {
            System.out.println(l3 + "");
        }
        return size;
    }

    public void recordKey(AdLoader adLoader, String key) {
        long l2 = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.lastKey)) {
            this.lastKey = StringDecoder.decode("") + adLoader.getSessionId();
        }
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387308L) {
            System.out.println(l3 + "");
        }
    }
}
