package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public interface DirectoryGetter extends DiskLruCacheFactory.CacheDirectoryGetter {
}
