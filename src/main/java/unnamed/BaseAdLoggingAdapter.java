/*
 * Abstract base over the camera library's picture recorder: it passes its picture stub and
 * optional result listener straight to the parent constructor, and gives subclasses one shared
 * static logger named after this class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.picture.PictureRecorder;

public abstract class BaseAdLoggingAdapter extends PictureRecorder {

    public BaseAdLoggingAdapter(@NonNull PictureResult.Stub primaryConfig, @Nullable PictureRecorder.PictureResultListener secondaryConfig) {
        super(primaryConfig,secondaryConfig);
    }

    public static final CameraLogger LOG = CameraLogger.create(BaseAdLoggingAdapter.class.getSimpleName());

}
