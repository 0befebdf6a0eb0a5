package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.WeakReference;

/**
 * Keeps the CSJ splash that may go on as a "click-eye" mini window after the splash page closes: the splash
 * registers its ad and views, the SDK says when the mini window is ready, and the splash view is moved into the
 * page's container until the mini window is dismissed.
 */
public final class SplashClickEyeManager {

    public interface ClickEyeCallback {
        void onProgress(int progress);

        void onComplete();
    }

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private CSJSplashAd splashAd;
    private WeakReference<View> splashView;
    private WeakReference<View> decorView;
    private boolean ready;
    private boolean showing;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void register(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = new WeakReference<>(splashView);
        this.decorView = new WeakReference<>(decorView);
        this.ready = false;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Moves the splash view into the container and reports the move as done. */
    public void attachClickEye(View view, ViewGroup container, ClickEyeCallback callback) {
        if (view == null || container == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (callback != null) {
            callback.onProgress(100);
            callback.onComplete();
        }
    }

    /** Takes the splash view off the screen and forgets the registered splash. */
    public void dismiss() {
        View view = splashView != null ? splashView.get() : null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        splashAd = null;
        splashView = null;
        decorView = null;
        ready = false;
        showing = false;
    }
}
