package unnamed;

/** The start-up SDK's calls of the app's server: a failed SDK start is reported to it. */
public final class ApiClient2 {

    private static final ApiClient2 INSTANCE = new ApiClient2();

    private ApiClient2() {
    }

    public static ApiClient2 getInstance() {
        return INSTANCE;
    }

    /** Reports that the SDK's start failed (the answer is not used). */
    public void reportFailure() {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), StringDecoder.decode(""))
                .request(null);
    }
}
