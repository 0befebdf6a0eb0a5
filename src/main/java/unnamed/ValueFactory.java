/*
 * Declares factory methods for keyed stores and caches, optionally backed by a loader, and for
 * shared or state stores derived from a Callback2 source. firstValue returns a single value taken
 * from such a source.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueFactory {

    @NotNull
    <K, V> MapStore<K, V> createMap();

    @NotNull
    <K, V> StoreMap<K, V> createStore(@NotNull Mapper<? super K, ? extends V> loader);


    @NotNull
    <T> SharedStore<T> toSharedFlow(@NotNull Callback2<? extends T> flow);

    @NotNull
    <T> StateStore<T> combineFlows(
        @NotNull Callback2<? extends T> flow,
        @Nullable Mapper<? super Boolean, ? extends T> flagMapper,
        @NotNull Mapper<? super T, Done> action);


    @NotNull
    <T> StateStore<T> toStateFlow(@NotNull Callback2<? extends T> flow);

    @NotNull
    <T> StateStore<T> startWith(@NotNull Callback2<? extends T> flow, @NotNull T value);


    @NotNull
    <K, V> ChannelStore<K, V> createChannel(@NotNull Mapper<? super K, ? extends V> loader);


    @NotNull
    <K, V> CacheStore<K, V> createCache();

    <T> T firstValue(@NotNull Callback2<? extends T> flow);


}
