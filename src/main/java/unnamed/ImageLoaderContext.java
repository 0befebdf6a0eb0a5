package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

public class ImageLoaderContext extends ContextWrapper {

    @VisibleForTesting
    public static final TypedOptions<?, ?> defaultModelLoader = new EmptyModelLoader<>();
    public final ImageLoader.AdInfo2 listenerHub;
    public final Registry registry;
    public final List<ImageLoadListener<Object>> decoders;
    public final ViewTargetFactory viewTargetFactory;
    public final Map<Class<?>, TypedOptions<?, ?>> modelLoaders;
    public final DefaultOptions defaultOptions;
    public final boolean debuggable;
    public final int logLevel;
    @Nullable
    @GuardedBy("this")
    public Components lazyComponents;
    public final ImageRequestManager requestManager;

    public ImageLoaderContext(@NonNull Context context, @NonNull ImageRequestManager requestManager, @NonNull Registry registry,
                              @NonNull ViewTargetFactory imageViewTargetFactory, @NonNull ImageLoader.AdInfo2 listenerHub, @NonNull Map<Class<?>,
            TypedOptions<?, ?>> modelLoaders, @NonNull List<ImageLoadListener<Object>> decoders, @NonNull DefaultOptions defaultRequestOptions,
                              boolean isLoggingRequestOriginsEnabled, int logLevel){
        super(context.getApplicationContext());
        this.requestManager = requestManager;
        this.registry = registry;
        this.viewTargetFactory = imageViewTargetFactory;
        this.listenerHub = listenerHub;
        this.decoders = decoders;
        this.modelLoaders = modelLoaders;
        this.defaultOptions = defaultRequestOptions;
        this.debuggable = isLoggingRequestOriginsEnabled;
        this.logLevel = logLevel;
    }

    @NonNull
    public <X> ViewBoundTarget<ImageView, X> buildImageViewTarget(@NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
        return viewTargetFactory.buildImageViewTarget(imageView, transcodeClass);
    }

    // Exact match first, otherwise the last assignable entry wins; falls back to the default.
    @NonNull
    public <T> TypedOptions<?, T> getModelLoader(@NonNull Class<T> clazz) {
        TypedOptions<?, T> result = (TypedOptions<?, T>) modelLoaders.get(clazz);
        if (result == null) {
            for (Map.Entry<Class<?>, TypedOptions<?, ?>> entry : modelLoaders.entrySet()) {
                if (entry.getKey().isAssignableFrom(clazz)) {
                    result = (TypedOptions<?, T>) entry.getValue();
                }
            }
        }

        return result == null ? (TypedOptions<?, T>) defaultModelLoader : result;
    }

    public List<ImageLoadListener<Object>> getDecoders() {
        return decoders;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    @NonNull
    public Registry getRegistry() {
        return registry;
    }

    @NonNull
    public DefaultOptions getDefaultOptions() {
        return defaultOptions;
    }

    public synchronized Components getComponents() {
        if (lazyComponents == null) {
            lazyComponents = listenerHub.build().toComponents();
        }
        return lazyComponents;
    }

    public int getLogLevel() {
        return logLevel;
    }

    @NonNull
    public ImageRequestManager getRequestManager() {
        return requestManager;
    }
}
