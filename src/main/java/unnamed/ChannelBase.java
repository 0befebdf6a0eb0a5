package unnamed;

public interface ChannelBase<E> extends kotlinx.coroutines.CoroutineScope {
}
