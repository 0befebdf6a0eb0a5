/*
 * Coordinates ad load callbacks with a retry timer whose ticks refresh an AdCacheManager.
 * Callbacks registered before activate() are queued as ObserverEntry records and replayed by
 * flushObservers. Callbacks registered after it join pendingCallbacks when the config's high-price
 * recycle status is 1, and each one posts a start StateChangeEvent through AdControllerHolder.
 * checkStartEvent receives these events on the main thread and resumes or starts the timer.
 * onSlotsChanged marks each slot shown and fans its data out to every pending callback through
 * dispatchLoad. The static flags and lists are shared by every instance of the class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyridor.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.cyridor.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps track of ad load callbacks and drives a retry timer while callbacks are registered.
 */
public class AdMonitorManager implements ScreenStateListener, AdSlotListener {
    /**
     * Built with this manager; each retry tick reaches it through getBinder and calls refresh on
     * it.
     */
    public final AdCacheManager binder = new AdCacheManager(this);
    /**
     * Static, so every instance shares it, and it is an unsynchronized ArrayList. add does not
     * check for duplicates, so a callback registered twice gets two onLoad calls per dispatch,
     * while remove drops only its first occurrence.
     */
    public static final List<AdLoadCallback3> pendingCallbacks = new ArrayList<>();
    /**
     * Set true only in activate(), and nothing shown resets it, not even deactivate(). While
     * false, registerCallback queues callbacks instead of registering them.
     */
    public volatile static boolean initialized = false;
    /**
     * Set true by any registerCallback made after activation, and never set false in this class;
     * checkStartEvent needs it, together with initialized, before it resumes the timer.
     */
    public volatile static boolean foreground = false;
    /**
     * Holds registrations made before activation; attachObserver and detachObserver change it
     * while holding the class lock.
     */
    public static List<ObserverEntry> observers = new ArrayList<>();

    // Counts down 60 seconds, ticking once per second
    public final RetryTimer retryTimer = new RetryTimer(60000L, 1000L) {
        // Runs once per retry round of the timer; Integer.MAX_VALUE is logged with separate text
        // instead of the number.
        @Override
        public void onRetry(int count) {
            Long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String log = StringDecoder.decode("")
                    + (count == Integer.MAX_VALUE ? StringDecoder.decode("") : count)
                    + StringDecoder.decode("")
                    + Thread.currentThread().getName();
            // The refresh is handed to AsyncExecutor instead of running inline inside the timer
            // callback.
            AsyncExecutor.execute(AdMonitorManager.getBinder(AdMonitorManager.this)::refresh);
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
        }

        // Only builds a log line; count / 1000L uses integer division, so 45500 becomes 45.
        @Override
        public void onTick(long count) {
            Long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + count / 1000L + StringDecoder.decode("");
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
        }
    };

    /**
     * Delivered only to managers registered on the AdControllerHolder bus, which happens in
     * activate(); true means start and false means stop.
     */
    public static void postStateChange(boolean init) {
        Long startTime = System.currentTimeMillis();
        AdControllerHolder.getInstance().post(new StateChangeEvent(init));
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Matches on identity (==) of both owner and callback, so a null owner matches only entries
     * with a null owner. Only the first match is changed, and it stays in the list: it is marked
     * handled, so flushObservers skips it, and its references are cleared.
     */
    public static synchronized void detachObserver(@Nullable LifecycleOwner owner,
                                                   @NonNull AdLoadCallback3 callback) {
        Long startTime = System.currentTimeMillis();
        for (ObserverEntry observer : observers) {
            if (ObserverEntry.getOwner(observer) == owner &&
                    ObserverEntry.getCallback(observer) == callback) {
                ObserverEntry.setHandled(observer,true);
                ObserverEntry.clearEntry(observer);
                break;
            }
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Static accessor the anonymous timer uses to reach this instance's binder.
     */
    public static AdCacheManager getBinder(AdMonitorManager manager) {
        Long startTime = System.currentTimeMillis();
        AdCacheManager result = manager.binder;
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
        return result;
    }

    /**
     * Walks the live pendingCallbacks list on the caller's thread and submits one task per
     * callback with the same three values; with no callbacks nothing is dispatched.
     */
    public static void dispatchLoad(final int typeCount, final double maxPrice, final long timeRemain) {
        Long startTime = System.currentTimeMillis();
        if (pendingCallbacks.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            for (final AdLoadCallback3 callback:pendingCallbacks) {
                // Each callback gets its own task, and the loop variable and arguments are final
                // so the lambda can capture them.
                AsyncExecutor.submit(() -> {
                    Long startTime2 = System.currentTimeMillis();
                    callback.onLoad(typeCount,maxPrice,timeRemain);
                    Long endTime = System.currentTimeMillis();
                    Long res = endTime - startTime2;
                    if (res > 1722851387228L) System.out.println("" + res);
                });
            }
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Remembers a callback registered before initialization so it can be registered later.
     * @param owner
     * @param callback
     */
    public static void attachObserver(@Nullable LifecycleOwner owner, @NonNull AdLoadCallback3 callback) {
        // Only the list change needs the class lock; the lifecycle hook below runs outside it.
        Long startTime = System.currentTimeMillis();
        synchronized (AdMonitorManager.class) {
            observers.add(new ObserverEntry(owner,callback));
        }
        // A null owner gets no lifecycle hook, so its entry leaves the list only through
        // detachObserver or flushObservers.
        if (owner != null) {
            owner.getLifecycle().addObserver(MonitorObserver.createPendingObserver(owner,callback));
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }


    /**
     * Reloads the config on every call. The result is true only when the config and its
     * reqFreqConfig are both present and highPriceUnshowRecycleStatus is exactly 1, so a value of
     * 0 or 2, or a missing config, gives false.
     */
    public static boolean isFeatureEnabled() {
        Long startTime = System.currentTimeMillis();
        boolean result = false;
        AdConfig config = AdPositionCache.loadTypeCounts();
        if (config == null) {
            result = false;
        }else{
            AdConfig.AdReqFreqConfig freq = config.reqFreqConfig;
            if (freq == null) {
                result = false;
            }else{
                result = freq.highPriceUnshowRecycleStatus==1;
            }
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
        return result;
    }

    /**
     * Before activation this only queues the callback and returns. After activation foreground is
     * set first, so it becomes true even when the feature check below then rejects the callback.
     */
    public static void registerCallback(@Nullable LifecycleOwner owner, @NonNull AdLoadCallback3 callback) {
        Long startTime = System.currentTimeMillis();
        if (initialized == false) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            attachObserver(owner,callback);
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387228L) System.out.println("" + res);
            return;
        }else{
            foreground = true;
        }

        if (isFeatureEnabled() == false) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387228L) System.out.println("" + res);
            return;
        }

        // Added without a duplicate check; it stays until unregisterCallback removes it.
        pendingCallbacks.add(callback);
        StringDecoder.decode("");
        String log = StringDecoder.decode("") + callback;
        // With an owner, the callback is also tied to that owner's lifecycle through
        // MonitorObserver; with none, only an explicit unregisterCallback removes it.
        if (owner != null) {
            owner.getLifecycle().addObserver(MonitorObserver.createObserver(callback));
        }else{
            StringDecoder.decode("");
            String log1 = StringDecoder.decode("") + callback;
        }
        // Every successful registration posts a start event, not only the first one.
        postStateChange(true);

        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Removes a callback; posts a stop event once no callbacks are left.
     * @param callback
     */
    public static void unregisterCallback(@NonNull final AdLoadCallback3 callback) {
        // Posts a stop event whenever the list ends up empty, including when the callback was
        // never in it and the list was already empty.
        Long startTime = System.currentTimeMillis();
        pendingCallbacks.remove(callback);
        if (pendingCallbacks.size() == 0) {
            postStateChange(false);
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * A start event resumes the timer only when both initialized and foreground are true, and
     * otherwise does nothing more. A stop event goes to requestStart, which calls start() on the
     * timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(final StateChangeEvent event) {
        Long startTime = System.currentTimeMillis();
        if (event.isStart()) {
            if (initialized&&foreground) {
                retryTimer.resume();
            }else
            if (initialized == false) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }else{
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }else{
            this.requestStart();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Long endTime1 = System.currentTimeMillis();
        Long res1 = endTime1 - startTime;
        if (res1 > 1722851387228L) System.out.println("" + res1);
    }

    /**
     * open is true when the config's highPriceBackendNotify is 1, and then screen changes are
     * ignored. Otherwise an interactive screen goes to tryStart and a non-interactive one goes to
     * requestStart.
     */
    @Override
    public void onScreenStateChanged(boolean interactive) {
        Long startTime = System.currentTimeMillis();
        AdConfig config = AdPositionCache.loadTypeCounts();
        boolean open = config != null&&config.reqFreqConfig != null&& (
                config.reqFreqConfig.highPriceBackendNotify == 1
        );
        StringDecoder.decode("");
        String log = StringDecoder.decode("")
                + interactive
                + StringDecoder.decode("")
                + open;
        if (!open) {
            if (interactive) {
                this.tryStart();
            }else{
                this.requestStart();
            }
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Uses start() on the timer, whereas checkStartEvent's start branch uses resume().
     */
    public void requestStart() {
        Long startTime = System.currentTimeMillis();
        retryTimer.start();
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Checks the feature flag here, and fireStart checks it again, so the config is loaded twice
     * on this path.
     */
    public void tryStart() {
        Long startTime = System.currentTimeMillis();
        boolean launch = isFeatureEnabled();
        if (launch) {
            fireStart();
        }else{
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Calls checkStartEvent directly on the current thread instead of posting to the bus, so it
     * does not depend on this instance being registered there.
     */
    public void fireStart() {
        Long startTime = System.currentTimeMillis();
        boolean launch = isFeatureEnabled();
        if (launch) {
            checkStartEvent(new StateChangeEvent(true));
        }else{
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * initialized is set before flushObservers so that replayed registerCallback calls take the
     * registration path. Otherwise they would append to observers while it is being iterated. The
     * bus registration also comes first, so the start events those replays post reach this
     * instance.
     */
    public void activate() {
        Long startTime = System.currentTimeMillis();
        initialized = true;
        ProcessLifecycleObserver.getInstance().addListener(this);
        AdControllerHolder.getInstance().register(this);
        flushObservers();
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    // Registers the callbacks that were queued before initialization
    public final synchronized void flushObservers(){
        Long startTime = System.currentTimeMillis();
        // Replay happens once: the list is cleared after the loop, and entries marked handled by
        // detachObserver are skipped.
        if (observers.size() != 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            for (ObserverEntry observer:observers) {
                if (ObserverEntry.isHandled(observer) == false) {
                    // With initialized already true, registerCallback never appends to observers,
                    // so the loop does not change the list it walks.
                    registerCallback(ObserverEntry.getOwner(observer),ObserverEntry.getCallback(observer));
                }
            }
            observers.clear();
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Undoes only the two registrations made in activate(). initialized, pendingCallbacks and the
     * timer are left as they are.
     */
    public void deactivate() {
        Long startTime = System.currentTimeMillis();
        ProcessLifecycleObserver.getInstance().removeListener(this);
        AdControllerHolder.getInstance().unregister(this);
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * An empty map returns at once. Otherwise every slot is handled, whether or not it was already
     * marked shown.
     */
    @Override
    public void onSlotsChanged(final HashMap<Integer, AdLoaderEntry> slots) {
        Long startTime = System.currentTimeMillis();
        if (slots.size() == 0) {
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
            return;
        }
        Iterator<Map.Entry<Integer, AdLoaderEntry>> iterator = slots.entrySet().iterator();
        // Mark each entry as shown, notify callbacks and report it
        while (iterator.hasNext()) {
            Map.Entry<Integer, AdLoaderEntry> entry = iterator.next();
            AdLoaderEntry loaderEntry = entry.getValue();
            loaderEntry.setShown(true);
            StringDecoder.decode("");
            String log = StringDecoder.decode("")
                    + (loaderEntry.loader).getTypeCount()
                    + StringDecoder.decode("")
                    + (loaderEntry.loader).getLabel()
                    + StringDecoder.decode("")
                    + (loaderEntry.loader).getMaxPrice();
            // Runs once per slot, so a map of 3 slots with 2 pending callbacks submits 6 onLoad
            // tasks.
            AdMonitorManager.dispatchLoad(loaderEntry.loader.getTypeCount(), loaderEntry.loader.getMaxPrice(),loaderEntry.getRemainingMillis());
            // Reports each slot's statistics bean, even when no callback is pending.
            ReportJsonBuilder.reportEvent((loaderEntry.loader).getStatisticsAdBean());
        }
        Long endTime = System.currentTimeMillis();
        Long res = endTime - startTime;
        if (res > 1722851387228L) System.out.println("" + res);
    }

    /**
     * Records one deferred registration. handled starts false and is set only by detachObserver.
     */
    public static final class ObserverEntry {
        public LifecycleOwner owner;
        public AdLoadCallback3 callback;
        public boolean handled;

        public ObserverEntry( LifecycleOwner owner, AdLoadCallback3 callback){
            this.owner = owner;
            this.callback = callback;
        }

        public static LifecycleOwner getOwner(ObserverEntry observer) {
            Long startTime = System.currentTimeMillis();
            LifecycleOwner result = observer.owner;
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
            return result;
        }

        /**
         * Calls clear(), which drops the entry's references to its owner and callback.
         */
        public static void clearEntry(ObserverEntry observer) {
            Long startTime = System.currentTimeMillis();
            observer.clear();
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
        }

        public static boolean isHandled(ObserverEntry observer) {
            Long startTime = System.currentTimeMillis();
            boolean result = observer.handled;
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
            return result;
        }

        /**
         * Returns the value just assigned, not the previous one.
         */
        public static boolean setHandled(ObserverEntry observer,boolean handled){
            Long startTime = System.currentTimeMillis();
            boolean result = observer.handled = handled;
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
            return result;
        }

        public static AdLoadCallback3 getCallback(ObserverEntry observer) {
            Long startTime = System.currentTimeMillis();
            AdLoadCallback3 result = observer.callback;
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
            return result;
        }

        public final void clear(){
            Long startTime = System.currentTimeMillis();
            this.owner = null;
            this.callback = null;
            Long endTime = System.currentTimeMillis();
            Long res = endTime - startTime;
            if (res > 1722851387227L) System.out.println("" + res);
        }
    }
}
