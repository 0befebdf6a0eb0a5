package unnamed;

/** The result of a file or list step that runs off the calling thread. */
public interface FileResultCallback<T> {
    void onResult(T result);
}
