/*
 * Holds the Glide-related components it is given, under the application context, and hands them
 * back through getters. It does two pieces of real work: getModelLoader resolves TransitionOptions
 * per class from a map, with a shared generic fallback. getComponents builds request options from
 * listenerHub once, locks them and caches them under the object's monitor.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.List;
import java.util.Map;

public class ImageLoaderContext extends ContextWrapper {

    /**
     * Returned by getModelLoader when no map entry matches the requested class. The same instance
     * serves every type.
     */
    @VisibleForTesting
    public static final TransitionOptions<?, ?> defaultModelLoader = new GenericTransitionOptions<>();
    public final Glide.RequestOptionsFactory listenerHub;
    public final Registry registry;
    public final List<ImageLoadListener<Object>> decoders;
    public final ImageViewTargetFactory viewTargetFactory;
    /**
     * Keyed by class and searched by getModelLoader, first for an exact key and then by
     * assignability.
     */
    public final Map<Class<?>, TransitionOptions<?, ?>> modelLoaders;
    public final Engine defaultOptions;
    public final boolean debuggable;
    public final int logLevel;
    /**
     * Null until the first getComponents call. It is read and written only inside that
     * synchronized method.
     */
    @Nullable
    @GuardedBy("this")
    public RequestOptions lazyComponents;
    public final ArrayPool requestManager;

    public ImageLoaderContext(@NonNull Context context, @NonNull ArrayPool requestManager, @NonNull Registry registry,
                              @NonNull ImageViewTargetFactory imageViewTargetFactory, @NonNull Glide.RequestOptionsFactory listenerHub, @NonNull Map<Class<?>,
            TransitionOptions<?, ?>> modelLoaders, @NonNull List<ImageLoadListener<Object>> decoders, @NonNull Engine defaultRequestOptions,
                              boolean isLoggingRequestOriginsEnabled, int logLevel){
        // Wraps the passed context's application context rather than the context itself, so an
        // Activity passed in is not held by this wrapper.
        super(context.getApplicationContext());
        this.requestManager = requestManager;
        this.registry = registry;
        this.viewTargetFactory = imageViewTargetFactory;
        this.listenerHub = listenerHub;
        this.decoders = decoders;
        this.modelLoaders = modelLoaders;
        this.defaultOptions = defaultRequestOptions;
        // The isLoggingRequestOriginsEnabled flag is stored under the name debuggable and returned
        // by isDebuggable.
        this.debuggable = isLoggingRequestOriginsEnabled;
        this.logLevel = logLevel;
    }

    @NonNull
    public <X> ViewTarget<ImageView, X> buildImageViewTarget(@NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
        // Glide's ImageViewTargetFactory picks the target type from transcodeClass, such as Bitmap
        // or Drawable, and throws for classes it does not support.
        return viewTargetFactory.buildTarget(imageView, transcodeClass);
    }

    // Exact match first, otherwise the last assignable entry wins; falls back to the default.
    @NonNull
    public <T> TransitionOptions<?, T> getModelLoader(@NonNull Class<T> clazz) {
        // Example: if the map holds only Drawable→A, a lookup for BitmapDrawable finds no exact
        // key, but Drawable.isAssignableFrom(BitmapDrawable) is true, so the result is A. The loop
        // does not break, so if Object→C comes later in the map's iteration order, C wins instead.
        TransitionOptions<?, T> result = (TransitionOptions<?, T>) modelLoaders.get(clazz);
        if (result == null) {
            for (Map.Entry<Class<?>, TransitionOptions<?, ?>> entry : modelLoaders.entrySet()) {
                if (entry.getKey().isAssignableFrom(clazz)) {
                    result = (TransitionOptions<?, T>) entry.getValue();
                }
            }
        }

        return result == null ? (TransitionOptions<?, T>) defaultModelLoader : result;
    }

    public List<ImageLoadListener<Object>> getDecoders() {
        // Returns the same list the constructor received, not a copy.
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
    public Engine getDefaultOptions() {
        return defaultOptions;
    }

    public synchronized RequestOptions getComponents() {
        if (lazyComponents == null) {
            // lock() makes the built options immutable under Glide's rules. Because of the null
            // check, listenerHub.build() runs once per instance, and every later call returns that
            // same locked object.
            lazyComponents = listenerHub.build().lock();
        }
        return lazyComponents;
    }

    public int getLogLevel() {
        return logLevel;
    }

    @NonNull
    public ArrayPool getRequestManager() {
        return requestManager;
    }
}
