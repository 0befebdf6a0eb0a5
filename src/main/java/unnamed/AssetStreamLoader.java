/*
 * Supplies an asset as a raw InputStream: open asks the AssetManager for the path, close closes
 * that stream, and getDataClass tells the AssetFetcher base that InputStream is the type produced.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * AssetFetcher 的 InputStream 实现
 */
public class AssetStreamLoader extends AssetFetcher<InputStream> {

    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream open(AssetManager assetManager, String assetPath) throws IOException {
        // Opens the asset in AssetManager's default access mode, and throws IOException when no
        // asset exists at assetPath.
        return assetManager.open(assetPath);
    }
}
