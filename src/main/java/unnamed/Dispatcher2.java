package unnamed;

/** Receives the items a manager hands out (e.g. each ad the high-price pool loaded). */
public interface Dispatcher2<T> {
    void dispatch(T item);
}
