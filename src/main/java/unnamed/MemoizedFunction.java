package unnamed;

public interface MemoizedFunction<K, V> {
}
