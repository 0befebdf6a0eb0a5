package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The chain's last resort: the loader of a unit that neither the in-house network nor another network's loaders
 * can load. It asks no SDK: its load fails at once, naming the unit's network.
 */
public class FallbackAdLoader extends AdLoader {
    public FallbackAdLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item,
                            AdListener3 listener, AdCallback callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }

    @Override
    protected void loadAd() {
        listener.onAdFailed("no loader for network " + getSourceName() + " ad type " + getSourceAdType());
    }

    @Override
    protected void showAd(Activity activity) {
        onShowFailed(getAdHandler(), "no ad to show");
    }
}
