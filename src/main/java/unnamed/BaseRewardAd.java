package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** The loader base of the networks' reward/interstitial/splash loaders: an {@link AdLoader} under its other name. */
public abstract class BaseRewardAd extends AdLoader {
    public BaseRewardAd(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem configItem,
                        AdListener3 listener, AdCallback adCallback, String positionId) {
        super(context, source, configItem, listener, adCallback, positionId);
    }
}
