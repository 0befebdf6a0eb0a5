package unnamed;

/** Result of a request (bid, config): a value or a failure message. */
public interface BidCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
