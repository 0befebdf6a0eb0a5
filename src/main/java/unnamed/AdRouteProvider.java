/*
 * Route provider contract for loading an ad with a tracking marker and clearing it again.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdRouteProvider extends IProvider {
    void loadAd(Context context, TrackingMarker tracking);

    void clearAd();
}
