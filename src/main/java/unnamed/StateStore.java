package unnamed;

public interface StateStore<T> {
}
