package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;

public abstract class BaseAdLoggingAdapter extends AbstractAdapterBase {

    public BaseAdLoggingAdapter(@NonNull AdConfigHolder.Config primaryConfig, @Nullable AbstractAdapterBase.Config secondaryConfig) {
        super(primaryConfig,secondaryConfig);
    }

    public static final CameraLogger LOG = CameraLogger.create(BaseAdLoggingAdapter.class.getSimpleName());

}
