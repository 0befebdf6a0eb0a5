package unnamed;

/** Receives a yes/no result once it is known. */
public interface BoolProvider<T> {
    void onResult(boolean result);
}
