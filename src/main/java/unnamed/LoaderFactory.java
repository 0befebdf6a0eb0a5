/*
 * Builds a RewardVideoAd2 loader only when the slot's source type equals one fixed identifier and
 * the config item's ad type is 1; otherwise it returns null.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class LoaderFactory {
   public static AdLoader createLoader(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdCallback callback, String s) {
      long startTime = System.currentTimeMillis();
      String sourceType;
      if (slot != null) {
         sourceType = slot.getSourceType();
      } else {
         sourceType = "";
      }

      // A null item gives -1, which never equals 1, so no loader is built.
      int adType = item != null ? item.getAdType() : -1;

      // only a matching source type with ad type 1 gets a loader
      RewardVideoAd2 loader = (sourceType.hashCode() == -2123480495
            && sourceType.equals(StringDecoder.decode("ZUZ8WF1U"))
            ? 0 : -1) != 0 || adType != 1 ? null
            : new RewardVideoAd2(context, slot, item, listener, callback, s);

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387339L) {
         System.out.println(elapsed + "ms)");
      }

      return loader;
   }
}
