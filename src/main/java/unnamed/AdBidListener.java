package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Answer of a position-config (strategy) request: the position's config, or an error. */
public interface AdBidListener {
    void onSuccess(PositionConfigBean config);

    void onFail(int code, String message);
}
