package unnamed;

/** Hears a failed server call. */
public interface ErrorCallback {
    void onError(ApiError error);
}
