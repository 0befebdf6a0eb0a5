package unnamed;

/** Answer of an asynchronous JSON job: its data, or a failure message. */
public interface JsonCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
