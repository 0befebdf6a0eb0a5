package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** The ad worker {@link AdManager2} hands to the screens: load, show in an activity, drop. */
public class RewardVideoLoader extends XYAdHandler {
    public RewardVideoLoader(Context context, XYAdRequest request, AdCallback callback, AdEventListener listener) {
        super(context, request, callback, listener);
    }

    public void showOnActivity(Activity activity) {
        if (activity != null) {
            show(activity);
        }
    }

    public void showInActivity(Activity activity) {
        showOnActivity(activity);
    }

    /** The screen is done with the ad: it is dropped with its loaders. */
    public void pauseAd() {
        destroy();
    }
}
