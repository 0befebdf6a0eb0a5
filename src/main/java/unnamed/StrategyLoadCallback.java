/*
 * Implements an ad load callback that reports load type 6 and does nothing on load timeouts. For a
 * loaded ad whose loader is in load mode 5, it asks AdRevenueTracker to compute revenue from the
 * loader's eCPM and stores that value as a string on the LoadResult. Any other loaded ad leaves
 * the result unchanged.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class StrategyLoadCallback implements AdLoadCallback4 {
    public static final String TAG = StringDecoder.decode("");

    @Override
    public int getLoadType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387343L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return 6;
    }

    /**
     * Only times itself; loadResult is neither read nor changed.
     */
    @Override
    public void onLoadTimed(LoadResult loadResult) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387343L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * A null loader returns at once. Loaders in any mode other than 5 leave loadResult untouched.
     */
    @Override
    public void onAdLoaded(AdLoader adLoader, LoadResult loadResult) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387343L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        if (adLoader.getLoadMode() == 5) {
            // Read before emitRevenue, so the callback uses the id captured here and does not read
            // the loader again.
            String positionId = adLoader.getPositionId();
            AdRevenueTracker adRevenueTracker = AdRevenueTracker.getInstance();
            // loadResult receives its revenue only through this callback, as
            // bigDecimal.toString(). If emitRevenue never invokes the callback, the revenue stays
            // unset.
            adRevenueTracker.emitRevenue(adLoader.getEcpm(), bigDecimal -> {
                long startTime = System.currentTimeMillis();
                String sourceMessage = StringDecoder.decode("") + positionId;
                String revenueMessage = StringDecoder.decode("") + bigDecimal.toString();
                loadResult.setRevenue(bigDecimal.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851387343L) {
                    System.out.println(elapsed + "");
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851387343L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }
}
