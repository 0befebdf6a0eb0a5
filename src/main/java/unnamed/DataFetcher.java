package unnamed;

/** Glide's DataFetcher under the project's name. */
public interface DataFetcher<T> extends com.bumptech.glide.load.data.DataFetcher<T> {
}
