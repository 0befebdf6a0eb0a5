package unnamed;

/** Hears the result of a successful call. */
public interface GenericResultCallback<T> {
    void onSuccess(T result);
}
