/*
 * Gives each thread its own ThreadContext, created through ThreadContextFactory on the first get
 * and replaceable or removable by callers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 获取线程变量数据
 */
public final class ThreadLocalHolder {
    public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();
    public static final ThreadLocal<ThreadContext> threadLocal = new ThreadLocal<>();

    @NotNull
    public final ThreadContext get() {
        ThreadLocal<ThreadContext> threadLocal2 = threadLocal;
        ThreadContext response = threadLocal2.get();
        // After clear(), the next get on that thread builds a fresh context instead of returning
        // null.
        if (response == null) {
            response = ThreadContextFactory.create();
            threadLocal2.set(response);
        }
        return response;
    }

    public final void set(@NotNull ThreadContext response) {
        threadLocal.set(response);
    }

    public final void clear() {
        threadLocal.set(null);
    }
}
