package unnamed;

/**
 * 在 guard 的锁内，把 target 的结果交给 guard 的回调（回调存在时）。
 */
public final class LockedDispatcher implements Runnable {

    public final LockRegistry guard;
    public final Task target;

    @Override
    public final void run() {
        synchronized (LockRegistry.getLock(guard)) { // 使用 guard 提供的锁对象进行同步
            if (LockRegistry.getCallback(guard) != null) {
                LockRegistry.getCallback(guard).release(Tokens.of(target.getGuard()));
            }
            return;
        }
    }

    public LockedDispatcher(LockRegistry guard, Task target) {
        this.guard = guard; // 锁控制器
        this.target = target; // 目标任务
    }
}
