package unnamed;

public interface StoreMap<K, V> {
}
