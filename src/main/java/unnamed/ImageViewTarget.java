package unnamed;

import android.widget.ImageView;

/** Glide's ImageViewTarget under the project's name. */
public abstract class ImageViewTarget<T> extends com.bumptech.glide.request.target.ImageViewTarget<T> {
    public ImageViewTarget(ImageView view) {
        super(view);
    }
}
