package unnamed;

import com.cyridor.yun.component.views.style.INativeAdRender;

/** A loader's wrapper around the app's native-ad render. */
public class NativeRenderWrapper implements INativeAdRender {
    public final INativeAdRender inner;

    public NativeRenderWrapper(INativeAdRender inner) {
        this.inner = inner;
    }
}
