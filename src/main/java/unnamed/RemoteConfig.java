package unnamed;

import com.blizzard.tool.network.response.IResponse;

/** The app's remote start config: fetched from the server, answering whether it came. */
public class RemoteConfig {

    public interface FetchCallback {
        void onResult(boolean success);
    }

    public static void fetch(FetchCallback callback) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onResult(data != null);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onResult(false);
            }
        });
    }
}
