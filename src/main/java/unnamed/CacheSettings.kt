package unnamed

/** Settings of a cache (limits kept by the implementing class). */
interface CacheSettings
