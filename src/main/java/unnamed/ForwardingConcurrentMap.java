/*
 * Forwards the four atomic ConcurrentMap operations straight to the delegate, so they keep the
 * delegate's atomicity instead of being built from separate get and put calls. The other Map
 * methods come from ForwardingMap, and subclasses supply the delegate.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentMap;

@GwtCompatible
public abstract class ForwardingConcurrentMap<K, V> extends ForwardingMap<K, V> implements ConcurrentMap<K, V> {

    @CanIgnoreReturnValue
    @Override
    public V putIfAbsent(K key, V value) {
        return delegate().putIfAbsent(key, value);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean remove(Object key, Object value) {
        return delegate().remove(key, value);
    }

    @CanIgnoreReturnValue
    @Override
    public V replace(K key, V value) {
        return delegate().replace(key, value);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return delegate().replace(key, oldValue, newValue);
    }

    /**
     * Narrows the delegate's type to ConcurrentMap so the forwarding methods above can call its
     * atomic operations.
     */
    @Override
    public abstract ConcurrentMap<K, V> delegate();

}
