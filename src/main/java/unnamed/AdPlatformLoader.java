/*
 * Builds the ordered load queue for one ad position from its configured entries and binds each
 * queued loader to a price node. For each config item, buildAdItems resolves the item's platform
 * name to a CacheHelper.Node through the registry's resultMap. It then asks
 * CacheHelper.findNearestItem for the dimensions nearest the item's eCPM. Items are left out when
 * they have no node, no dimensions, or a price under the node's positive floor. bindLoader later
 * passes the stored node and dimensions to each AdLoader, and reportLoadResult forwards the queue
 * size to the source manager's handler.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdPlatformLoader extends AdListLoader {
    /**
     * This is the same registry instance passed to the superclass, kept here so findPlatform can
     * look names up in its resultMap.
     */
    public AdPreloader platformRegistry;

    public AdPlatformLoader(AdPreloader registry, PositionConfigBean adConfig, AdSlot4 adSlot, boolean isPreload) {
        super(registry, adConfig, adSlot, isPreload);
        this.platformRegistry = registry;
    }

    @Override
    public List<QueueItem> buildAdItems() {
        long startTime = System.currentTimeMillis();
        Dispatch.Dimensions targetNode;
        List<QueueItem> adQueueItems = new ArrayList<>();
        // A null or empty config list yields an empty queue.
        ArrayList<PositionConfigBean.PositionConfigItem> configs = this.positionConfig.getAdConfig();
        if (configs != null && configs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : configs) {
                double ecpmPrice = configItem.getEcpmPrice();
                CacheHelper.Node adPlatformNode = findPlatform(configItem.getAdPlatform());
                if (adPlatformNode != null) {
                    // Picks the dimensions nearest to this item's eCPM within the platform node;
                    // when no platform node was found, no lookup happens and the item cannot be
                    // queued.
                    targetNode = CacheHelper.findNearestItem(ecpmPrice, adPlatformNode);
                } else {
                    targetNode = null;
                }
                // A null targetNode covers two cases handled below: no platform node at all, or a
                // node with no dimensions near the price. In both cases the item is not queued.
                if (targetNode != null) {
                    double reservedPrice = adPlatformNode.width;
                    // With a node width of 2.0, an item at 1.5 is skipped and one at 2.0 is kept,
                    // because the comparison is strict; a width of 0.0 or below lets every price
                    // through.
                    if (reservedPrice > 0.0d && ecpmPrice < reservedPrice) {
                        // The configured price is below the platform's floor price, so the item is skipped
                        String message = this.positionId
                                + StringDecoder.decode("")
                                + configItem.getAdId()
                                + StringDecoder.decode("")
                                + adPlatformNode.label
                                + StringDecoder.decode("")
                                + ecpmPrice
                                + StringDecoder.decode("")
                                + reservedPrice
                                + StringDecoder.decode("");
                    } else {
                        // Each queued entry carries the platform node, the config item and the
                        // chosen dimensions; bindLoader later reads the node and dimensions back.
                        QueueItem queueItem = new QueueItem();
                        queueItem.node = adPlatformNode;
                        queueItem.item = configItem;
                        queueItem.dimensions = targetNode;
                        adQueueItems.add(queueItem);
                        if (DebugFlags.isEnabled()) {
                            String message = this.positionId
                                    + StringDecoder.decode("")
                                    + configItem.getAdId()
                                    + StringDecoder.decode("")
                                    + configItem.getAdPlatform()
                                    + StringDecoder.decode("")
                                    + ecpmPrice
                                    + StringDecoder.decode("")
                                    + adPlatformNode.label
                                    + StringDecoder.decode("")
                                    + targetNode.getDepth()
                                    + StringDecoder.decode("")
                                    + targetNode.getWidth()
                                    + StringDecoder.decode("");
                        }
                    }
                } else if (adPlatformNode == null) {
                    if (DebugFlags.isEnabled()) {
                        String message = this.positionId
                                + StringDecoder.decode("")
                                + configItem.getAdId()
                                + StringDecoder.decode("")
                                + configItem.getAdPlatform()
                                + StringDecoder.decode("")
                                + ecpmPrice
                                + StringDecoder.decode("")
                                + configItem.getAdPlatform()
                                + StringDecoder.decode("");
                    }
                } else if (DebugFlags.isEnabled()) {
                    String message = this.positionId
                            + StringDecoder.decode("")
                            + configItem.getAdId()
                            + StringDecoder.decode("")
                            + configItem.getAdPlatform()
                            + StringDecoder.decode("")
                            + ecpmPrice
                            + StringDecoder.decode("")
                            + adPlatformNode.label
                            + StringDecoder.decode("");
                }
            }
        }
        long d = System.currentTimeMillis() - startTime;
        if (d > 1722851387282L) {
            System.out.println(d + "");
        }
        // Queued items keep the order of the config list, with the skipped ones removed.
        return adQueueItems;
    }

    @Override
    public void reportLoadResult(List<QueueItem> assembledQueue) {
        long startTime = System.currentTimeMillis();
        // Superclass handling runs first, then the number of queued items for this slot is
        // reported; an empty queue reports 0, and the list must be non-null because size() is
        // called on it.
        super.reportLoadResult(assembledQueue);
        this.adSourceManager.getHandler().reportCount(this.adSourceManager.slotId, assembledQueue.size());
        long d = System.currentTimeMillis() - startTime;
        if (d > 1722851387282L) {
            System.out.println(d + "");
        }
    }

    public CacheHelper.Node findPlatform(String platformName) {
        long startTime = System.currentTimeMillis();
        // An unknown platform name falls back to one fixed registry key, so unlisted platforms
        // share that entry's node; if that key is also absent, the method returns null.
        if (!this.platformRegistry.resultMap.containsKey(platformName)) {
            platformName = StringDecoder.decode("");
        }
        CacheHelper.Node node = this.platformRegistry.resultMap.get(platformName);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1722851387282L) {
            System.out.println(d + "");
        }
        return node;
    }

    @Override
    public void bindLoader(QueueItem item, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(item, loader);
        // Runs after the superclass binding and hands the loader the platform node and dimensions
        // that buildAdItems stored in the item.
        loader.setPriceNode(item.node, item.dimensions);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1722851387282L) {
            System.out.println(d + "");
        }
    }
}
