/*
 * Holds two shared marker objects, one meaning no decision and one meaning retry the atomic step.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RetryDecisions {

    @JvmField
    @NotNull
    public static final Object noDecision = new SentinelValue("NO_DECISION");

    /**
     * 重试
     */
    @JvmField
    @NotNull
    public static final Object retryAtomic = new SentinelValue("RETRY_ATOMIC");
}
