package unnamed;

import android.content.Context;

import com.android.volley.Response;

/**
 * The in-house (meteor) ad controllers' name for the ad request: the ad unit's request goes out as the WeChat-gated
 * user request of {@link ApiRequestUtils#postUserRequest}, which answers the ad ({@link AdInfo4}) or an error.
 */
public final class RequestManager {
    private RequestManager() {
    }

    public static void request(Context context, UserInfo info, Response.Listener<AdInfo4> onAd, Response.ErrorListener onError) {
        ApiRequestUtils.postUserRequest(context, info, onAd, onError);
    }
}
