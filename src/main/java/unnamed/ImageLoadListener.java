package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of an image load (a Glide RequestListener) whose callbacks get the target as an
 * {@link ImageTarget}. Return true to tell Glide the callback handled the target itself.
 */
public abstract class ImageLoadListener<T> implements RequestListener<T> {

    public abstract boolean onResourceReady(T resource, Object model, ImageTarget<T> target, DataSource dataSource, boolean isFirstResource);

    public abstract boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<T> target, boolean isFirstResource);

    @Override
    public final boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, ImageTarget.of(target), dataSource, isFirstResource);
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<T> target, boolean isFirstResource) {
        return onLoadFailed(e, model, ImageTarget.of(target), isFirstResource);
    }
}
