package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A callback of the ad loads of one load type: told when a load is timed and when a loader has loaded, with the
 * result record it fills in (counts, revenue, ARPU).
 */
public interface AdLoadCallback4 {
    int getLoadType();

    void onLoadTimed(LoadResult result);

    void onAdLoaded(AdLoader adLoader, LoadResult result);

    /** What the callbacks note about one load. */
    class LoadResult {
        private final List<String> values = new ArrayList<>();
        private String revenue;
        private String arpu;

        public void put(String value) {
            values.add(value);
        }

        public void setResult(String value) {
            put(value);
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public void setArpu(String arpu) {
            this.arpu = arpu;
        }
    }
}
