package unnamed;

/**
 * The strategy that drives one bidding group (BaseAdManager's scheduler): whether it runs, the task posted to end
 * the group's wait, and the group's hooks to re-check its loaders, stop, and hand on to the next group.
 */
public interface AdLoadCallback2 {
    /** False when the group has nothing to wait for (it then hands on by itself). */
    boolean isRunning();

    /** Runs when the group's wait is over. */
    Runnable getTask();

    /** Stops the strategy (the group has its result). */
    void cancel();

    /** Re-checks the group's loaders and schedules the next choice. */
    void hasPending();

    /** Hands on to the next group. */
    void append2Flush();
}
