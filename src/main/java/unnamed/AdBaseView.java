package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An in-house ad shown inside the host's own layout (feed, splash): made from {@link AdRequestParams2}, it builds its
 * view and follows the host's lifecycle.
 */
public abstract class AdBaseView {
    private final AdRequestParams2 params;

    public AdBaseView(AdRequestParams2 params) {
        this.params = params;
    }

    /** Builds the ad's view for {@code parent} (not added to it). */
    public abstract View createView(Context context, ViewGroup parent);

    public AdInfo4 getAdInfo() {
        return params == null ? null : params.getAdInfo();
    }

    /** The ad unit the ad was loaded for. */
    public String getContext() {
        return params == null ? null : params.getUnitId();
    }

    public AdEventHandler getListener() {
        return params == null ? null : params.getListener();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
