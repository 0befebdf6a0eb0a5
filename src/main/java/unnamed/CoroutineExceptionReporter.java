/*
 * Fans an exception out to every handler in a list built once, at class initialization, from
 * AdInfo2.loadHandlers(). Then it always hands the original exception to the current thread's
 * uncaught-exception handler. A failing handler does not stop the loop: its exception is merged
 * with the original and reported the same way, and the remaining handlers still run.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptionReporter {
    public static final List<CoroutineExceptionHandler> handlers = SequencesKt___SequencesKt.toList(SequencesKt__SequencesKt.asSequence(AdInfo2.loadHandlers()));

    public static final void reportException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable th) {
        // Handlers run in list order on the calling thread; the list is never refreshed after
        // class load.
        Iterator<CoroutineExceptionHandler> it = handlers.iterator();
        while (it.hasNext()) {
            try {
                it.next().handleException(coroutineContext, th);
            } catch (Throwable th2) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                uncaughtExceptionHandler.uncaughtException(currentThread, ExceptionMerger.merge(th, th2));
            }
        }
        // This runs even when every handler succeeded, so the thread-level handler always sees the
        // exception too.
        Thread currentThread2 = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = currentThread2.getUncaughtExceptionHandler();
        uncaughtExceptionHandler2.uncaughtException(currentThread2, th);
    }
}
