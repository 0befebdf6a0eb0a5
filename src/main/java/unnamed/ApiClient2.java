package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The start-up SDK's calls of the app's server: a failed SDK start is reported to it; the tool-launch gate
 * ({@link ToolLaunchProvider}) asks whether this install passes (a Boolean) and loads the tools' ad switch.
 */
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

    /** Asks the server whether this install passes; the answer's data is a Boolean. */
    public void fetch(IResponse<Object> response) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(response);
    }

    /** Loads the tools' ad switch, then goes on with {@code callback} whatever the answer. */
    public void loadAdConfig(Context context, Function0<Unit> callback) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean adEnabled) {
                ChannelProvider.applyConfig(adEnabled);
                callback.invoke();
            }

            @Override
            public void onFailure(String code, String message) {
                callback.invoke();
            }
        });
    }
}
