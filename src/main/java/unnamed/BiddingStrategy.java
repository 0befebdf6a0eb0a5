package unnamed;

/**
 * The strategy of a bidding group ({@link BaseAdManager}'s scheduler): the group's loaders load at once and the group
 * waits for them until its wait is over, then picks the best it has; a group with no loaders hands on to the next
 * group at once (the same steps as {@link AdLoadScheduler}, without its strategy request).
 */
public class BiddingStrategy implements AdLoadCallback2 {
    public final BaseAdManager group;

    public BiddingStrategy(BaseAdManager group) {
        this.group = group;
    }

    @Override
    public boolean isRunning() {
        if (group.isEmpty()) {
            append2Flush();
            return false;
        }
        return true;
    }

    @Override
    public Runnable getTask() {
        return this::onWaitOver;
    }

    private void onWaitOver() {
        group.running = true;
        hasPending();
    }

    @Override
    public void cancel() {
        group.stopped = true;
    }

    @Override
    public void hasPending() {
        group.loaded = group.findBestLoader() != null;
        group.scheduleSelect();
    }

    @Override
    public void append2Flush() {
        if (group.adListener != null) {
            group.adListener.onStart();
            return;
        }
        group.loaded = false;
        if (group.prefetch) {
            group.scheduleSelect();
        } else {
            group.scheduleNext();
        }
    }
}
