package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

/** Makes a group's loaders from a position config: the units it keeps, ranked by price, each with its loader. */
public interface AdListContract {
    /** Makes the loaders off the main thread and hands the kept units to the callback on the main thread. */
    void loadAds(FileResultCallback<List<QueueItem>> callback);

    void setPositionConfig(PositionConfigBean config);

    void setIds(String sceneId, String positionId);
}
