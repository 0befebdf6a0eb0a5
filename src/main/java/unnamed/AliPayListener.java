package unnamed;

/** Outcome of an Alipay payment. */
public interface AliPayListener {

    void onPaySuccess();

    void onPayFailure(int errorCode, String errorMessage);
}
