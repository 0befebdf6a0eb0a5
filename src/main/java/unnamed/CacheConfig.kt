/*
 * Exposes mutable, JVM-static cache limits; maxCacheSize evaluates to 200 × 1024 × 1024 =
 * 209,715,200.
 */
package unnamed

class CacheConfig : CacheSettings {
  companion object {
    @JvmField
    var maxCacheSize: Long = 200 * 1024 * 1024L // 200 M

    @JvmField
    var maxCount: Int = 250

    @JvmStatic
    fun getMaxCacheSize(): Long = maxCacheSize
  }
}
