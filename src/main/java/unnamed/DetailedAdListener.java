package unnamed;

/** An ad listener that also wants the code and text of a failed show. */
public interface DetailedAdListener extends AdListener3 {
    void onAdShowFailedWithError(AdError2 error);
}
