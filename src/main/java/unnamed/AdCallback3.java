package unnamed;

/** An ad listener that also takes the error object of a failed load or show. */
public interface AdCallback3 extends AdListener3 {
    default void onError(AdError2 error) {
        onAdFailed(error == null ? null : error.getMessage());
    }
}
