/*
 * Resumes a wrapped coroutine continuation with its coroutine context installed on the current
 * thread, and puts the previous thread context back afterwards.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextPreservingContinuation<T> extends ContinuationBase<T> {
    public ContextPreservingContinuation(@NotNull CoroutineContext coroutineContext, @NotNull Continuation2<? super T> continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public void resumeDelegate(@Nullable Object value) {
        // ResultHelper turns the raw value into a result before resumeWith receives it.
        Object result = ResultHelper.wrap(value, this.continuation);
        CoroutineContext context = this.continuation.getContext();
        // 恢复期间切换到协程的线程上下文，结束后还原
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        try {
            this.continuation.resumeWith(result);
            UnitValue unit = UnitValue.INSTANCE;
        } finally {
            // Restoring inside finally keeps the coroutine's context from staying attached if
            // resumeWith throws.
            ThreadContextKt.restoreThreadContext(context, oldValue);
        }
    }
}
