package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/** The target an image is loaded into (Glide's Target), as the app's image listeners see it. */
public interface ImageTarget<T> extends Target<T> {

    /** Shows a Glide target as an ImageTarget. */
    static <T> ImageTarget<T> of(Target<T> target) {
        if (target == null || target instanceof ImageTarget) {
            return (ImageTarget<T>) target;
        }
        return new Wrapper<>(target);
    }

    final class Wrapper<T> implements ImageTarget<T> {
        private final Target<T> target;

        Wrapper(Target<T> target) {
            this.target = target;
        }

        @Override public void onLoadStarted(@Nullable Drawable placeholder) { target.onLoadStarted(placeholder); }
        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) { target.onLoadFailed(errorDrawable); }
        @Override public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) { target.onResourceReady(resource, transition); }
        @Override public void onLoadCleared(@Nullable Drawable placeholder) { target.onLoadCleared(placeholder); }
        @Override public void getSize(@NonNull SizeReadyCallback cb) { target.getSize(cb); }
        @Override public void removeCallback(@NonNull SizeReadyCallback cb) { target.removeCallback(cb); }
        @Override public void setRequest(@Nullable Request request) { target.setRequest(request); }
        @Nullable @Override public Request getRequest() { return target.getRequest(); }
        @Override public void onStart() { target.onStart(); }
        @Override public void onStop() { target.onStop(); }
        @Override public void onDestroy() { target.onDestroy(); }
    }
}
