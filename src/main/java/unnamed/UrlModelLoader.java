/*
 * Lets Glide load a java.net.URL as an InputStream by wrapping it in a GlideUrl and handing the
 * work to the loader the registry has for GlideUrl. The Factory builds that delegate once per
 * build call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Accepts every URL; whether it can actually be fetched is left to the delegate.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        // The wrapping lets the GlideUrl loader, with its caching key and fetch logic, handle
        // plain URLs.
        GlideUrl urlWrapper = new GlideUrl(url);
        return delegate.buildLoadData(urlWrapper, width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(@NonNull MultiModelLoaderFactory loaderRegistry) {
            // Asks the registry for whatever loader is registered for GlideUrl to InputStream, and
            // uses it as the delegate.
            return new UrlModelLoader(loaderRegistry.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing to release, since the factory holds no state.
         */
        @Override
        public void teardown() {
        }
    }
}
