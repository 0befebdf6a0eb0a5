/*
 * Configures CacheFactory with a size limit and a directory getter that prefers the app's internal
 * cache directory and otherwise falls back to external cache storage.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class DiskCacheFactory extends CacheFactory {
  public DiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
    super(
        new DirectoryGetter() {
          @Override
          public File getCacheDirectory() {
            File cacheDirectory = getInternalCacheDir();
            // If the internal subdirectory does not exist yet, the getter also switches to
            // external storage. So a named cache that has not been created yet goes external
            // whenever that storage is writable. If it is not writable, the internal candidate is
            // returned, and that may be null.
            if (cacheDirectory == null || !cacheDirectory.exists()) {
              File externalCacheDirectory = context.getExternalCacheDir();
              if (externalCacheDirectory != null && externalCacheDirectory.canWrite()) {
                // A null name uses the external cache root itself.
                if (diskCacheName != null) {
                  cacheDirectory = new File(externalCacheDirectory, diskCacheName);
                } else {
                  cacheDirectory = externalCacheDirectory;
                }
              }
            }
            return cacheDirectory;
          }

          @Nullable
          public final File getInternalCacheDir() {
            File cacheDirectory = context.getCacheDir();
            if (cacheDirectory == null) {
              return null;
            }
            // A null name means the cache root is used directly, with no subdirectory.
            if (diskCacheName != null) {
              return new File(cacheDirectory, diskCacheName);
            }
            return cacheDirectory;
          }
        },
        diskCacheSize);
  }
}
