package unnamed;

/** Guava's ListenableFuture under the project's name. */
public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
