package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Ties a network's ad view to the container it is shown in: when the container leaves the window, the ad is freed. */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    public static void attachView(ViewGroup container, View adView, Runnable onDetached) {
        if (container == null || adView == null) {
            return;
        }
        if (adView.getParent() == null) {
            container.addView(adView);
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (onDetached != null) {
                    onDetached.run();
                }
            }
        });
    }
}
