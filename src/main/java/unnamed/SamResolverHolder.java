/*
 * Keeps the given receiver resolvers and a memoized cache made by the supplied factory, both fixed
 * at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SamResolverHolder implements SamResolver {
    @NotNull
    public final Iterable<Object> samWithReceiverResolvers;
    @NotNull
    public final MemoizedFunction<Key, Value> cache;

    public SamResolverHolder(@NotNull ValueFactory storageManager, @NotNull Iterable<? extends Object> samWithReceiverResolvers) {
        // The unchecked cast only widens the element type.
        this.samWithReceiverResolvers = (Iterable<Object>)samWithReceiverResolvers;
        this.cache = storageManager.createCache();
    }
}
