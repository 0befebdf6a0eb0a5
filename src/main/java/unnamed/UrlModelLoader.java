package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlWrapper, InputStream> delegate;

    public UrlModelLoader(ModelLoader<UrlWrapper, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(@NonNull URL url) {
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull ModelKey options) {
        UrlWrapper urlWrapper = new UrlWrapper(url);
        return delegate.buildLoadData(urlWrapper, width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(LoaderRegistry loaderRegistry) {
            return new UrlModelLoader(loaderRegistry.lookup(UrlWrapper.class, InputStream.class));
        }
    }
}
