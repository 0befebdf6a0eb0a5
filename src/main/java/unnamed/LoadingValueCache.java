package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * A cache whose values are loaded for their keys on demand.
 */
@GwtCompatible
public interface LoadingValueCache<K, V> extends BaseCache<K, V>, Function2<K, V> {

    /**
     * Returns the value associated with {@code key} in this cache, loading it if necessary.
     *
     * @throws ExecutionException if loading the value failed
     */
    V get(K key) throws ExecutionException;

    /**
     * Returns the value associated with {@code key} in this cache, loading it if necessary. Unlike
     * {@link #get}, this method does not declare a checked exception.
     */
    V getUnchecked(K key);

    /**
     * Returns a map of the values associated with {@code keys} in this cache, loading them if
     * necessary.
     *
     * @param keys the keys whose associated values are to be returned
     * @return an immutable map of the requested keys and their values
     * @throws ExecutionException if loading the values failed
     */
    ImmutableMap<K, V> getAll(Iterable<? extends K> keys)
            throws ExecutionException;

    /**
     * @deprecated Provided to satisfy the {@code Function2} interface; use {@link #get} or {@link
     * #getUnchecked} instead.
     */
    @Deprecated
    @Override
    V apply(K key);

    /**
     * Loads a new value for {@code key}.
     */
    void refresh(K key);
}
