/*
 * Lets a task loop wake the thread that owns it and sends its delayed tasks to the main
 * dispatcher. Subclasses supply only the owner thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;

public abstract class ThreadHandoffTask extends TaskLoopBase {
    public abstract @NotNull Thread getOwnerThread();

    /**
     * A call from the owner thread returns at once; otherwise the registry's waker is used if one
     * is installed, else LockSupport.unpark, whose permit makes the owner's next park return
     * immediately even if it is not parked yet.
     */
    public final void wakeOwnerThread() {
        var target = this.getOwnerThread();
        if (Thread.currentThread() == target) return;
        var registry = WakerRegistry.getInstance();
        if (registry != null) registry.wake(target);
        else LockSupport.unpark(target);
    }

    public final void scheduleAt(long moment, @NotNull DelayedTaskLoop.DelayedTask task) {
        // The main dispatcher must not hand delayed tasks to itself
        if (AssertionConfig.isEnabled() && this == Dispatcher.main) {
            throw new AssertionError();
        }
        // Every delayed task is queued on Dispatcher.main, whichever loop called.
        Dispatcher.main.scheduleDelayed(moment, task);
    }
}
