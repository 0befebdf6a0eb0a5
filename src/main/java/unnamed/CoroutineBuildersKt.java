/*
 * Static entry points for launching and running coroutine blocks, where each method passes its
 * arguments unchanged to the matching method of CoroutineBuilders and returns its result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineBuildersKt {
    /**
     * Starts the block in the given scope with the given context and start mode, and returns the
     * Source handle that CoroutineBuilders produces.
     */
    @NotNull
    public static final Source launchCoroutine(
            @NotNull TaskScope scope,
            @NotNull CoroutineContext context,
            @NotNull CoroutineStart start,
            @NotNull BinaryFunction<? super TaskScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
        return CoroutineBuilders.launchCoroutine(scope, context, start, block);
    }

    /**
     * Runs the block under the given context and resumes the given continuation with its typed
     * result. The returned Object comes straight from CoroutineBuilders and may be null.
     */
    @Nullable
    public static final <T> Object runWithContext(
            @NotNull CoroutineContext context,
            @NotNull BinaryFunction<? super TaskScope, ? super Continuation2<? super T>, ? extends Object> block,
            @NotNull Continuation2<? super T> continuation) {
        return CoroutineBuilders.runWithContext(context, block, continuation);
    }

    /**
     * Raw-typed variant that also carries the mask and marker arguments. Both are forwarded as
     * given with no checks here, so any meaning they have is defined by CoroutineBuilders.
     */
    public static Source launchCoroutineWithDefaults(TaskScope scope,
            CoroutineContext context, CoroutineStart start, BinaryFunction block, int mask, Object marker) {
        return CoroutineBuilders.launchCoroutineWithDefaults(scope, context, start, block, mask, marker);
    }
}
