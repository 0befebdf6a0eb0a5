package unnamed;

/** Outcome of a WeChat payment. */
public interface PayCallback {

    void onPaySuccess();

    void onPayFailure(int errorCode, String errorMessage);
}
