package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An in-house ad shown inside the host's own layout (feed, splash): made from {@link AdRequestParams2}, it builds its
 * view and follows the host's lifecycle.
 */
public abstract class AdBaseView {
    public final AdRequestParams2 requestParams;

    public AdBaseView(AdRequestParams2 params) {
        this.requestParams = params;
    }

    /** Builds the ad's view for {@code parent} (not added to it). */
    public View createView(Context context, ViewGroup parent) {
        return onCreateView(context, parent);
    }

    /** {@link #createView} under the splash view's name. */
    public View onCreateView(Context context, ViewGroup parent) {
        return null;
    }

    /** The user tapped the ad (the splash view's hook; it then closes). */
    public void onAdClick() {
    }

    public AdInfo4 getAdInfo() {
        return requestParams == null ? null : requestParams.getAdInfo();
    }

    /** The ad unit the ad was loaded for. */
    public String getContext() {
        return requestParams == null ? null : requestParams.getUnitId();
    }

    public AdEventHandler getListener() {
        return requestParams == null ? null : requestParams.getListener();
    }

    public AdEventHandler getAdListener() {
        return getListener();
    }

    public String getPlacementId() {
        return getContext();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
