/*
 * Declares a source of elements that exposes a channel handle on top of the base channel contract.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelSource<E> extends ChannelBase<E> {
    @NotNull
    ChannelHandle<E> getChannel();
}
