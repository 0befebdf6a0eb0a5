/*
 * Adapts a fixed CoroutineContext, given at construction, into a CoroutineScope.
 * getCoroutineContext returns that same context, and toString renders it as
 * "CoroutineScope(coroutineContext=…)".
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ContextScope implements CoroutineScope {
    @NotNull
    public final CoroutineContext context;

    public ContextScope(@NotNull CoroutineContext context) {
        this.context = context;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("CoroutineScope(coroutineContext=");
        sb.append(this.getCoroutineContext());
        sb.append(')');
        return sb.toString();
    }
}
