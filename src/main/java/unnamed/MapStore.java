package unnamed;

public interface MapStore<K, V> {
}
