/*
 * An ImageViewTarget for bitmaps that shows each delivered bitmap by setting it directly on the
 * wrapped ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewBitmapTarget extends ImageViewTarget<Bitmap>{

  public ImageViewBitmapTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setResource(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
