package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/** Glide's disk-cache factory over a directory getter. */
public class CacheFactory extends DiskLruCacheFactory {
    public CacheFactory(DirectoryGetter directoryGetter, long diskCacheSize) {
        super(directoryGetter, diskCacheSize);
    }
}
