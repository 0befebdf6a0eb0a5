/*
 * A channel flow operator that hands each upstream item straight to the collector. It also
 * rebuilds itself through create with new context, capacity and overflow settings, which lets the
 * kotlinx base class fuse successive operators into one channel.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FusedChannelFlow<T>
        extends ChannelFlowOperator<T, T> {
  // Default-argument constructor: set bits in mask select the default values
  public FusedChannelFlow(
          Flow flow,
          CoroutineContext context,
          int capacity,
          BufferOverflow onBufferOverflow,
          int mask,
          DefaultConstructorMarker marker) {
    // Bit 2 picks EmptyCoroutineContext, bit 4 picks capacity -3 and bit 8 picks SUSPEND. For
    // example, mask 6 uses the empty context and capacity -3 but keeps the given overflow.
    this(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity,
            (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
  }

  public FusedChannelFlow(
          @NotNull Flow<? extends T> flow,
          @NotNull CoroutineContext context,
          int capacity,
          @NotNull BufferOverflow onBufferOverflow) {
    super(flow, context, capacity, onBufferOverflow);
  }

  @Nullable
  @Override
  public Object flowCollect(@NotNull AdSource2<? super T> collector, @NotNull Continuation2<? super Unit> continuation) {
    // The suspension marker is passed back unchanged so the caller can suspend; any other result
    // means collection finished, and Unit is returned.
    Object res = flow.collect(collector, continuation);
    if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return res;
    }
    return Unit.INSTANCE;
  }

  @NotNull
  @Override
  public ChannelFlow<T> create(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
    // The new instance wraps the same upstream flow; only the channel settings differ.
    return new FusedChannelFlow<>(flow, context, capacity, onBufferOverflow);
  }
}
