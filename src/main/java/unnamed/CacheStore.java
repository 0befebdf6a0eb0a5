package unnamed;

public interface CacheStore<K, V> extends MemoizedFunction<K, V> {
}
