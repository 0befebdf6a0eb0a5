/*
 * Runs a leveled ad-loader queue: one load pass at a time picks a window of queue levels and
 * starts the loaders in it, and finished or timed-out loaders feed back to trigger the next pass.
 * Control moves between the main-thread handler (message 2 for a finished loader, 3 to start a
 * pass, 4 for a timeout), a background pass run through AsyncExecutor, and the shared flags busy,
 * pendingShow and destroyed. A pass goes computeRange, then pickLoadRange, then loadRange; each
 * loader it starts also posts a delayed timeout that cancelLoader can remove. After each finish,
 * canLoad checks whether a result good enough to stop the queue is in hand. requestedKeys ensures
 * each request key is released and reported only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderQueue implements LoaderCallback {

    /**
     * True while a load pass is claimed or running. startLoad sets it with compareAndSet, and
     * doLoad's finally block clears it, so at most one pass runs at a time.
     */
    public final AtomicBoolean busy;
    public final Handler handler;
    /**
     * Items are read in list order. pickLoadRange reads the last item's level as the top of the
     * queue, and hasHigherPriority uses list position to break ties. destroy sets this to null,
     * and canLoad treats null the same as an empty queue.
     */
    public List<QueueItem> queue;
    public final AdPreloader adManager;
    public String logTag;
    public String placeId;
    public String sessionId;
    public String adSlot;
    /**
     * Request keys of loaders already passed to enqueueLoader. A second finish for the same key,
     * such as a timeout after a real completion, is ignored.
     */
    public final Set<String> requestedKeys;
    public final StrategyFactory strategyFactory;
    /**
     * Set when startLoad is refused because a pass is running. doLoad consumes it after clearing
     * busy and posts one more start message, so the request is not lost.
     */
    public final AtomicBoolean pendingShow = new AtomicBoolean(false);
    /**
     * Once set, doLoad does nothing, canLoad returns true at once, and message 2 calls
     * notifyPlaceReady instead of starting the next pass. destroy, markDestroyed and a successful
     * canLoad set it.
     */
    public final AtomicBoolean destroyed;

    public LoaderQueue(AdPreloader manager) {
        this.adManager = manager;
        this.busy = new AtomicBoolean(false);
        this.destroyed = new AtomicBoolean(false);
        this.requestedKeys = new HashSet<>();
        // Bound to the main looper, so all three message kinds run on the main thread, whichever
        // thread posted them.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                final long s = System.currentTimeMillis();
                // Message codes: 2 means a loader finished (arg1 is 2 on success, otherwise 1;
                // arg2 is its sortOrder; obj is its id), 3 means start a pass (arg1 is a level,
                // obj is the id that triggered it), and 4 means a loader's delay ran out (obj is
                // the loader).
                switch (msg.what) {
                    case 2: // MSG_LOADER_COMPLETE
                        // Only a successful finish passes its sortOrder on as a level hint. A
                        // failure sends -1, which startLoad treats as having no level.
                        boolean isC = msg.arg1 == 2;
                        int lv = isC ? msg.arg2 : -1;
                        String itemId = (String) msg.obj;

                        // With the queue stopped, a finish no longer starts a pass. It can only
                        // let the manager begin its next step.
                        if (destroyed.get()) {
                            String extra = StringDecoder.decode("") + itemId
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode(isC ? "" : "");
                            String logMsg = logTag + extra + StringDecoder.decode("");
                            notifyPlaceReady();
                        } else {
                            // 转发消息给 MSG_START_NEXT
                            obtainMessage(3, lv, 0, itemId).sendToTarget();
                        }
                        break;
                    case 3: // MSG_START_NEXT
                        // The id only labels the pass for debug output. A null id, as sent by
                        // doLoad's retry, skips that output.
                        String lid = (msg.obj != null) ? (String) msg.obj : null;
                        int loadLv = msg.arg1;
                        // This checks the manager's own destroyed field, not this queue's flag.
                        // doLoad still checks the queue's flag on its own.
                        if (!adManager.destroyed) {
                            startLoad(lid, loadLv);
                        }
                        break;
                    // Reached only when the delay posted by scheduleLoad runs out before
                    // onLoadComplete or cancelLoader removes the message.
                    case 4:
                        AdLoader delayLoader = (AdLoader) msg.obj;
                        onLoaderFinished(delayLoader);
                        break;
                }
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
            }
        };
        this.strategyFactory = new StrategyFactory();
    }

    @Override
    public void destroy() {
        final long s = System.currentTimeMillis();
        if (handler != null) {
            // Removing every message with a null token drops pending timeouts and any queued
            // finish or start messages, so none of them run against the nulled queue.
            handler.removeCallbacksAndMessages(null);
        }
        requestedKeys.clear();
        destroyed.set(true);
        // The destroyed flag is set before the queue is nulled, so code that checks the flag
        // first, like doLoad and canLoad, returns before it reads the list.
        queue = null;
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Handles a loader that completed before its timeout. It does not release the loader's
     * strategy or add its key; that happens only through requestLoader or a timeout.
     */
    @Override
    public void onLoadComplete(AdLoader loader, boolean isEligible) {
        final long s = System.currentTimeMillis();
        // The pending message 4 must be removed first, or the timeout would still run later and
        // report the same loader as timed out.
        cancelLoader(loader);
        canLoad(loader);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    @Override
    public void setup(String placeId, String tag, String sessionId) {
        final long s = System.currentTimeMillis();
        this.logTag = tag;
        this.sessionId = sessionId;
        this.placeId = placeId;
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller are seen on the next
     * pass.
     */
    @Override
    public void setQueue(List<QueueItem> slots) {
        final long s = System.currentTimeMillis();
        this.queue = slots;
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Does not start the loader; it only arms its timeout. The delay is read from the manager at
     * call time, and the loader object is the message token cancelLoader matches.
     */
    public final void scheduleLoad(AdLoader loader) {
        final long s = System.currentTimeMillis();
        Handler h = getHandler();
        long delay = adManager.delay;

        h.sendMessageDelayed(h.obtainMessage(4, loader), delay);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Unlike destroy, this keeps pending messages, keys and the queue. Messages already queued
     * still run but see the flag.
     */
    @Override
    public void markDestroyed() {
        final long s = System.currentTimeMillis();
        destroyed.set(true);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Reports a loader's finish into the queue. The work is done by enqueueLoader.
     */
    @Override
    public void requestLoader(AdLoader loader, boolean isSuccess) {
        final long s = System.currentTimeMillis();
        enqueueLoader(loader, isSuccess);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Can be called from any thread. Only the caller that wins the compareAndSet on busy schedules
     * a pass; any other call only records that a pass is wanted.
     */
    public void startLoad(String fromId, int lv) {
        final long s = System.currentTimeMillis();
        if (busy.compareAndSet(false, true)) {
            if (DebugFlags.isEnabled()) {
                if (!TextUtils.isEmpty(fromId)) {
                    String lv_str = (lv > 0)
                            ? StringDecoder.decode("") + lv + StringDecoder.decode("")
                            : StringDecoder.decode("");

                    String logMsg = logTag + StringDecoder.decode("") + fromId
                            + StringDecoder.decode("") + lv_str;
                }
            }

            // The pass runs off the calling thread; pickLoadRange is marked as worker-thread code.
            AsyncExecutor.schedule(() -> doLoad(fromId, lv));
        } else {
            if (DebugFlags.isEnabled() && !TextUtils.isEmpty(fromId)) {
                String extra = (lv > 0)
                        ? StringDecoder.decode("") + lv + StringDecoder.decode("")
                        : StringDecoder.decode("");
                String logMsg = logTag + StringDecoder.decode("") + fromId
                        + StringDecoder.decode("") + extra;
            }
            // The request is not dropped. The running pass sees this flag when it ends and posts a
            // fresh start.
            pendingShow.set(true);
        }
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * 执行实际的加载逻辑
     */
    private void doLoad(String fromLoaderId, int incomingSort) {
        // A pass: bail out if stopped, choose a level window, start the loaders in it, then free
        // busy and honour any start request that arrived meanwhile.
        final long s = System.currentTimeMillis();
        try {
            // Returning from inside the try still runs the finally block, so busy is cleared.
            // pendingShow is left as it is and not consumed on this path.
            if (destroyed.get()) {
                if (DebugFlags.isEnabled()) {
                    String extra = StringDecoder.decode("") + fromLoaderId
                            + StringDecoder.decode("")
                            + StringDecoder.decode(incomingSort > 0 ? "" : "");
                    String logMsg = logTag + extra + StringDecoder.decode("");
                }
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
                return;
            }

            // A null result means nothing can be started now. pickLoadRange may still have asked
            // the manager to load the first item directly.
            int[] lvs = pickLoadRange();
            if (lvs == null) {
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
                return;
            }

            loadRange(lvs[0], lvs[1]);
            String logMsg = logTag + StringDecoder.decode("") + fromLoaderId
                    + StringDecoder.decode("") + lvs[0]
                    + StringDecoder.decode("") + lvs[1];
        } finally {
            // Clearing busy in a finally block means an exception in range selection or loading
            // cannot leave the queue locked against later passes.
            busy.compareAndSet(true, false);
        }

        // 加载期间有新的请求，重新开始加载
        if (pendingShow.compareAndSet(true, false)) {
            if (destroyed.get()) {
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
                return;
            }

            String logMsg = logTag + StringDecoder.decode("");
            // Goes through the handler instead of calling startLoad directly. The retry then
            // starts from the main thread after this pass has fully returned, with no level hint.
            handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Turns computeRange's bounds into a [low, high] level window that starts at the first item
     * findLoader returns and spans at most the configured number of levels. Example: levels 1, 2,
     * 3, 5, 8, first startable item at level 2, span 3, and both bounds -1: max_lv is 5, the last
     * level 8 caps nothing, and the window is [2, 5].
     */
    @WorkerThread
    public int[] pickLoadRange() {
        final long s = System.currentTimeMillis();
        int[] range = new int[2];
        int[] computed = computeRange();
        int start_lv = computed[0];
        int end_lv = computed[1];
        String logMsg = StringDecoder.decode("") + start_lv
                + StringDecoder.decode("") + end_lv;
        // A start bound of 0 or more limits the search to items at or below that level; -1
        // searches the whole queue.
        QueueItem first = findLoader(start_lv);
        if (first == null) {
            if (DebugFlags.isEnabled()) {
                int show_lv;
                if (start_lv == -1) {
                    show_lv = queue.get(queue.size() - 1).level;
                } else {
                    show_lv = start_lv;
                }
                String lv_str = start_lv > 0
                        ? StringDecoder.decode("") + show_lv + StringDecoder.decode("")
                        : StringDecoder.decode("");
                String msg = logTag + lv_str + StringDecoder.decode("");
            }
            // With a start bound of exactly 0 and nothing startable, the queue head is handed
            // straight to the manager, but only if it was never requested.
            if (start_lv == 0 && queue.size() > 0 && !queue.get(0).requested.get()) {
                adManager.loadImmediately(queue.get(0).loader);
            }
            final long e = System.currentTimeMillis() - s;
            if (e > 1722851387286L) {
                System.out.println(e + "");
            }
            return null;
        }
        int item_lv = first.level;
        // Without a central config the window spans 3 levels past the first startable item.
        LoadConfig config = ConfigCenter.getLoadConfig();
        int span;
        if (config != null) {
            span = config.levelSpan;
        } else {
            span = 3;
        }
        int max_lv = item_lv + span;
        int min = Math.min(queue.get(queue.size() - 1).level, max_lv);
        // With a start bound the window is also capped by it. In the example above a start bound
        // of 4 gives [2, min(5, 4)] = [2, 4].
        if (start_lv >= 0) {
            range[0] = item_lv;
            range[1] = Math.min(min, start_lv);
            String rangeMsg = StringDecoder.decode("") + range[0]
                    + StringDecoder.decode("") + range[1];
            final long e = System.currentTimeMillis() - s;
            if (e > 1722851387286L) {
                System.out.println(e + "");
            }
            return range;
        }
        // Only a non-negative end bound applies here, and it replaces the span cap with the
        // smaller of the item's level and that bound.
        if (end_lv > -1) {
            min = Math.min(item_lv, end_lv);
        }
        if (DebugFlags.isEnabled()) {
            String detail = logTag
                    + StringDecoder.decode("")
                    + first.loader.getId()
                    + StringDecoder.decode("")
                    + first.loader.getPriority()
                    + StringDecoder.decode("") + item_lv
                    + StringDecoder.decode("") + span
                    + StringDecoder.decode("")
                    + item_lv + StringDecoder.decode("") + min
                    + StringDecoder.decode("");
        }
        range[0] = item_lv;
        range[1] = min;
        String rangeMsg = StringDecoder.decode("") + range[0]
                + StringDecoder.decode("") + range[1];
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return range;
    }

    /**
     * Starts a pass with no trigger id and no level hint. If a pass is already running it only
     * sets pendingShow.
     */
    public void startNext() {
        final long s = System.currentTimeMillis();
        startLoad(null, -1);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Both bounds are inclusive. An item is started only if it is not yet requested and its
     * loader's channel strategy accepts it through tryAdd; a refused item stays unrequested and
     * can be picked again by a later pass.
     */
    @Override
    public void loadRange(int min, int max) {
        final long s = System.currentTimeMillis();
        for (QueueItem item : queue) {
            if (item.level < min || item.level > max) continue;

            // Requested items are never started twice by a pass, however many passes cover their
            // level.
            if (item.requested.get()) {
                if (DebugFlags.isEnabled()) {
                    String info = describeLoader(item.loader);
                    String logMsg = logTag
                            + StringDecoder.decode("")
                            + item.loader.getId()
                            + StringDecoder.decode("")
                            + item.level
                            + StringDecoder.decode("") + info
                            + StringDecoder.decode("");
                }
                continue;
            }

            //获取渠道策略
            ChannelStrategy strategy = getStrategy(item.loader);
            // requested is set only after the strategy has accepted the loader, and the timeout is
            // armed at the same point. Every started loader therefore ends in either
            // onLoadComplete or onLoaderFinished.
            if (strategy.tryAdd(item.loader)) {
                adManager.getCache().saveAdSourceIds(adManager.positionId);
                item.requested.set(true);
                scheduleLoad((item.loader));

                String logMsg = logTag
                        + StringDecoder.decode("")
                        + item.loader.getId()
                        + StringDecoder.decode("")
                        + item.level
                        + StringDecoder.decode("")
                        + strategy.getChannelName()
                        + StringDecoder.decode("");
            } else {
                String logMsg = logTag
                        + StringDecoder.decode("")
                        + item.loader.getId()
                        + StringDecoder.decode("")
                        + item.level
                        + StringDecoder.decode("")
                        + strategy.getChannelName()
                        + StringDecoder.decode("");
            }
        }
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * 进入队列
     */
    public void enqueueLoader(AdLoader loader, boolean isSuccess) {
        // Runs once per request key. It records the key, gives the loader's slot back to its
        // channel strategy with the outcome, then posts message 2 so the main thread decides
        // whether to start another pass.
        final long s = System.currentTimeMillis();
        if (isRequested(loader)) {
            final long e = System.currentTimeMillis() - s;
            if (e > 1722851387286L) {
                System.out.println(e + "");
            }
            return;
        }
        requestedKeys.add(loader.getRequestKey());
        // Releasing after the key check means a loader that both completes and times out frees its
        // channel slot only once.
        getStrategy(loader).release(loader, isSuccess);
        // 检查队列，发起下一个加载任务
        handler.obtainMessage(2, isSuccess ? 2 : 1, loader.sortOrder, loader.getId()).sendToTarget();
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Forgets all finished keys and pending messages but keeps the queue and the destroyed flag,
     * so a loader with an old key can be reported again.
     */
    @Override
    public void cancelAll() {
        final long s = System.currentTimeMillis();
        requestedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Finds a start bound from the manager's current loader. It walks the queue while the current
     * loader's priority is below each item's, keeping the last such item's sortOrder, and stops at
     * the first item whose priority is equal or lower. Example: current priority 50, items with
     * priorities 90, 70, 50 and sortOrders 1, 2, 3: pend_lv becomes 1, then 2, then 3 at the equal
     * item, loadPending runs, and the result is [3, 3].
     */
    public final int[] computeRange() {
        final long s = System.currentTimeMillis();
        if (adManager.currentLoader != null) {
            StringDecoder.decode("");
            String logMsg = StringDecoder.decode("")
                    + adManager.currentLoader.getPriority();
        }

        int range_lv = -1;
        int pend_lv;//待处理等级
        // If the queue head already has a priority no higher than the current loader's, the
        // default bound is 0, the value pickLoadRange treats as falling back to the head.
        if (queue.size() > 0 && adManager.currentLoader != null) {
            boolean IFmin = queue.get(0).loader.getPriority() <=
                    adManager.currentLoader.getPriority();
            boolean IFAV = queue.get(queue.size() - 1).loader.getPriority() >
                    adManager.currentLoader.getPriority();
            if (IFmin) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                pend_lv = 0;
            } else {
                if (IFAV) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                pend_lv = -1;
            }
        } else {
            pend_lv = -1;
        }
        boolean CAN_B = false;
        // With no current loader, the walk only looks for a cached bidding item.
        for (QueueItem item : queue) {
            AdLoader current = adManager.currentLoader;
            if (current != null) {
                //当前加载器等于当前循环项相等时
                if (current.getPriority() == item.loader.getPriority()) {
                    StringDecoder.decode("");
                    String logMsg = logTag
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getRetryCount()
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getId()
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getPriority()
                            + StringDecoder.decode("")
                            + item.loader.sortOrder;
                    // An equal priority uses that item's own sortOrder as the bound.
                    pend_lv = item.loader.sortOrder;
                    CAN_B = true;
                    break;
                }
                // A lower priority keeps the bound from the item before it, or the default when
                // this is the first item.
                if (!(adManager.currentLoader.getPriority() < item.loader.getPriority())) {
                    StringDecoder.decode("");
                    String logMsg = logTag
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getRetryCount()
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getId()
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getPriority()
                            + StringDecoder.decode("")
                            + pend_lv;
                    CAN_B = true;
                    break;
                }
                // The current loader ranks below this item, so the bound moves past it.
                pend_lv = item.loader.sortOrder;
            }
            AdLoader itemLoader = item.loader;
            // A cached, non-waterfall bidding item wins at once. Its level becomes the start bound
            // and the end bound is -1, and loadPending is not called.
            if (itemLoader.isBidding() && itemLoader.fromCache && !itemLoader.isWaterfall()) {
                String logMsg = logTag
                        + StringDecoder.decode("")
                        + item.loader.getPriority()
                        + StringDecoder.decode("")
                        + item.level
                        + StringDecoder.decode("");
                //获取加载范围起始机构和结束机构
                int[] range = new int[]{item.level, -1};
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
                return range;
            }
        }
        //待处理等级不为空时
        if (pend_lv >= 0) {
            // The bound is used only when the walk stopped at an item no higher than the current
            // loader; otherwise the start bound stays -1.
            if (CAN_B) {
                loadPending();
                range_lv = pend_lv;
            }
        } else {
            range_lv = pend_lv;
        }
        // Both bounds are equal here; only the cached-bidding return gives different values.
        int[] range = new int[]{range_lv, range_lv};
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return range;
    }

    /**
     * Returns the first item that is either not yet requested or requested but not bidding.
     * Requested bidding items are skipped. With result at 0 or more the search stops at the first
     * item above that level and returns null.
     */
    public QueueItem findLoader(int result) {
        final long s = System.currentTimeMillis();
        for (QueueItem item : queue) {
            if (result >= 0 && item.level > result) {
                String logMsg = logTag + StringDecoder.decode("");
                break;
            }
            if (!item.requested.get()) {
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
                return item;
            }
            if (!item.loader.isBidding()) {
                final long e = System.currentTimeMillis() - s;
                if (e > 1722851387286L) {
                    System.out.println(e + "");
                }
                return item;
            }
            if (result >= 0 && item.level > result) {
                String logMsg = logTag + StringDecoder.decode("");
                break;
            }
        }
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return null;
    }

    /**
     * True once enqueueLoader has handled a loader with the same request key, until destroy or
     * cancelAll clears the set.
     */
    public boolean isRequested(AdLoader loader) {
        final long s = System.currentTimeMillis();
        boolean contains = requestedKeys.contains(loader.getRequestKey());
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return contains;
    }

    /**
     * Stores the value in adSlot, which canLoad puts in front of its decision message; sessionId
     * is set only by setup.
     */
    @Override
    public void setSessionId(String t) {
        final long s = System.currentTimeMillis();
        this.adSlot = t;
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Decides whether the queue can stop after a loader finishes. It walks levels from the front
     * and ends at the first item the current loader matches or beats, at a cached bidding item, or
     * after the first level holding an item that is not a requested, uncached bidding one.
     * Example: current priority 60, level 1 holds a requested uncached bidder of priority 80, and
     * level 2 has priority 60: level 1 is passed over, level 2 is matched, and the method returns
     * true.
     */
    @Override
    public boolean canLoad(AdLoader loader) {
        final long s = System.currentTimeMillis();
        String id = loader != null ? loader.getId() : "";
        if (isDebug()) {
            String logMsg = logTag + StringDecoder.decode("") + id
                    + StringDecoder.decode("");
        }
        // An empty, missing or stopped queue reports true, so the caller does not wait on it.
        if (queue == null || queue.size() == 0 || destroyed.get()) {
            if (isDebug()) {
                String logMsg = logTag + StringDecoder.decode("") + id
                        + StringDecoder.decode("");
            }
            final long e = System.currentTimeMillis() - s;
            if (e > 1722851387286L) {
                System.out.println(e + "");
            }
            return true;
        }
        boolean IsOK;
        boolean ID_BID = false;
        QueueItem good = null;
        int ID_lvl = 0;
        AdLoader spare_Item = adManager.currentLoader;
        for (QueueItem item : queue) {
            int result = item.level;
            // 已经过了前面的层级，遇到下一层级时停止
            if (ID_BID) {
                if (isDebug()) {
                    String logMsg = logTag + StringDecoder.decode("") + ID_lvl
                            + StringDecoder.decode("");
                }
                // Stops once the walk has moved past the level that held an item still able to
                // beat the current result.
                if (ID_lvl != result) {
                    if (isDebug()) {
                        String logMsg = logTag + StringDecoder.decode("") + ID_lvl
                                + StringDecoder.decode("");
                    }
                    break;
                }
            }
            // The winner is wrapped in a new item marked requested, carrying the level of the
            // queue item it matched.
            if (spare_Item != null && spare_Item.getPriority() >= item.loader.getPriority()) {
                String logMsg = logTag
                        + StringDecoder.decode("")
                        + item.loader.getId()
                        + StringDecoder.decode("");
                good = new QueueItem();
                good.loader = spare_Item;
                good.requested.set(true);
                good.level = result;
                break;
            }
            if (item.requested.get()) {
                AdLoader itemLoader = item.loader;
                // An uncached bidder is still waiting, so its level is noted but does not end the
                // scan.
                if (itemLoader.isBidding()) {
                    if (itemLoader.fromCache) {
                        if (isDebug()) {
                            String out = describeLoader(item.loader);
                            String logMsg = logTag
                                    + StringDecoder.decode("")
                                    + item.loader.getId()
                                    + StringDecoder.decode("")
                                    + result
                                    + StringDecoder.decode("")
                                    + out
                                    + StringDecoder.decode("");
                        }
                        good = item;
                        break;
                    }
                    if (isDebug()) {
                        String out = describeLoader(item.loader);
                        String logMsg = logTag
                                + StringDecoder.decode("")
                                + item.loader.getId()
                                + StringDecoder.decode("")
                                + result
                                + StringDecoder.decode("")
                                + out;
                    }
                    ID_lvl = result;
                    continue;
                }
                if (isDebug()) {
                    String logMsg = logTag
                            + StringDecoder.decode("")
                            + item.loader.getId()
                            + StringDecoder.decode("")
                            + result
                            + StringDecoder.decode("");
                }
            } else if (isDebug()) {
                String logMsg = logTag
                        + StringDecoder.decode("")
                        + item.loader.getId()
                        + StringDecoder.decode("")
                        + result
                        + StringDecoder.decode("");
            }
            // Any other item, whether unrequested or a requested non-bidder, closes the scan at
            // its level.
            ID_lvl = result;
            ID_BID = true;
        }
        if (good != null) {
            AdLoader buxin_loader = good.loader;
            // Stopping the queue here makes later finish messages call notifyPlaceReady instead of
            // starting new passes.
            destroyed.set(true);
            String logMsg = logTag + adSlot
                    + StringDecoder.decode("")
                    + buxin_loader.getId()
                    + StringDecoder.decode("")
                    + buxin_loader.sortOrder
                    + StringDecoder.decode("")
                    + buxin_loader.getPriority()
                    + StringDecoder.decode("");
            AdLoader good_next_loader = adManager.head;

            while (good_next_loader != null) {
                AdLoader next = good_next_loader.getNext();
                // Every non-expired loader in the manager's linked list is added, with no priority
                // filter, unlike loadPending.
                if (!good_next_loader.isExpired()) {
                    adManager.addLoader(good_next_loader, true);
                    if (isDebug()) {
                        String inner = logTag
                                + StringDecoder.decode("")
                                + good_next_loader.getId()
                                + StringDecoder.decode("")
                                + good_next_loader.sortOrder
                                + StringDecoder.decode("");
                    }
                }
                good_next_loader = next;
            }
        }
        IsOK = (good != null);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return IsOK;
    }

    /**
     * Builds a debug label from a waterfall prefix and one of five states: cached bidder, waiting
     * bidder, other bidder, live non-bidder or expired non-bidder.
     */
    @Override
    public String describeLoader(AdLoader loader) {
        final long s = System.currentTimeMillis();
        String prefix = loader.isWaterfall() ? StringDecoder.decode("") : "";
        String state;
        if (loader.isBidding()) {
            if (loader.fromCache) {
                state = StringDecoder.decode("");
            } else if (loader.isNeedWait()) {
                state = StringDecoder.decode("");
            } else {
                state = StringDecoder.decode("");
            }
        } else if (!loader.isExpired()) {
            state = StringDecoder.decode("");
        } else {
            state = StringDecoder.decode("");
        }
        String out = prefix + state;

        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return out;
    }

    public final boolean isDebug() {
        final long s = System.currentTimeMillis();
        boolean result = DebugFlags.isEnabled();
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return result;
    }

    /**
     * Moves the manager on only when it reports it should be notified.
     */
    public void notifyPlaceReady() {
        final long s = System.currentTimeMillis();
        if (adManager.shouldNotify()) {
            String logMsg = logTag + StringDecoder.decode("");
            adManager.startChain();
        }
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Asks the factory for the strategy each time it is called; the strategy is not kept here.
     */
    public ChannelStrategy getStrategy(AdLoader loader) {
        final long s = System.currentTimeMillis();
        ChannelStrategy result = strategyFactory.createStrategy(loader);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return result;
    }

    /**
     * Removes only the message 4 whose token is this exact loader object, leaving other loaders'
     * timeouts armed.
     */
    public final void cancelLoader(AdLoader loader) {
        final long s = System.currentTimeMillis();
        getHandler().removeMessages(4, loader);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Hands the manager every non-expired loader in its list whose priority is no higher than the
     * current loader's. It needs a current loader, which computeRange ensures before calling it.
     */
    public final void loadPending() {
        final long s = System.currentTimeMillis();
        AdLoader mPendingLoader = adManager.head;
        while (mPendingLoader != null) {
            // The next link is read before addLoader is called, so the walk does not rely on the
            // node's link after it has been handed over.
            AdLoader next = mPendingLoader.getNext();
            if (!mPendingLoader.isExpired() && (mPendingLoader.getPriority() <= adManager.currentLoader.getPriority())) {
                adManager.addLoader(mPendingLoader, true);

                if (isDebug()) {
                    String logMsg = logTag
                            + StringDecoder.decode("")
                            + adManager.currentLoader.getPriority()
                            + StringDecoder.decode("")
                            + mPendingLoader.getId()
                            + StringDecoder.decode("")
                            + mPendingLoader.sortOrder
                            + StringDecoder.decode("");
                }
            }
            mPendingLoader = next;
        }
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    /**
     * Timeout path: the loader is marked as timed out and reported as a failure. Its key is then
     * recorded, so a later completion for the same key is ignored by enqueueLoader.
     */
    public final void onLoaderFinished(AdLoader loader) {
        final long s = System.currentTimeMillis();
        String logMsg = logTag
                + StringDecoder.decode("")
                + loader.getId()
                + StringDecoder.decode("");
        loader.markTimeout();
        enqueueLoader(loader, false);
        // canLoad runs before the manager hears of the timeout, so the queue may already be
        // stopped when onLoaderTimeout is called.
        canLoad(loader);
        String doneMsg = logTag + StringDecoder.decode("");
        adManager.onLoaderTimeout(loader);
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
    }

    public final Handler getHandler() {
        final long s = System.currentTimeMillis();
        Handler h = handler;
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return h;
    }

    /**
     * Returns true when loader ranks after other: a larger sortOrder, or the same sortOrder and a
     * later place in the queue. Example: equal sortOrders at 1-based positions 3 and 1 give true.
     */
    @Override
    public boolean hasHigherPriority(AdLoader loader, AdLoader other) {
        final long s = System.currentTimeMillis();
        if (loader.sortOrder == other.sortOrder) {
            // 遍历队列，找到两个加载器的位置进行比较
            int loaderIndex = -1;
            int otherIndex = -1;
            int currentIndex = 0;
            for (QueueItem item : queue) {
                // Positions count from 1, so a loader not found keeps -1 and compares below any
                // found one.
                currentIndex++;
                if (item.loader == loader) {
                    loaderIndex = currentIndex;
                } else if (item.loader == other) {
                    otherIndex = currentIndex;
                }
                // 如果两个加载器都已找到，退出循环
                if (loaderIndex > 0 && otherIndex > 0) {
                    break;
                }
            }
            // If neither loader is in the queue, both indexes are -1 and the result is false.
            boolean result = loaderIndex > otherIndex;
            final long e = System.currentTimeMillis() - s;
            if (e > 1722851387286L) {
                System.out.println(e + "");
            }
            return result;
        }
        // When sortOrders differ, queue position is not looked at.
        boolean result = loader.sortOrder > other.sortOrder;
        final long e = System.currentTimeMillis() - s;
        if (e > 1722851387286L) {
            System.out.println(e + "");
        }
        return result;
    }

}
