package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public abstract class ConsensusDecider<T> extends OpDescriptor {
    public volatile Object _consensus = RetryDecisions.noDecision;
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConsensusDecider.class, Object.class, "_consensus");

    @Nullable
    public final Object decide(@Nullable Object decision) {
        boolean hasDecision;
        if (EnvironmentChecker.isEnabled()) {
            hasDecision = decision != RetryDecisions.noDecision;
            if (!hasDecision) {
                throw new AssertionError();
            }
        }

        Object current = this._consensus;
        if (current != RetryDecisions.noDecision) {
            return current;
        } else {
            return UPDATER.compareAndSet(this, RetryDecisions.noDecision, decision) ? decision : this._consensus;
        }
    }

    @Override
    @Nullable
    public final Object decideAndGet(@Nullable Object affected) {
        Object proposal = this._consensus;
        if (proposal == RetryDecisions.noDecision) {
            proposal = this.prepare((T) affected);
            proposal = this.decide(proposal);
        }

        this.complete((T) affected, proposal);
        return proposal;
    }

    public long getSize() {
        return 0L;
    }

    /**
     * Подготовка предложения для {@code affected}; результат передаётся в {@link #decide}.
     */
    @Nullable
    public abstract Object prepare(T affected);

    /**
     * Завершение обработки на основе результата {@link #decide}.
     */
    public abstract void complete(T affected, @Nullable Object failure);

    public final boolean isDecided() {
        return this._consensus != RetryDecisions.noDecision;
    }


    @Nullable
    public final Object getConsensus() {
        return this._consensus;
    }


    @Override
    @NotNull
    public ConsensusDecider<?> getSelf() {
        return this;
    }
}
