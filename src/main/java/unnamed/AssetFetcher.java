package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

/**
 * Glide's asset fetcher under the name the app's fetchers extend: a subclass opens the asset in
 * {@link #open(AssetManager, String)}; Glide's {@link AssetPathFetcher} does the rest (loading, closing, cancel).
 */
public abstract class AssetFetcher<T> extends AssetPathFetcher<T> {

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    /** Opens the asset's data. */
    public abstract T open(AssetManager assetManager, String assetPath) throws IOException;

    @Override
    protected T loadResource(AssetManager assetManager, String path) throws IOException {
        return open(assetManager, path);
    }
}
