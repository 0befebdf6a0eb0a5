package com.cyridor.yun.component.views.style;

/** Renders an interaction (interstitial) ad in the app's own style; loaders may wrap the app's render. */
public interface IInteractionAdRender {
}
