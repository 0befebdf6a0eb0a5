/*
 * Keeps one ad slot's loaders in a doubly linked list (head and tail, linked through getNext and
 * getPrev), plus the request state copied from an AdSlot4 when the chain is built. Subclasses
 * supply loading, ordering and display through the abstract hooks. This base class posts load and
 * report work to AsyncExecutor, ranks loaders by price, then sort id, then priority, and swaps in
 * pooled or bottom-pool loaders. It also spreads bid prices into per-source nodes and keeps the
 * list links consistent. Chains form an upward line through setParent; destroy and price results
 * travel along it, and only a chain with no parent starts itself in ensureRunning.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Every subclass must implement the seven abstract hooks below. The concrete methods call
 * requestLoad, onLoaderLoaded, startChain and pollFirst, so those hooks decide how loading,
 * ordering and starting actually happen.
 */
public abstract class AdLoaderChain {
    public final Context context;
    public final XYAdHandler handler;
    public final String positionId;
    public final String sessionId;
    public final String bidKey;
    /**
     * Read by distributePrices, which attaches price nodes to this chain's own loaders only when
     * it is 0, and by updateMaxLoader, which builds a price message only when it is 1.
     */
    public final int level;
    public final int maxCount;
    /**
     * Set only through setParent, which requires the same runtime class. destroy walks this link
     * upward, distributePrices copies results along it, and ensureRunning starts only a chain
     * whose parent is null.
     */
    public AdLoaderChain parent;
    @Nullable
    public final String slotKey;
    @Nullable
    public AdCallback3 callback;
    public AdSlot4.RequestConfig config;
    public boolean destroyed;
    public boolean ended;
    public boolean paused;
    public final AdCallback strategy;
    /**
     * First node of the loader list. Most traversals start here and follow getNext until null.
     * isEmpty, size, indexOf and getFirstPending all depend on it being current.
     */
    public AdLoader head;
    /**
     * Last node, used by append2 to attach new loaders. removeLoader moves it back when the tail
     * node is unlinked.
     */
    public AdLoader tail;
    public String sortKey;
    public List<AdLoader> loaders; // 单条链成员列表
    public boolean prefetch;
    public StringBuffer log;//日志
    public boolean statsEnabled;
    public boolean loaded; // 是否已加载
    public final int capacity;
    public long timestamp;
    /**
     * Highest-priced loader passed to updateMaxLoader. It is replaced only on a strictly higher
     * price, so the first of several equal prices is kept.
     */
    public AdLoader maxPriceLoader;
    public String logTag;
    public String slotId;
    public boolean dirty;
    /**
     * Per-source price nodes from the last distributePrices call, keyed like the price map. It is
     * null when that call got an empty map, and the same map object is also assigned to each chain
     * up the parent line.
     */
    public Map<String, CacheHelper.Node> resultMap;
    public boolean initialized;
    public boolean started;
    public boolean attached;

    /**
     * Copies slot data into the final fields once. The handler must be non-null here, because its
     * session id and sort prefix are read immediately.
     */
    public AdLoaderChain(AdSlot4 slot) {
        this.handler = slot.getHandler();
        this.slotId = slot.getSlotId();
        this.level = slot.getErrorCode();
        this.positionId = slot.getMessage();
        this.bidKey = slot.getTag();
        this.sessionId = handler.getSessionId();
        this.callback = slot.getCallback();
        this.strategy = slot.getAdInfo();
        this.context = slot.getContext();
        this.maxCount = slot.getPriority();
        this.config = slot.getConfig();
        this.paused = false;
        this.sortKey = handler.getSortPrefix() + StringDecoder.decode("");
        this.loaders = new ArrayList<>();
        // Whether prefetch is on comes from the global config manager's whitelist flag at
        // construction time. It is not re-read later.
        this.prefetch = AdConfigManager2.getInstance().isWhitelistEnabled();
        this.log = new StringBuffer();
        this.started = slot.isEnabled();
        this.initialized = slot.isVisible();
        this.slotKey = slot.getTitle();
        this.capacity = slot.getTimeout();
        this.attached = false;
    }

    public abstract boolean isReady();

    public abstract void startChain();

    public abstract void onStart();

    public abstract void requestLoad(AdLoader adLoader);

    public abstract void onLoaderLoaded(AdLoader adLoader);

    public abstract void showOn(Activity activity, int i);

    public abstract AdLoader pollFirst(boolean z);

    /**
     * Runs on the executor thread through reportAsync. The loadStarted flag makes it run at most
     * once per loader: the first call sets the flag, and any later call returns at once.
     */
    private void reportLoaded(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        adLoader.prepare();
        adLoader.loadStarted = true;
        // The subclass hook runs before the ad source is notified, so the subclass sees the loaded
        // loader first.
        onLoaderLoaded(adLoader);
        if (getSource() != null) {
            getSource().notifyLoaded(adLoader);
        }
        // When statistics are on, the loader's position, bid value, source, ad id, type, bid type
        // and request id are saved to the bid record cache with the current time.
        if (statsEnabled) {
            BidRecordCache.getInstance().saveBid(false, String.valueOf(adLoader.getStatisticsAdBean().getAdPositionId()), String.valueOf(adLoader.getBidValue()), adLoader.getStatisticsAdBean().getSourceId(), adLoader.getAdId(), adLoader.getAdType(), adLoader.getStatisticsAdBean().getBidType(), adLoader.getStatisticsAdBean().getRequestId(), false, System.currentTimeMillis());
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    /**
     * Runs on the executor thread through loadAsync. Unlike reportLoaded it does not set
     * loadStarted, so repeated calls keep reaching requestLoad until something else sets that
     * flag.
     */
    private void loadInternal(AdLoader adLoader) { // 加载广告源数据
        long start_time = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        adLoader.prepare();
        requestLoad(adLoader);
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    /**
     * Posts the load and returns at once. The actual prepare and requestLoad happen later on
     * AsyncExecutor, so callers must not assume the load has begun.
     */
    public void loadAsync(AdLoader adLoader) { // 加载广告源数据
        long start_time = System.currentTimeMillis();
        AsyncExecutor.post(() -> loadInternal(adLoader), false);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Looks only at head. A chain whose loaders were all unlinked counts as empty.
     */
    public boolean isEmpty() { // 检查链是否无数据
        long start_time = System.currentTimeMillis();
        boolean result = head == null;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public void setTimestamp(long timestamp) { // 设置时间戳
        long start_time = System.currentTimeMillis();
        this.timestamp = timestamp;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    public XYAdHandler getHandler() {
        long start_time = System.currentTimeMillis();
        XYAdHandler result = this.handler;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Hands the loader to the handler under the given session. tryLoad uses it with this chain's
     * session id for a displaced loader that was never dispatched.
     */
    public void dispatch(String session, AdLoader adLoader) { // 分发广告源数据
        long start_time = System.currentTimeMillis();
        this.handler.dispatch(session, adLoader);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    public int getMaxCount() { // 获取最大可用数量
        long start_time = System.currentTimeMillis();
        int result = this.maxCount;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Releases the loader only if it belongs to this chain's slot and its use count is exactly 0.
     * A null loader, another slot's loader or one still in use is left alone.
     */
    public void releaseMatching(@Nullable AdLoader adLoader) { // 释放匹配的广告源数据
        long start_time = System.currentTimeMillis();
        if (adLoader != null) {
            if (getSlotId().equals(adLoader.getSlotId())) {
                if (adLoader.getUseCount() == 0) {
                    adLoader.release();
                }
            }
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Appends ad ids from current onward and stops after boundary, or at the list end if boundary
     * is never reached. isChainValid passes the repeated node as boundary so the log stops at the
     * start of a cycle.
     */
    public void logChain(AdLoader current, AdLoader boundary) { // 记录链日志
        long start_time = System.currentTimeMillis();
        AdLoader temp = current;
        while (temp != null) {
            this.log.append(temp.getAdId()).append(StringDecoder.decode(""));
            temp = temp == boundary ? null : temp.getNext();
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds the error sent to listeners. The code is 605 when the loader has flag 8, which
     * tryReuse sets on a preload-cache hit. Otherwise it is 503 when either boolean is true, and
     * -500 when both are false. For example, with no flag 8, z false and z2 true, the code is 503.
     */
    public AdError2 buildResult(AdLoader adLoader, boolean z, boolean z2) { // 构建结果错误码
        long start_time = System.currentTimeMillis();
        String msg;
        if (z) {
            msg = adLoader.hasFlag(8)
                    ? StringDecoder.decode("")
                    : StringDecoder.decode("");
        } else {
            msg = StringDecoder.decode("");
        }
        int code = adLoader.hasFlag(8) ? 605 : z || z2 ? 503 : -500;
        AdError2 error = new AdError2(code, msg);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return error;
    }

    // 匹配广告加载器
    public boolean tryLoad(AdLoader existing) {
        long start_time = System.currentTimeMillis();
        if (this.handler == null) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return false;
        }
        if (!this.handler.isCacheEnabled()) {
            String message = this.logTag + StringDecoder.decode("");
            long cost2 = System.currentTimeMillis() - start_time;
            if (cost2 > 1722851387262L) {
                System.out.println(cost2 + "");
            }
            return false;
        }
        // The pool lookup uses the handler's cache key and position id. It passes isAvailable(),
        // so whether the ad source is open affects which loader, if any, comes back.
        AdLoader best = AdCache.getCacheConfig().obtainLoader(this.handler.getCacheKey(), this.handler.getPositionId(), null, null, false, isAvailable(), false); // 查找可用广告加载器
        if (best == null) {
            String message = this.logTag + StringDecoder.decode("");
            // The bottom-pool fallback is tried only when nothing is pooled, no existing loader
            // was passed in, and the bottom-pool manager allows this position's config.
            boolean allowed = BottomAdPoolManager.getInstance().isPositionAllowed(this.handler.getPositionId(), AdPositionCache.getPositionConfig(this.handler.getPositionId()));
            if (existing == null && allowed) {// 尝试寻找底仓
                String attemptMessage = this.logTag + StringDecoder.decode("");
                AdLoader fallback = AdCache.getStore().findLoader(this.handler.getFallbackSlot(), null, false, false); // 查找广告源
                if (fallback != null) {
                    String foundMessage = this.logTag + StringDecoder.decode("") + fallback.getAdId() + StringDecoder.decode("") + fallback.getDescription();
                    this.log.append(StringDecoder.decode(""));
                    // The fallback loader becomes the whole chain, because insertAtHead points
                    // both head and tail at it.
                    insertAtHead(fallback);
                    loaded = true;
                    long cost3 = System.currentTimeMillis() - start_time;
                    if (cost3 > 1722851387262L) {
                        System.out.println(cost3 + "");
                    }
                    return true;
                }
            } else if (!allowed) {
                String deniedMessage = StringDecoder.decode("") + this.handler.getPositionId() + StringDecoder.decode("");
            }
            // If the pool had nothing but a candidate exists, that candidate is kept as the head
            // and the call still counts as success.
            if (existing != null) { // 池中没有更好的: 现有的留在链头
                insertAtHead(existing);
                loaded = true;
                return true;
            }
        } else if (best.getHandler() == this.handler) {
            String message = this.logTag + StringDecoder.decode("");
        } else {
            String message = this.logTag + StringDecoder.decode("");
            // Replacement needs a strictly higher pooled price. For example, existing at 3.0
            // against pooled at 5.0 replaces, while 5.0 against 5.0 keeps existing and returns
            // false.
            boolean replace = existing != null && existing.getPrice() < best.getPrice(); // 是否替换
            if ((existing == null || replace)) {// 没有现有加载器或替换时
                // release is called on the pooled loader before it is placed at the head, whether
                // or not an existing loader is being replaced.
                best.release();
                if (replace) { // 替换
                    String replaceMessage = this.logTag + StringDecoder.decode("");
                    this.log.append(StringDecoder.decode(""));
                    // The displaced loader is unlinked with recycle set, dispatched under this
                    // session if it was not dispatched yet, and then returned to its own handler
                    // for its slot.
                    enqueue(existing);
                    if (!existing.isDispatched()) {
                        dispatch(this.sessionId, existing);
                    }
                    if (existing.getHandler() != null) {
                        existing.getHandler().recycleLoader(existing.getSlotId(), existing);
                    }
                } else {
                    String keepMessage = this.logTag + StringDecoder.decode("");
                }
                this.log.append(StringDecoder.decode(""));
                insertAtHead(best);
                loaded = true;
                long cost4 = System.currentTimeMillis() - start_time;
                if (cost4 > 1722851387262L) {
                    System.out.println(cost4 + "");
                }
                return true;
            }
        }
        long cost5 = System.currentTimeMillis() - start_time;
        if (cost5 > 1722851387262L) {
            System.out.println(cost5 + "");
        }
        return false;
    }

    public AdLoaderChain getParent() {
        long start_time = System.currentTimeMillis();
        AdLoaderChain result = this.parent;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public String getSlotId() {
        long start_time = System.currentTimeMillis();
        String result = this.slotId;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Orders loaders by price, then sort id, then priority, and a higher value ranks higher. Two
     * non-null loaders never compare equal: when all three values match, the result is -1. For
     * example, prices 2.0 and 2.0, sort ids 3 and 1 give 1. A null always loses to a non-null, and
     * two nulls give 0.
     */
    public int compareLoaders(AdLoader x, AdLoader y) { // 比较加载器谁更好
        long start_time = System.currentTimeMillis();
        if (x != null && y != null) {
            int result;
            if (x.getPrice() == y.getPrice()) { // 单价相等时
                if (x.getSortId() == y.getSortId()) { // 排序ID相同时
                    result = x.getPriority() > y.getPriority() ? 1 : -1;
                } else {
                    result = x.getSortId() > y.getSortId() ? 1 : -1;
                }
            } else {
                result = x.getPrice() > y.getPrice() ? 1 : -1;
            }
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return result;
        } else if (x != null && y == null) {
            long cost2 = System.currentTimeMillis() - start_time;
            if (cost2 > 1722851387262L) {
                System.out.println(cost2 + "");
            }
            return 1;
        } else if (x == null && y != null) {
            long cost3 = System.currentTimeMillis() - start_time;
            if (cost3 > 1722851387262L) {
                System.out.println(cost3 + "");
            }
            return -1;
        } else {
            long cost4 = System.currentTimeMillis() - start_time;
            if (cost4 > 1722851387262L) {
                System.out.println(cost4 + "");
            }
            return 0;
        }
    }

    /**
     * True only when a handler exists, it has an ad source, and that source is not closed. tryLoad
     * passes this into the pool lookup.
     */
    public boolean isAvailable() {
        long start_time = System.currentTimeMillis();
        boolean available = (getHandler() == null || getHandler().getAdSource() == null || getHandler().getAdSource().isClosed()) ? false : true;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return available;
    }

    /**
     * Returns the best loader in the list that is not expired and loaded successfully, using the
     * same price, sort id, priority order as compareLoaders. A full tie keeps the earlier element
     * because replacement needs a strict improvement. It returns null for a null or empty list, or
     * when no element qualifies.
     */
    public AdLoader pickBest(List<AdLoader> list) {
        long start_time = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader temp : list) {
            if (!temp.isExpired()) {
                if (temp.loadSuccess && (best == null || best.getPrice() < temp.getPrice() || ((best.getPrice() == temp.getPrice() && (best.getSortId() < temp.getSortId() || (best.getSortId() == temp.getSortId() && best.getPriority() < temp.getPriority())))))) {
                    best = temp;
                }
            }
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
        return best;
    }

    /**
     * Turns a map of source keys to bid prices into cache nodes. It records the maximum, the
     * average of non-negative bids and the key holding the maximum, and passes each node to a
     * BidConfig built from this handler. The caller's map is changed, because an extra averaged
     * entry is put into it.
     */
    public void distributePrices(Map<String, Double> prices, AdLoaderChain adLoaderChain) { // 处理竞价数据
        long start_time = System.currentTimeMillis();
        Map<String, CacheHelper.Node> nodes;
        CacheHelper.Node cacheNode = null;
        double max = 0.0d;
        double avg = 0.0d;
        String maxKey = StringDecoder.decode("");
        // BidConfig is built before the map is checked, so it exists even for an empty price map.
        XYAdHandler.BidConfig bidConfig = new XYAdHandler.BidConfig(this.handler);
        if (prices.size() > 0) {
            nodes = new HashMap<>();
            max = 0.0d; // 最大值
            double total = 0.0d; // 总值
            int count = 0; // 个数
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double value = entry.getValue();
                String key = entry.getKey();
                // A negative value means the source made no bid. It is excluded from count, total
                // and the maximum.
                if (value < 0) {
                    // 没有报价
                } else {
                    count++;
                    if (max < value) {
                        max = value;
                        maxKey = key;
                    }
                    total += value;
                }
            }
            // avg stays 0 when no positive total exists, which also avoids dividing by a zero
            // count. For example, bids {A: 2.0, B: -1, C: 4.0} give count 2, total 6.0, avg 3.0,
            // max 4.0 and maxKey C.
            if (total > 0) {
                avg = total / count;
            }
            prices.put(StringDecoder.decode(""), avg);
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                if (StringDecoder.decode("").equals(key)) {
                    key = StringDecoder.decode("");
                }
                CacheHelper.Node loadNode;
                // Nodes are built only when a chain is passed in. With a null chain every key maps
                // to null and BidConfig receives nothing.
                if (adLoaderChain != null) {
                    boolean noPrice = false;
                    double price = entry.getValue();
                    // A source without a bid is priced at the maximum and marked. In the example,
                    // B is looked up at price 4.0 and its node's label is set to C.
                    if (price < 0.0d) {
                        price = max;
                        noPrice = true;
                    }
                    String message = this.logTag + StringDecoder.decode("") + this.slotKey + StringDecoder.decode("") + key + StringDecoder.decode("") + price + StringDecoder.decode("");
                    loadNode = CacheHelper.loadNode(this.capacity, this.slotKey, this.maxCount, price, entry.getKey());
                    // The node kept for the handler is the first one built, replaced by the
                    // maximum key's node when that key is reached. Because HashMap order is not
                    // fixed, it can also be the first node seen after the maximum key, if the
                    // maximum key's lookup returned null.
                    if (cacheNode == null || entry.getKey().equals(maxKey)) {
                        cacheNode = loadNode;
                    }
                    if (loadNode == null) {
                        String missMessage = this.logTag + StringDecoder.decode("") + this.slotKey + StringDecoder.decode("") + key + StringDecoder.decode("") + price + StringDecoder.decode("");
                        // A missed cache lookup asks the config manager to request an ad for the
                        // passed chain's position, if that is allowed.
                        AdConfigManager2.getInstance().requestAdIfAllowed(adLoaderChain.getPositionId());
                    } else {
                        // Every found node gets the same maximum, average and maximum key, so each
                        // source sees the overall auction result.
                        loadNode.width = max;
                        loadNode.end = avg;
                        loadNode.unit = maxKey;
                        if (noPrice) {
                            loadNode.label = maxKey;
                        }
                        String nodeMessage = this.logTag + StringDecoder.decode("") + this.slotKey + StringDecoder.decode("") + key + StringDecoder.decode("") + price + StringDecoder.decode("") + loadNode.describe();
                        bidConfig.addNode(loadNode);
                    }
                } else {
                    loadNode = null;
                }
                nodes.put(entry.getKey(), loadNode);
            }
            // At level 0 every loader in this chain gets a node for its source type. A source
            // missing from the map gets a fresh node built from the maximum, average and maximum
            // key.
            if (this.level == 0) {
                for (AdLoader temp = head; temp != null; temp = temp.getNext()) {
                    CacheHelper.Node childNode = nodes.get(temp.getSourceInfo().getSourceType());
                    if (childNode == null) {
                        childNode = CacheHelper.Node.create(this.slotKey, max, avg, maxKey);
                    }
                    temp.setPriceNode(childNode, null);
                }
            }
        } else {
            nodes = null;
        }
        this.resultMap = nodes;
        // The handler always receives a node. If none was built, including the empty-map case
        // where max, avg and maxKey keep their start values, one is created here.
        if (cacheNode == null) {
            cacheNode = CacheHelper.Node.create(this.slotKey, max, avg, maxKey);
        }
        if (getHandler() != null) {
            getHandler().updatePriceNode(this.slotId, cacheNode);
        }
        // Copies the result map to the passed chain and every chain above it. rootNode is set only
        // on ancestors that are AdLoaderChainWithNode, not on the passed chain itself.
        AdLoaderChain chain = adLoaderChain;
        while (chain != null) {
            chain.resultMap = nodes;
            chain = chain.parent;
            if (chain instanceof AdLoaderChainWithNode) {
                ((AdLoaderChainWithNode) chain).rootNode = cacheNode;
            }
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    public boolean getStatsEnabled() {
        long start_time = System.currentTimeMillis();
        boolean result = this.statsEnabled;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Ignores null. A later loader replaces the stored one only when its price is strictly higher.
     */
    public void updateMaxLoader(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        double price = adLoader.getPrice();
        AdLoader maxLoader = this.maxPriceLoader;
        if (maxLoader == null) {
            this.maxPriceLoader = adLoader;
        } else if (maxLoader.getPrice() < price) {
            this.maxPriceLoader = adLoader;
        }
        // At level 1 a message with the position id and the current maximum price is built.
        if (this.level == 1) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + getPositionId() + StringDecoder.decode("") + this.maxPriceLoader.getPrice(); // 更新最高价
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    /**
     * True only when the abstract pollFirst(false) returns this exact instance. What that flag
     * means is decided by the subclass.
     */
    public boolean isTop(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        boolean top = false;
        AdLoader first = pollFirst(false);
        if (first != null && first == adLoader) {
            top = true;
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return top;
    }

    /**
     * Goes through addLoader with recycle set, which logs the loader and then unlinks it from
     * whichever chain it belongs to. It does not append it to this list.
     */
    public void enqueue(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        addLoader(adLoader, true);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Walks from head and returns the first loader whose load has not finished, or null when every
     * loader has finished or the list is empty.
     */
    public AdLoader getFirstPending() {
        long start_time = System.currentTimeMillis();
        AdLoader pending = null;
        AdLoader temp = this.head;
        while (true) {
            if (temp == null) {
                break;
            } else if (!temp.loadFinished) { // 有个没完成的
                pending = temp;
                break;
            } else {
                temp = temp.getNext();
            }
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return pending;
    }

    public String getPositionId() {
        long start_time = System.currentTimeMillis();
        String result = this.positionId;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Links the loader after the current tail, or makes it the head of an empty list. It then sets
     * the loader's chain and stores its position. indexOf walks from head, so each append costs
     * time that grows with the list length.
     */
    public void append2(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        this.log.append(StringDecoder.decode("")).append(adLoader.getAdId())
                .append(StringDecoder.decode("")).append(adLoader.getPriority())
                .append(StringDecoder.decode("")); // 追加到尾部
        if (this.head == null) {
            this.head = adLoader;
        } else {
            // Only the old tail's next and the new node's prev are set. The new node's own next is
            // left as it was, so it should not already be linked elsewhere.
            this.tail.setNext(adLoader);
            adLoader.setPrev(this.tail);
        }
        this.tail = adLoader;
        adLoader.setChain(this);
        adLoader.setIndex(indexOf(adLoader));
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    public AdLoader peekHead() {
        long start_time = System.currentTimeMillis();
        // Same hook as isTop but with true. This returns whatever the subclass's pollFirst gives
        // for that flag.
        AdLoader first = pollFirst(true);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return first;
    }

    public AdQueueState getSession() {
        long start_time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return null;
    }

    /**
     * Forwards both flags unchanged to the handler. findFirstLoader calls this with readyOnly set
     * to false.
     */
    public AdLoader findLoader(boolean peekOnly, boolean readyOnly) {
        long start_time = System.currentTimeMillis();
        AdLoader loader = this.handler.findLoader(peekOnly, readyOnly);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return loader;
    }

    public AdLoader findFirstLoader(boolean committed) {
        long start_time = System.currentTimeMillis();
        AdLoader loader = findLoader(committed, false);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return loader;
    }

    /**
     * Posts reportLoaded to AsyncExecutor. Repeated posts for one loader are harmless, because
     * reportLoaded returns once loadStarted is set.
     */
    public void reportAsync(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        AsyncExecutor.post(() -> reportLoaded(adLoader), false);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Walks from head toward the target. It returns false when any earlier loader is unfinished,
     * or succeeded but is not yet consumed. It returns true when the target is reached, the list
     * ends, or the next loader's priority is higher than the target's. For example, if head
     * finished and failed and the next loader is the target, the result is true.
     */
    public boolean isReachable(AdLoader adLoader) { // 检查给定的广告是否可达
        long start_time = System.currentTimeMillis();
        AdLoader current = head; // 获取链表头节点
        while (current != adLoader) { // 链表中的所有节点直到找到目标广告
            if (!current.loadFinished) {
                long cost = System.currentTimeMillis() - start_time;
                if (cost > 1722851387262L) {
                    System.out.println(cost + "");
                }
                return false;
            }
            if (current.loadSuccess) {
                if (!current.consumed) {
                    long cost2 = System.currentTimeMillis() - start_time;
                    if (cost2 > 1722851387262L) {
                        System.out.println(cost2 + "");
                    }
                    return false;
                }
            }
            current = current.getNext();
            if (current == null) {
                break;
            }
            if (current.getPriority() > adLoader.getPriority()) { // 优先级
                break;
            }
        }
        long cost3 = System.currentTimeMillis() - start_time;
        if (cost3 > 1722851387262L) {
            System.out.println(cost3 + "");
        }
        return true;
    }

    public long getTimestamp() {
        long start_time = System.currentTimeMillis();
        long result = this.timestamp;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Unlinks the loader from the chain it records as its own. If that chain is another one, the
     * call is forwarded there, so callers can pass any loader. recycle is applied only by the
     * chain that owns the loader.
     */
    public final void removeLoader(AdLoader adLoader, boolean recycle) {
        long start_time = System.currentTimeMillis();
        AdLoader temp;
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        AdLoaderChain chain = adLoader.getChain();
        // The loader belongs to this chain: search for it from head. If it is not found, temp ends
        // as null and no links change.
        if (chain == this) {// 广告源挂的广告链本身
            temp = this.head;
            if (adLoader != temp) {
                while (temp != null && temp != adLoader) {
                    temp = temp.getNext();
                }
                if (temp == this.head) {
                    temp = null;
                }
            }
            if (temp != null) { // 维护两个链表的指针
                // Three unlink cases. For the head, head just moves to the next node. For the
                // tail, tail moves back and the previous node's next is cleared. For a middle
                // node, its neighbours are joined. Finally the removed node's own links are
                // cleared.
                if (temp == this.head) {
                    this.head = temp.getNext();
                } else if (temp == this.tail) {
                    this.tail = temp.getPrev();
                    if (temp.getPrev() != null) {
                        temp.getPrev().setNext(null);
                    }
                } else {
                    if (temp.getPrev() != null) {
                        temp.getPrev().setNext(temp.getNext());
                    }
                    if (temp.getNext() != null) {
                        temp.getNext().setPrev(temp.getPrev());
                    }
                }
                temp.setPrev(null);
                temp.setNext(null);
            }
            if (recycle) {
                adLoader.recycle();
            }
        } else if (chain != null) {
            chain.removeLoader(adLoader, recycle);
        } else if (adLoader.getPrev() != null || adLoader.getNext() != null) {
            this.log.append(StringDecoder.decode(""));
            this.log.append(StringDecoder.decode(""));
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    /**
     * Checks whether the preload manager already holds this ad under the loader's cache tag. On a
     * hit it sets flag 8 and marks the loader reused, so buildResult later reports code 605. An
     * empty tag always gives false.
     */
    public boolean tryReuse(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        String cacheTag = adLoader.configItem.getCacheTag();
        // 调试工具打开
        if (AppBootstrap.isDebugBuild() && !TextUtils.isEmpty(AdPreloadManager.tagPrefix)) {
            adLoader.configItem.setCacheTag(AdPreloadManager.tagPrefix);
            cacheTag = AdPreloadManager.tagPrefix;
        }
        if (!TextUtils.isEmpty(cacheTag)) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + adLoader.getAdCategory() + StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("");
            if (AdPreloadManager.isCached(adLoader.getAdId(), cacheTag)) {
                String hitMessage = StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + cacheTag + StringDecoder.decode("");
                adLoader.setFlag(8);
                adLoader.setReused(true); // 复用
                long cost = System.currentTimeMillis() - start_time;
                if (cost > 1722851387262L) {
                    System.out.println(cost + "");
                }
                return true;
            }
            StringDecoder.decode("");
            String missMessage = StringDecoder.decode("") + cacheTag + StringDecoder.decode("");
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
        return false;
    }

    /**
     * Accepts only a parent of exactly this chain's runtime class and throws
     * IllegalArgumentException otherwise. A null parent fails with a NullPointerException, from
     * calling getClass on it.
     */
    public void setParent(AdLoaderChain parent) {
        long start_time = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            throw illegalArgumentException;
        }
        this.parent = parent;
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    /**
     * Delegates to AdLoaderSelector with this chain's position id and handler. The final flag
     * passed there is always false.
     */
    public AdLoader[] findLoaders(AdLoader adLoader, boolean filter) {
        long start_time = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectLoaderPair(this.positionId, this.handler, adLoader, filter, false);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Null when there is no handler or the handler has no source. reportLoaded checks for this
     * before notifying.
     */
    @Nullable
    public AdSource getSource() {
        long start_time = System.currentTimeMillis();
        AdSource source = getHandler() != null ? getHandler().getAdSource() : null;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return source;
    }

    public boolean getEnded() {
        long start_time = System.currentTimeMillis();
        boolean result = this.ended;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * True when every loader has finished and none succeeded, and also for an empty list. Any
     * unfinished or successful loader makes it false.
     */
    public boolean isIdle() {
        long start_time = System.currentTimeMillis();
        AdLoader temp = this.head;
        while (true) {
            if (temp == null) {
                break;
            } else if (!temp.loadFinished) {
                long cost = System.currentTimeMillis() - start_time;
                if (cost > 1722851387262L) {
                    System.out.println(cost + "");
                }
                return false;
            } else if (temp.loadSuccess) {
                long cost2 = System.currentTimeMillis() - start_time;
                if (cost2 > 1722851387262L) {
                    System.out.println(cost2 + "");
                }
                return false;
            } else {
                temp = temp.getNext();
            }
        }
        long cost3 = System.currentTimeMillis() - start_time;
        if (cost3 > 1722851387262L) {
            System.out.println(cost3 + "");
        }
        return true;
    }

    public void addObserver(Observer observer) {
        long start_time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Asks AdLoaderSelector for the loader after the given one, using this chain's position id and
     * handler.
     */
    public AdLoader findNext(AdLoader adLoader, boolean filter) { // 查找下一个加载器
        long start_time = System.currentTimeMillis();
        AdLoader next = AdLoaderSelector.selectLoader(this.positionId, this.handler, adLoader, filter);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return next;
    }

    public boolean getPaused() {
        long start_time = System.currentTimeMillis();
        boolean result = this.paused;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public int getLevel() {
        long start_time = System.currentTimeMillis();
        int result = this.level;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Marks the chain destroyed, drops the callback and repeats the same for every ancestor
     * through parent. The loaders are left in place; clearLoaders handles those.
     */
    public void destroy() {
        long start_time = System.currentTimeMillis();
        this.destroyed = true;
        this.callback = null;
        AdLoaderChain parentChain = this.parent;
        if (parentChain != null) {
            parentChain.destroy();
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    // 验证链结构
    public boolean isChainValid() {
        long start_time = System.currentTimeMillis();
        AdLoader current = head;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            if (!isLoaderValid(current)) {
                long cost = System.currentTimeMillis() - start_time;
                if (cost > 1722851387262L) {
                    System.out.println(cost + "");
                }
                return false; // 检查每个节点的有效性
            }
            if (visited.contains(current)) { // 检查节点是否重复
                this.log.append(StringDecoder.decode(""));
                StringBuffer stringBuffer = this.log;
                logChain(this.head, current);
                stringBuffer.append(StringDecoder.decode(""));
                AdLoader prev = current.getPrev(); // 获取前一个节点
                if (prev != null) {
                    // Clearing next on the repeated node's recorded predecessor ends the loop, so
                    // later traversals such as size and indexOf terminate.
                    prev.setNext(null); // 断开循环引用
                }
                ChainErrorReporter.report(1, this.log.toString());
                current = null;
            } else {
                visited.add(current);
                current = current.getNext();
            }
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
        return true; // 所有节点都有效
    }

    public boolean isLoaderValid(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        boolean valid = adLoader.isValid();
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return valid;
    }

    /**
     * With recycle set, the head node's destroyChain is called before head is cleared. Either way
     * the list then reads as empty through head.
     */
    public void clearLoaders(boolean recycle) {
        long start_time = System.currentTimeMillis();
        if (this.head == null) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (recycle) { // 是否要回收
            this.head.destroyChain();
        }
        this.head = null; // 摧毁链
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    public boolean isSlotAvailable() {
        long start_time = System.currentTimeMillis();
        // Needs a handler, and the handler must report this chain's slot id as available.
        boolean available = getHandler() != null && getHandler().isSlotAvailable(this.slotId); // 判断广告位是否可用
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return available;
    }

    public boolean getAttached() {
        long start_time = System.currentTimeMillis();
        boolean result = this.attached;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * The loader argument is not used. Only this chain's slot id is passed to the handler, which
     * must be non-null here.
     */
    public void forwardToHandler(AdLoader loader){
        long start_time = System.currentTimeMillis();
        getHandler().forwardSlot(slotId);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    };

    public AdLoader createLoader(String sourceType, int level) {
        long start_time = System.currentTimeMillis();
        // New loaders are always created for this chain's own slot id. Only the source type and
        // level come from the caller.
        AdLoader created = this.handler.createLoader(sourceType, this.slotId, level);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return created;
    }

    /**
     * Starts the subclass chain only for a root chain whose structure passes isChainValid. A child
     * chain relies on its root to be started.
     */
    public void ensureRunning() {
        long start_time = System.currentTimeMillis();
        if (this.parent == null && isChainValid()) {
            String message = this.logTag + StringDecoder.decode("");
            startChain();
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * In spite of the name, this logs the loader and then unlinks it through removeLoader.
     * reinsert relies on that to detach a loader before moving it to the front.
     */
    public void addLoader(AdLoader adLoader, boolean recycle) {
        long start_time = System.currentTimeMillis();
        this.log.append(StringDecoder.decode("")).append(adLoader.getAdId())
                .append(StringDecoder.decode("")).append(adLoader.getPriority())
                .append(StringDecoder.decode(""));
        removeLoader(adLoader, recycle);
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Makes the loader both head and tail, so the chain afterwards reads as this single node. If
     * the loader has no chain yet, it goes through enqueue, head and tail are set again, and the
     * loader is then claimed for this chain.
     */
    public void insertAtHead(AdLoader adLoader) { // 在头处理广告源加载器
        long start_time = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(""));
        this.head = adLoader;
        this.tail = adLoader;
        if (adLoader.getChain() == null) {
            this.log.append(StringDecoder.decode(""));
            enqueue(adLoader);
            this.head = adLoader;
            this.tail = adLoader;
            adLoader.setChain(this);
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Counts nodes from head to the first null next. It relies on isChainValid having cut any
     * cycle, or it would not terminate.
     */
    public int size() { // 获取队列size
        long start_time = System.currentTimeMillis();
        AdLoader temp = this.head;
        int i = 0;
        while (temp != null) {
            temp = temp.getNext();
            i++;
        }
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return i;
    }

    /**
     * Sends the error to the listener if one is still attached. After destroy the callback is null
     * and nothing is delivered.
     */
    public void notifyCallback(AdError2 adError2) { // 通知回调监听器
        long start_time = System.currentTimeMillis();
        AdCallback3 listener = this.callback;
        if (listener == null) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        listener.onError(adError2);
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
    }

    /**
     * Moves a loader to the front. A loader already at the head is left as is. Otherwise it is
     * unlinked without recycling, placed before the current head, claimed by this chain and given
     * its new position, which is 0.
     */
    public void reinsert(AdLoader adLoader) { // 重新添加广告源加载器
        long start_time = System.currentTimeMillis();
        this.log.append(StringDecoder.decode("")).append(adLoader.getAdId())
                .append(StringDecoder.decode("")).append(adLoader.getPriority())
                .append(StringDecoder.decode(""));
        if (adLoader == this.head) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return;
        }
        this.log.append(StringDecoder.decode(""));
        addLoader(adLoader, false);
        if (this.head != null) {
            this.head.setPrev(adLoader);
            adLoader.setNext(this.head);
            // When the old head was the only node, it becomes the tail behind the reinserted
            // loader.
            if (this.head.getNext() == null) this.tail = this.head;
        } else {
            adLoader.setPrev(null);
            adLoader.setNext(null);
            this.tail = adLoader;
        }
        this.head = adLoader;
        adLoader.setChain(this);
        adLoader.setIndex(indexOf(adLoader));
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

    public boolean getLoaded() {
        long start_time = System.currentTimeMillis();
        boolean result = this.loaded;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Counts steps from head to the loader. It returns -1 for an empty list, and the list size
     * when the loader is absent; for example, 3 for a three-node list that does not hold it.
     */
    public int indexOf(AdLoader adLoader) { // 获取匹配的广告源加载器位置
        long start_time = System.currentTimeMillis();
        AdLoader temp = this.head;
        if (temp == null) {
            long cost = System.currentTimeMillis() - start_time;
            if (cost > 1722851387262L) {
                System.out.println(cost + "");
            }
            return -1;
        }
        int i = 0;
        while (temp != null && temp != adLoader) {
            temp = temp.getNext();
            i++;
        }
        long cost2 = System.currentTimeMillis() - start_time;
        if (cost2 > 1722851387262L) {
            System.out.println(cost2 + "");
        }
        return i;
    }

    /** Keeps a loaded loader in the position's loader pool under the given key. */
    public void cacheLoader(String key, AdLoader loader) {
        AdCache.getCacheConfig().removeLoader2(key, loader); // its body adds
    }

    /**
     * Sets the same flag that tryLoad sets after placing a loader at the head. getLoaded reads it.
     */
    public void markLoaded() {
        long start_time = System.currentTimeMillis();
        this.loaded = true;
        long cost = System.currentTimeMillis() - start_time;
        if (cost > 1722851387262L) {
            System.out.println(cost + "");
        }
    }

}
