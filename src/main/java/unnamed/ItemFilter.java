package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Drops units of a position's configuration before their loaders are made. */
public interface ItemFilter {
    /** True when the unit is to be left out. */
    boolean filter(PositionConfigBean.PositionConfigItem item);
}
