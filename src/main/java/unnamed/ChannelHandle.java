package unnamed;

public interface ChannelHandle<E> {
}
