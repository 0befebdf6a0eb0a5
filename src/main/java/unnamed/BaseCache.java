package unnamed;

/** Guava's Cache under the project's name. */
public interface BaseCache<K, V> extends com.google.common.cache.Cache<K, V> {
}
