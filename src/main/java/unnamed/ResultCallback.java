package unnamed;

/** Answer of an in-house bid ({@link CacheFacade.AdServer#submit}): the ad server's record (its score is the price), or why not. */
public interface ResultCallback {
    void onSuccess(TimedRecord result);

    void onFailure(int code, String message);
}
