/*
 * Runs one group of a position's ad loaders. A loader's result enters through onLoaderLoaded or
 * requestLoad into handleAdResult, which either shows the first reachable async loader at once or
 * keeps the highest-priced one in currentLoader; startChain then decides whether to ask the
 * handler for a slot. onStart filters the head chain against maxPriceLoader and arms retryLoad on
 * mainHandler; when nothing is left, dispatch passes control to the parent's onStart or, at the
 * root, to loadAd, which reports loaded or failed. Once addObserver has attached an observer, most
 * entry points only send a LinkConfig to the observers instead of running the chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * One group of a position's loaders: {@link AdLoaderChain}'s load steps for the group's loaders, and
 * {@link CascadeAdLoader}'s show steps; when none of them loads, the next group (its parent) takes over.
 */
public abstract class AdPreloader extends CascadeAdLoader {

    /**
     * Holds the queue's first and current loaders: sortLoaders fills it, onStart points current at
     * head, and getAdState returns a parent's state in its place when the parent has a first
     * loader.
     */
    public final AdQueueState adState = new AdQueueState();
    /**
     * Set once a loader is handed to notifyLoaderReady, or once loadAd has run at the root; while
     * true, handleAdResult and checkLoaded no longer show a loader at once.
     */
    public boolean displayed;
    /**
     * The best result seen so far; checkLoaded shows it if it is reachable and nothing has been
     * displayed yet.
     */
    public AdLoader currentLoader;
    /**
     * Tied to the main looper, so the retryLoad posted by scheduleRetry runs on the main thread;
     * removeCallbacksAndMessages(null) drops every pending post on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until addObserver creates it; hasObservers checks for null before counting.
     */
    public AdObservable observable;
    /**
     * -1 means no price yet; onStart sets it, and dispatch only passes it to observers when it is
     * zero or more.
     */
    public double bestPrice = -1.0;
    public volatile boolean loading = false;
    /** How long the group's load queue waits for one loader before it counts as failed. */
    public long delay = AdLoader.DEFAULT_TIMEOUT_MILLIS;
    /**
     * Static, so every group shares one instance through getCache.
     */
    private static final AdPositionCache CACHE = new AdPositionCache();
    public AdPreloader(AdSlot4 adSlot) {

        super(adSlot);
    }

    /**
     * Hook that checkLoaded calls just before clearing the loaders; the body here does only
     * timing, so a subclass can override it to reset its own state.
     */
    public void onReset() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    /**
     * Hook called at the end of notifyLoaderReady and of loadAd; a subclass can override it.
     */
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        // True only when an observable exists and has at least one observer; this is the test that
        // switches every entry point into observer mode.
        boolean result = observable != null && observable.countObservers() > 0;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return result;
    }

    public void notifyLoaderReady(AdLoader loader) {

        // With observers, the LinkConfig carries this group as its callback so the observer can
        // reach back into it; without observers, the head loader is cancelled, passed to tryLoad,
        // and reportLoaded is handed to AsyncExecutor rather than called directly.
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            LinkConfig link = new LinkConfig(StringDecoder.decode(""));
            link.callback = this;
            observable.notifyObservers(link);
        } else {
            // peekHead can return null: cancel is guarded, but tryLoad still receives the null,
            // just as loadAd passes null to it.
            AdLoader child = peekHead();
            if(child != null){
                child.cancel();
            }
            tryLoad(child);
            String message = logTag + StringDecoder.decode("");
            AsyncExecutor.post(() -> reportLoaded());
            if (handler != null) {

                // The handler is told about the session only when it exists.
                handler.notifySession(sessionId);
            }
        }
        onFinish();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    //判断ad优先的规则
    public boolean isHigherPriority(AdLoader child1,AdLoader child2){

        // Strictly greater price wins, so a tie keeps the loader already held: prices 2.0 against
        // 2.0 give false, 2.5 against 2.0 give true.
        long startTime = System.currentTimeMillis();
        boolean result = child1.getPrice()>child2.getPrice()?true:false;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return result;
    }

    public void loadAd() {

        // End of the chain at the root. loaded is set when tryLoad succeeds, and a head loader
        // forces it to true as well; a head loader posts notifyAdLoaded, while an empty queue
        // posts reportFailure.
        long startTime = System.currentTimeMillis();
        if(hasObservers()){
            LinkConfig link = new LinkConfig(StringDecoder.decode(""));
            observable.notifyObservers(link);
        }else {
            if (tryLoad(null)) {
                loaded = true;
            }
            AdLoader child = peekHead();
            if (child != null) {

                // paused and loaded are both set before the notification is posted, so the state
                // is in place by the time the callback runs.
                paused = true;
                loaded = true;
                String message = logTag + StringDecoder.decode("");
                AsyncExecutor.post(() -> notifyAdLoaded(child));
            } else {
                String message = logTag + StringDecoder.decode("");
                AsyncExecutor.post(() -> reportFailure());
            }
            if (handler != null) {
                handler.notifySession(sessionId);
            }
        }
        onFinish();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    /**
     * Decides whether to ask the handler for a slot. An idle group asks only at the root. A group
     * that is not idle, whose chain is valid and has nothing loaded yet, also asks only at the
     * root. After retryLoad has set ended, a group with a head loader asks even with a parent, and
     * the root always asks. Otherwise a valid chain asks; an invalid one does nothing.
     */
    @Override
    public void startChain() {

        long startTime = System.currentTimeMillis();
        if(hasObservers()){
            LinkConfig link = new LinkConfig(StringDecoder.decode(""));
            observable.notifyObservers(link);
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        if(isIdle()){
            if (parent == null) {
                getHandler().requestSlot(slotId);
            }
        }else {
            if (isChainValid() && !loaded) {
                if (parent == null) {
                    getHandler().requestSlot(slotId);
                }
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return;
            }
            // ended is set by retryLoad, so these cases apply only after the delayed retry has
            // run.
            if (ended) {
                if (peekHead() != null) {

                    getHandler().requestSlot(slotId);
                    long endTime = System.currentTimeMillis();
                    long time = endTime - startTime;
                    if(time > 1722851387261L){
                        System.out.println(time + "");
                    }
                    return;
                }
                if (parent == null) {
                    getHandler().requestSlot(slotId);
                    long endTime = System.currentTimeMillis();
                    long time = endTime - startTime;
                    if(time > 1722851387261L){
                        System.out.println(time + "");
                    }
                    return;
                }
            }
            // Reached when the chain is valid but already loaded, or when ended holds yet neither
            // case above returned.
            if (isChainValid()) {

                getHandler().requestSlot(slotId);
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    public void scheduleRetry() {

        long startTime = System.currentTimeMillis();
        // Posts retryLoad to run after timestamp milliseconds; onStart arms it, and showing a
        // loader or destroy removes it first.
        mainHandler.postDelayed(() -> {

            retryLoad();
        }, timestamp);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    public void handleAdResult(AdLoader child) {

        // An empty queue with a loader already displayed takes the first branch: only an async
        // loader that has not finished is queued and dispatched, and anything else is dropped.
        long startTime = System.currentTimeMillis();
        if (isEmpty() && displayed) {
            String message = logTag + StringDecoder.decode("");

            if (child.async && !child.isFinished()) {
                enqueue(child);
                dispatch(sessionId, child);
                if (isSlotAvailable()){

                    handler.notifySession(sessionId);
                }
            }
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        // The queue state is re-sorted before the result is logged, so adState reflects this
        // result as well.
        sortLoaders();
        log.append(StringDecoder.decode(""));
        log.append(child.getName());
        log.append(StringDecoder.decode(""));
        log.append(child.getPrice());
        log.append(StringDecoder.decode(""));
        // An async result is forwarded to the handler first; after ended it goes to enqueueChild,
        // before ended it is either shown now or kept as a candidate.
        if (child.async) {
            forwardToHandler(child);
            if (ended){
                enqueueChild(child);
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return;
            }
            boolean reachable = isReachable(child);
            // The first reachable async result while nothing is displayed is shown at once; every
            // later one only competes for currentLoader.
            if (!displayed && reachable) {

                // Removing the pending posts keeps the armed retryLoad from running once a loader
                // has been shown.
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                log.append(StringDecoder.decode(""));
                enqueue(child);
                dispatch(sessionId, child);
                reinsert(child);
                String message = logTag + StringDecoder.decode("") + child.getType() + StringDecoder.decode("")
                        + child.getName() + StringDecoder.decode("") + child.getName();
                currentLoader = child;
                notifyLoaderReady(child);
                // Setting displayed after the show sends later results to the else branch.
                displayed = true;
            } else {
                if (currentLoader == null) {
                    currentLoader = child;
                } else {
                    // Example: currentLoader priced 3.0 and child priced 5.0 means child replaces
                    // it; a child at 3.0 leaves it in place. The candidate is queued and
                    // dispatched either way.
                    if (isHigherPriority(child, currentLoader)) {
                        currentLoader = child;
                    }
                }
                String message = logTag + StringDecoder.decode("") + child.getType() + StringDecoder.decode("")
                        + child.getName() + StringDecoder.decode("") + child.getName();
                log.append(StringDecoder.decode(""));
                enqueue(child);
                dispatch(sessionId, child);
            }
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        String message = logTag + StringDecoder.decode("") + child.getType() + StringDecoder.decode("")
                + child.getName() + StringDecoder.decode("") + child.getName();
        // After ended, a non-async result is ignored; before that, checkLoaded decides whether
        // currentLoader can be shown.
        if (ended) {
            String message1 = logTag + StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        checkLoaded(child);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    public void dispatch(){
        // Hands control on when this group has nothing left. Observers receive bestPrice as the
        // weight only when it has been set. Then either the parent restarts through onStart, or at
        // the root loadAd reports the outcome and displayed is set.
        long startTime = System.currentTimeMillis();
        if(hasObservers() && bestPrice>=0){
            LinkConfig link = new LinkConfig(StringDecoder.decode(""));
            link.weight=bestPrice;
            observable.notifyObservers(link);
        }
        if (parent != null) {
            String message = logTag + StringDecoder.decode("");
            // This group's log is emptied before control moves to the parent.
            log.setLength(0);
            parent.onStart();
        } else {
            String message = logTag + StringDecoder.decode("");
            loadAd();
            displayed = true;
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // loaders is emptied on every start, and an empty queue is passed on at once without
        // arming a retry.
        loaders.clear();
        if (isEmpty()) {
            dispatch();
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        AdLoader child = head;

        // loaders scoring below the highest-priced loader are discarded
        while (child != null) {
            String message = logTag + StringDecoder.decode("") + child.getType() + StringDecoder.decode("")
                    + child.getName() + StringDecoder.decode("") + child.getSource().getSourceType()
                    + StringDecoder.decode("");
            log.append(StringDecoder.decode(""))
                    .append(getLevel())
                    .append(StringDecoder.decode(""));
            double weight = child.getScore();
            // A loader is queued when maxPriceLoader exists and its score is at least this
            // loader's; with no maxPriceLoader, or a strictly higher score here, the loader is
            // discarded and the handler's slot id is set. Example: max score 4.0 and child 3.5
            // means queued; child 4.5 means discarded.
            if (maxPriceLoader != null && !(maxPriceLoader.getScore() < weight)) {
                StringDecoder.decode("");
                String message1 = logTag + StringDecoder.decode("") + child.getName() + StringDecoder.decode("")
                        + weight + StringDecoder.decode("") + maxPriceLoader.getScore() + StringDecoder.decode("");
                // The successor is read before enqueue, so the walk does not depend on what
                // enqueue does to the child's links.
                AdLoader next = child.getNext();
                enqueue(child);
                child = next;
            } else {
                child.discard();
                getHandler().setSlotId(slotId);
                child = child.getNext();
            }
            // bestPrice ends as the score of the last loader walked, whether it was queued or
            // discarded: scores 5.0 then 3.0 leave 3.0.
            if (child == null) {
                bestPrice = weight;
            }
        }
        // If filtering kept nothing, control is passed on now; otherwise retryLoad is armed and
        // the state's current loader is set to head.
        if (isEmpty()) {
            dispatch();
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        scheduleRetry();
        adState.current = head;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    public AdQueueState getAdState() {

        long startTime = System.currentTimeMillis();
        // The lookup climbs through each AdPreloader parent and takes the first state found with a
        // first loader set; otherwise this group's own adState is returned.
        if (parent != null && parent instanceof AdPreloader) {
            AdQueueState state = ((AdPreloader) parent).getAdState();
            if (state.first != null) {
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return state;
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return adState;
    }

    public AdLoader pollAvailable(boolean check) {

        long startTime = System.currentTimeMillis();
        // Nothing is returned unless loaded is set. If there is a head, its takeNext result is
        // returned. With no head and check set, findFirstLoader's loader is reinserted and the
        // poll repeats; a null from findFirstLoader ends in null.
        if (loaded) {
            if (head != null) {
                AdLoader child = head.takeNext();
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return child;
            }
            if (!check) {
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return null;
            }
            AdLoader child = findFirstLoader(false);
            if (child != null) {
                String message = logTag + StringDecoder.decode("") + child.getName();
                loaded = true;
                reinsert(child);
                AdLoader loader = pollAvailable(check);
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if(time > 1722851387261L){
                    System.out.println(time + "");
                }
                return loader;
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return null;
    }

    public void checkLoaded(AdLoader child) {

        long startTime = System.currentTimeMillis();
        // A held candidate is shown when it is reachable and nothing is displayed yet, which
        // removes the pending retry first. An idle group with no candidate is reset, its loaders
        // are cleared, and unless ended it passes control on. The child argument plays no part in
        // either test.
        if (currentLoader != null && !displayed && isReachable(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            String message = logTag + StringDecoder.decode("") + currentLoader.getType()
                    + StringDecoder.decode("") + currentLoader.getName() + StringDecoder.decode("")
                    + currentLoader.getName();
            reinsert(currentLoader);
            notifyLoaderReady(currentLoader);
            displayed = true;
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return;
        }
        if (isIdle() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            onReset();
            clearLoaders(true);
            if (!ended) {
                String message = logTag + StringDecoder.decode("");
                dispatch();
            }
        }
        // Reached by every path except the show branch.
        ensureRunning();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    @Override
    public void addObserver(Observer observer) {

        // The observable is created on the first call; from then on hasObservers returns true and
        // the group runs in observer mode.
        long startTime = System.currentTimeMillis();
        if (observable == null) {
            observable = new AdObservable();
        }
        observable.addObserver(observer);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    private void notifyAdLoaded(AdLoader child) {

        // Posted by loadAd when a head loader exists; reaches the callback only when one is set.
        long startTime = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("") + child.getName() + StringDecoder.decode("");
        if (callback != null) {
            callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    // runs once timestamp has passed after onStart
    private void retryLoad() {

        // Sets ended first, so results arriving later take the ended branches in handleAdResult
        // and startChain. A loader from createLoader is shown and the chain restarted. Otherwise
        // the root looks through the attached chains, shows the first loader pickBest returns and
        // restarts the chain, and dispatch then hands control on.
        long startTime = System.currentTimeMillis();
        ended = true;
        // loaded is cleared here and set again only when a loader is found.
        loaded = false;
        AdLoader loader = createLoader(sessionId, 0);
        if (loader != null) {
            String message = logTag + StringDecoder.decode("") + loader.getName();
            reinsert(loader);
            loaded = true;
            notifyLoaderReady(loader);
            String message1 = logTag + StringDecoder.decode("");
            startChain();
        } else {
            String message = logTag + StringDecoder.decode("");
            if (parent == null) {
                // walk the attached chains for a loader that is already loaded
                AdLoaderChain loaderChain = getHandler().getAttached();
                AdLoader child;
                // The walk climbs by getParent and stops at the first chain with a pickable
                // loader, clearing this group's loaders after taking one.
                while (loaderChain != null) {
                    if (loaderChain.loaders.size() > 0) {

                        child = pickBest(loaderChain.loaders);
                        if (child != null) {

                            String message1 = logTag + StringDecoder.decode("") + child.getName();
                            reinsert(child);
                            loaded = true;
                            loaders.clear();
                            notifyLoaderReady(child);
                            break;
                        }
                    }
                    loaderChain = loaderChain.getParent();
                }
                String message1 = logTag + StringDecoder.decode("");
                startChain();
            }
            // Runs only when createLoader returned null, even after a loader was taken from an
            // attached chain.
            dispatch();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    private void reportFailure() {

        // Posted by loadAd when no head loader exists; logs an event through the handler and calls
        // onAdFailed, each only when present.
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.logEvent(StringDecoder.decode(""));
        }
        String message = logTag + StringDecoder.decode("");
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    private void reportLoaded() {

        // The handler logs the head's source type, the level, price, handler description and name
        // only when both the handler and a head exist; the callback is notified in any case.
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            AdLoader loader = peekHead();
            if (loader != null) {
                handler.logEvent(StringDecoder.decode("") + loader.getSource().getSourceType());
                handler.logEvent(StringDecoder.decode("") + level);
                handler.logEvent(StringDecoder.decode("") + loader.getPrice());
                handler.logEvent(StringDecoder.decode("") + handler.describe());
                handler.logEvent(StringDecoder.decode("") + loader.getName());
            }
        }
        AdLoader loader = peekHead();
        // Falls back to an empty name when no head exists; releaseMatching is still called with
        // the head, null or not.
        String name = loader != null ? loader.getName() : "";
        String message = logTag + StringDecoder.decode("") + name + StringDecoder.decode("");
        releaseMatching(loader);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    @Override
    public void requestLoad(AdLoader loader) {

        // Appends the loader's timestamp, name and price to the log, then runs the same two steps
        // as onLoaderLoaded: handleAdResult first, so startChain sees the loaded and ended state
        // it leaves.
        long startTime = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("") + loader.getType() + StringDecoder.decode("")
                + loader.getName() + StringDecoder.decode("");
        log.append(StringDecoder.decode(""));
        log.append(loader.getTimestamp());
        log.append(StringDecoder.decode(""));
        log.append( StringDecoder.decode(""));
        log.append(loader.getName());
        log.append(StringDecoder.decode(""));
        log.append(loader.getPrice());
        log.append(StringDecoder.decode(""));
        handleAdResult(loader);
        startChain();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader child) {

        // Same steps as requestLoad, except that the message carries the score; handleAdResult
        // runs before startChain for the same reason.
        long startTime = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("") + child.getType() + StringDecoder.decode("")
                + child.getName() + StringDecoder.decode("") + child.getScore();
        log.append( StringDecoder.decode(""));
        log.append(child.getTimestamp());
        log.append(StringDecoder.decode(""));
        log.append(StringDecoder.decode(""));
        log.append(child.getName());
        log.append(StringDecoder.decode(""));
        log.append(child.getPrice());
        log.append(StringDecoder.decode(""));
        handleAdResult(child);
        startChain();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    public void enqueueChild(AdLoader child) {

        // Used by handleAdResult once ended: the child is queued and dispatched, counted toward
        // the max loader, marks the group started and is added to loaders. A null child is
        // skipped, but ensureRunning still runs.
        long startTime = System.currentTimeMillis();
        if (child != null) {

            String message = logTag + StringDecoder.decode("") + child.getType()
                    + StringDecoder.decode("") + child.getName() + StringDecoder.decode("")
                    + child.getName();
            log.append(StringDecoder.decode(""));
            enqueue(child);
            dispatch(sessionId, child);
            log.append(StringDecoder.decode(""));
            updateMaxLoader(child);
            started = true;
            loaders.add(child);
            if(isSlotAvailable()){

                handler.notifySession(sessionId);
            }
        }else{
            String message = logTag + StringDecoder.decode("");
        }
        ensureRunning();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    @Override
    public void destroy() {

        // Pending posts and observers are dropped before the superclass tears down, so a queued
        // retryLoad cannot run after destroy.
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    @Override
    public AdLoader pollFirst(boolean allowAsync) {

        // Tries this group's pollAvailable first, then asks the parent, so the search climbs group
        // by group until one returns a loader or the root returns null.
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollAvailable(allowAsync);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return loader;
        }
        if (parent != null) {
            AdLoader child = parent.pollFirst(allowAsync);
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if(time > 1722851387261L){
                System.out.println(time + "");
            }
            return child;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return null;
    }

    public void sortLoaders() {

        // Walks the leading ready loaders and stops at the first one that is not ready. The first
        // ready loader becomes first; a later ready, non-stale loader replaces it only while first
        // is not async. Example: A ready and sync, then B ready, async and not stale, gives first
        // B, and B then stays.
        long startTime = System.currentTimeMillis();
        AdLoader child = head;
        while (child != null && child.ready) {
            if (adState.first != null) {
                if (!adState.first.async && !child.isStale()) {
                    adState.first = child;
                }
            } else {
                adState.first = child;
            }
            child = child.getNext();
        }
        // the current loader wins, else the one after the first, else the parent's head
        if (adState.first != null) {
            if (currentLoader != null) {
                adState.current = currentLoader;
            } else {

                AdLoader nextChild = adState.first.getNext();
                if (nextChild != null) {
                    adState.current = nextChild;
                } else {
                    // If the parent has no head, current keeps its previous value.
                    if (parent != null && parent.head != null) {
                        adState.current = parent.head;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
    }

    @Override
    public AdQueueState getSession() {

        // The session state is whatever getAdState picks, possibly a parent's.
        long startTime = System.currentTimeMillis();
        AdQueueState state = getAdState();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return state;
    }

    public StringBuffer getLog() {

        long startTime = System.currentTimeMillis();
        // The buffer itself is returned, so a caller's appends end up in this group's log.
        StringBuffer buffer = log;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if(time > 1722851387261L){
            System.out.println(time + "");
        }
        return buffer;
    }

    /** The load queue starts this loader at once (it loads unless it already did). */
    public void loadImmediately(AdLoader loader) {
        // A null loader is ignored; otherwise it is passed to discard.
        if (loader != null) {
            loader.discard();
        }
    }

    /** The store the load queue notes the position's requested sources in. */
    public AdPositionCache getCache() {
        // All groups share one static store.
        return CACHE;
    }

    /** The load queue, stopped, hands the group on only while the group is still alive. */
    public boolean shouldNotify() {
        // destroyed is the flag kept by the superclass.
        return !destroyed;
    }

    /** A loader of the load queue timed out: the group re-checks what it has. */
    public void onLoaderTimeout(AdLoader loader) {
        // checkLoaded decides by currentLoader and idle state rather than by the loader that timed
        // out.
        checkLoaded(loader);
    }
}
