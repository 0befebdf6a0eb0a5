// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.BaiduNativeManager. Nothing is fetched from a
// network: a load answers on the main thread with one ad built for the placement, or onNoAd when no placement id
// was given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    /** Error code answered when no placement id was given. */
    public static final int ERROR_NO_PLACEMENT = 1040001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this(context, placeId, false);
    }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        this.context = context;
        this.placeId = placeId;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(placeId) || context == null) {
                listener.onNoAd(ERROR_NO_PLACEMENT, "no placement id");
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context));
            listener.onNativeLoad(ads);
        });
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onNoAd(ERROR_NO_PLACEMENT, "no placement id");
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse());
            listener.onNativeLoad(ads);
        });
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
