package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Creates the loader of one network for one position config item; null when the item is not its network's. */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item,
                          AdListener3 listener, AdCallback params, String positionId);
}
