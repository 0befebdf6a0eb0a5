package com.cyridor.yun.component.views.style;

/** Renders a native ad into the app's own layout; loaders may wrap the app's render. */
public interface INativeAdRender {
}
