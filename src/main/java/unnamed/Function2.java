package unnamed;

/** Guava's Function under the project's name. */
public interface Function2<K, V> extends com.google.common.base.Function<K, V> {
}
