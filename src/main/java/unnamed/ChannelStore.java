package unnamed;

public interface ChannelStore<K, V> {
}
