package unnamed;

/** Guava's ForwardingMap under the project's name. */
public abstract class ForwardingMap<K, V> extends com.google.common.collect.ForwardingMap<K, V> {
}
