/*
 * Turns a position's ad configuration into a queue of ad loaders ordered by eCPM. loadAds hands
 * the work to AsyncExecutor.execute. filterAdWrappers then wraps each config entry in a QueueItem,
 * sorts the items by descending eCPM, gives them dense ranks, and lets filterAds create a loader
 * for each through AdLoaderFactory. Items that get a loader carry their rank onto it and are
 * appended to the shared AdLoaderChain. The surviving list goes back to the caller through
 * AsyncExecutor.post. positionConfig must be set before loading, and setIds supplies the ids mixed
 * into message text.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdListContract {
    /**
     * Supplies the slot id, context, handler, request config, max count and position id used while
     * loading, and receives each loader filterAds creates, in queue order.
     */
    public AdLoaderChain adSourceManager;

    /**
     * 点位相关广告配置
     */
    public PositionConfigBean positionConfig;

    public AdSlot4 resultCallback;

    /**
     * Set only through setIds, not by the constructor, so it is null until setIds runs.
     */
    public String positionId;

    public String sceneId;
    /**
     * Copied into LoadParams.sequential for every loader this instance builds.
     */
    public boolean debugEnabled;

    /**
     * z becomes debugEnabled; positionId and sceneId stay null until setIds is called.
     */
    public AdListLoader(AdLoaderChain adLoaderChain, PositionConfigBean positionConfig, AdSlot4 resultCallback, boolean z) {
        
        this.debugEnabled = z;
        this.positionConfig = positionConfig;
        this.adSourceManager = adLoaderChain;
        this.resultCallback = resultCallback;
    }

    /**
     * Runs the pipeline in a fixed order: wrap, sort, rank, build loaders. Ranking must follow
     * sorting because assignEcpmRank compares each price only with the one before it. Loader
     * building must follow ranking because bindLoader copies each item's rank onto its loader.
     */
    private void filterAdWrappers(FileResultCallback<List<QueueItem>> listResultCallback) {
        long startTime = System.currentTimeMillis();
        String message = this.positionId+StringDecoder.decode("");
        List<QueueItem> sortedAdItems = buildAdItems();
        List<QueueItem> enhancedItems = sortByEcpm(sortedAdItems, new EcpmComparator());
        List<QueueItem> rankedItems = assignEcpmRank(enhancedItems);
        String countMessage = this.positionId+StringDecoder.decode("")+rankedItems.size();

        List<QueueItem> filteredItems = filterAds(rankedItems);
        // The filtered list reaches the callback through AsyncExecutor.post, a separate dispatch
        // from the execute call in loadAds that ran this method.
        AsyncExecutor.post(()-> {
            long startTime1 = System.currentTimeMillis();
            listResultCallback.onResult(filteredItems);
            long endTime1 = System.currentTimeMillis()-startTime1;
            if (endTime1>1722851387288L) {
                System.out.println(endTime1+"");
            }
        });
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
    }

    @Override
    public void loadAds(@MainThread FileResultCallback<List<QueueItem>> listResultCallback) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(()-> {
            filterAdWrappers(listResultCallback);
        });
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
    }

    /**
     * Wraps each config entry in a new QueueItem and keeps config order; a null or empty ad config
     * gives an empty list. positionConfig must be non-null here, because getAdConfig is called on
     * it directly.
     */
    public List<QueueItem> buildAdItems() {
        long startTime = System.currentTimeMillis();
        List<QueueItem> items = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : adConfig) {
                QueueItem item = new QueueItem();
                item.item = config;
                items.add(item);
            }
        }
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
        return items;
    }

    public void reportLoadResult(List<QueueItem> list) {
        long startTime = System.currentTimeMillis();
        String message = this.positionId+StringDecoder.decode("");
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
    }

    /**
     * Builds a loader for each ranked item and keeps only the items that got one. The result can
     * be shorter than the input but keeps its eCPM order. As a side effect, each kept loader is
     * recorded and appended to the chain, and the returned list is read-only.
     */
    public List<QueueItem> filterAds(List<QueueItem> list) {
        long startTime = System.currentTimeMillis();
        String message = this.positionId+StringDecoder.decode("");
        List<QueueItem> items = new ArrayList<>();
        // One cache-time config, looked up by the chain's max count, is shared by all items.
        AdConfig.CacheTimeConfig adItem = AdConfigManager2.getInstance().getAdItem(this.adSourceManager.getMaxCount());
        
        // 判断是否为 Debug 模式
        AdPlatformFilter debugFilter = null;
        // Outside debug builds no platform filter is created, and buildAdLoader receives null.
        if (AppBootstrap.isDebugBuild()) {
            debugFilter = new AdPlatformFilter();
        }

        AdLoaderRecorder tracker = new AdLoaderRecorder(this.adSourceManager.getPositionId());
        // Built once and reused for every item, so all loaders share the same scene, context,
        // handler, request and timeout.
        AdLoaderFactory.LoadParams loadParams = createLoadConfig();
        boolean handled = false;
        for (QueueItem item : list) {
            AdLoaderFactory.LoadResult adWrapper = buildAdLoader(item.item, adItem, loadParams, debugFilter);
            // handled is OR-ed across all items, so one handled result anywhere shows the toast
            // once after the loop, even if that item got no loader.
            handled |= adWrapper.handled;
            // Items without a loader are dropped here and never reach the chain or the returned
            // list.
            if (adWrapper.loader == null) {
                continue;
            }
            AdLoader loader = adWrapper.loader;
            bindLoader(item, loader);
            items.add(item);
            tracker.record(loader);
            this.adSourceManager.append2(loader);
        }
        if (handled) {
            ToastUtils2.showToast(AppBootstrap.getApplication(), StringDecoder.decode(""));
        }
        if (DebugFlags.isEnabled()) {
            if (items.size() > 0) {
                for (QueueItem item : items) {
                    QueueItem adQueue = item;
                    String itemMessage;
                    itemMessage = this.positionId+StringDecoder.decode("")
                            +adQueue.item.getAdId()+StringDecoder.decode("")
                            +adQueue.loader.getLoaderName()+StringDecoder.decode("")
                            +adQueue.loader.rank+StringDecoder.decode("");
                }
            }
        }
        List<QueueItem> finalAdQueueList = Collections.unmodifiableList(items);
        reportLoadResult(finalAdQueueList);
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
        return finalAdQueueList;
    }

    /**
     * Gives dense ranks in list order: the rank rises by one only when a price differs from the
     * previous item's, so prices 30, 30, 20 give ranks 1, 1, 2. The list must already be sorted,
     * or equal prices that are not next to each other get different ranks. Items are changed in
     * place and the same list is returned.
     */
    public List<QueueItem> assignEcpmRank(List<QueueItem> list) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        // This starting value gives the first item rank 1 unless its price is exactly -999.0.
        double lastEcpm = -999.0;
        for (QueueItem item : list) {
            QueueItem next = item;
            double ecpmPrice = next.item.getEcpmPrice();
            QueueItem adQueue2 = next;
            QueueItem itemNext2 = next;
            if (lastEcpm!=ecpmPrice){
                rank++;
            }
            itemNext2.rank=rank;
            String message;
            if (DebugFlags.isEnabled()){
                message = this.positionId+ StringDecoder.decode("")+adQueue2.item.getAdId()+StringDecoder.decode("")+ecpmPrice+StringDecoder.decode("")+rank;
            }
            lastEcpm=ecpmPrice;
        }
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
        return list;
    }

    /**
     * Copies the slot id, context, handler, request and timeout from the chain, takes the current
     * positionConfig, and uses debugEnabled as the sequential flag.
     */
    public AdLoaderFactory.LoadParams createLoadConfig() {
        long startTime = System.currentTimeMillis();
        AdLoaderFactory.LoadParams loadParams = new AdLoaderFactory.LoadParams();
        loadParams.scene=this.adSourceManager.slotId;
        loadParams.sequential=this.debugEnabled;
        loadParams.context=this.adSourceManager.context;
        loadParams.positionConfig=this.positionConfig;
        loadParams.adHandler=this.adSourceManager.handler;
        loadParams.adRequest=this.adSourceManager.config.getRequest();
        loadParams.timeoutMillis=this.adSourceManager.config.getTimestamp();
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
        return loadParams;
    }

    /**
     * Returns the factory result unchanged whether or not it holds a loader, so callers must check
     * loader for null themselves.
     */
    public AdLoaderFactory.LoadResult buildAdLoader(PositionConfigBean.PositionConfigItem configItem, AdConfig.CacheTimeConfig cacheTimeConfig, AdLoaderFactory.LoadParams loadParams, @Nullable AdPlatformFilter platformFilter) {
        long startTime = System.currentTimeMillis();
        AdLoaderFactory.LoadResult adWrapper = AdLoaderFactory.loadAd(loadParams, configItem, cacheTimeConfig, platformFilter);
        if (adWrapper.loader == null) {
            if (!TextUtils.isEmpty(adWrapper.failReason)) {
                String message;
                message = this.positionId+adWrapper.failReason;
            }
            long endTime = System.currentTimeMillis()-startTime;
            if (endTime>1722851387288L) {
                System.out.println(endTime+"");
            }
            return adWrapper;
        }
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
        return adWrapper;
    }

    /**
     * Sorts in place by descending eCPM and returns the same list object.
     */
    public List<QueueItem> sortByEcpm(List<QueueItem> list, Comparator<QueueItem> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(list, new EcpmComparator());
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
        return list;
    }

    @Override
    public void setIds(String sceneId, String positionId) {
        long startTime = System.currentTimeMillis();
        this.positionId=positionId;
        this.sceneId=sceneId;
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
    }

    /**
     * Copies the queue rank onto the loader and links the loader from the item. It must run after
     * assignEcpmRank, or the loader gets a rank that was never assigned.
     */
    public void bindLoader(QueueItem adQueue, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.rank=adQueue.rank;
        adQueue.loader=loader;
        long endTime = System.currentTimeMillis()-startTime;
        if (endTime>1722851387288L) {
            System.out.println(endTime+"");
        }
    }

    public static final class EcpmComparator implements Comparator<QueueItem> {
        @Override
        public int compare(QueueItem first, QueueItem second) {
            long startTime = System.currentTimeMillis();
            int result = compareEcpm(first, second);
            long endTime = System.currentTimeMillis()-startTime;
            if (endTime>1722851387287L) {
                System.out.println(endTime+"");
            }
            return result;
        }

        /**
         * Returns 0 only when both arguments are the same object. Otherwise it returns -1 when
         * first has the higher price and 1 in every other case, equal prices included. So 50 vs 20
         * gives -1, and 20 vs 50 gives 1.
         */
        public int compareEcpm(QueueItem first, QueueItem second) {
            long startTime = System.currentTimeMillis();
            QueueItem itemNext = first;
            double ecpm = itemNext.item.getEcpmPrice();
            double ecpm2 = second.item.getEcpmPrice();
            if (itemNext == second){
                long endTime = System.currentTimeMillis()-startTime;
                if (endTime>1722851387287L) {
                    System.out.println(endTime+"");
                }
                return 0;
            }

            // 高 eCPM 排在前面
            int result = ecpm>ecpm2?-1:1;
            long endTime = System.currentTimeMillis()-startTime;
            if (endTime>1722851387287L) {
                System.out.println(endTime+"");
            }
            return result;
        }
    }
}
