package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The next group of an auto-strategy group: it takes the position config that the strategy request brought back. */
public interface BiddingAdapter {
    /** Time from the strategy request to its answer. */
    void setElapsed(long elapsedMillis);

    void setConfig(PositionConfigBean config);
}
