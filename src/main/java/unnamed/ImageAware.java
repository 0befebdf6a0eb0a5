package unnamed;

import android.graphics.Bitmap;

/** Where a loaded image is shown. */
public interface ImageAware {
    boolean setImageBitmap(Bitmap bitmap);
}
