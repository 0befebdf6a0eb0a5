package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A picture stage: a tap on it ends it early. */
public class ImageItem extends Item {

    public ImageItem(long startTime, long endTime, Listener2 listener) {
        super(startTime, endTime, listener);
    }

    @Override
    public View createView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setOnClickListener(v -> changed());
        return view;
    }
}
