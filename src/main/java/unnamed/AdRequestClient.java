package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/** The request of the global ad config: {@link AdConfigApi}'s config request, its answer read as an {@link AdConfig}. */
public final class AdRequestClient {
    private final AdConfigApi api;

    private AdRequestClient(Context context) {
        this.api = new AdConfigApi(context);
    }

    public static AdRequestClient getClient(Context context) {
        return new AdRequestClient(context);
    }

    public void request(BidCallback<AdConfig> callback) {
        api.requestAdConfigJson(response -> {
            AdConfig config = null;
            try {
                config = JSON.parseObject(response.toString(), AdConfig.class);
            } catch (RuntimeException e) {
                callback.onFail(e.getMessage());
                return;
            }
            if (config == null) {
                callback.onFail("empty config");
            } else {
                callback.onSuccess(config);
            }
        }, error -> callback.onFail(error == null ? null : error.getMessage()));
    }
}
