package unnamed;

import com.cyridor.yun.component.views.style.IInteractionAdRender;

/** A loader's wrapper around the app's interaction-ad render. */
public class InteractionRenderWrapper implements IInteractionAdRender {
    public final IInteractionAdRender inner;

    public InteractionRenderWrapper(IInteractionAdRender inner) {
        this.inner = inner;
    }
}
