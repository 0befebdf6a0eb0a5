package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/** One place of a position's load queue: the unit, its loader, its rank and level, and whether it was requested. */
public class QueueItem {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public int rank;
    public int level;
    public final AtomicBoolean requested = new AtomicBoolean(false);
    /** The price grid cell the unit was placed in. */
    public Dispatch.Dimensions dimensions;
    /** The price node of the unit's network. */
    public CacheHelper.Node node;
}
