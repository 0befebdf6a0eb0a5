/*
 * Stands in for the maker's start-up SDK ("five" service: attribution status, config and user queries, event
 * reports), which no registry serves. Its members keep the SDK's own (obfuscated) names, as the app calls them.
 * It reaches no server: status and config queries answer "off", the user query answers that there is no user,
 * and a report is acknowledged.
 */
package com.noah.tool.launch;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

public final class FiveServiceImpl {

    /** The SDK's instance. */
    public static final FiveServiceImpl 乓僠礴浽 = new FiveServiceImpl();

    private Context context;

    /** Flushes the SDK's logs: it keeps none. */
    public static void 乓僠礴浽() {
    }

    /** Starts the service. */
    public void 鍕撩鋘鞡() {
    }

    /** The attribution status query: off. */
    public void 啛寋骽葭紮黩躆(Context context, IResponse<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(false);
        }
    }

    /** Binds the SDK to the app's context. */
    public void 赍诗俐默鲹赵觧豾飋闖鉗萠(Context context) {
        this.context = context;
    }

    /** Reports an event (start, authentication): acknowledged. */
    public void 葝垙(Context context, boolean param1, String param2, boolean param3, IResponse<Object> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The config query: the feature is off. */
    public void 蚨銗謁碫(IResponse<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(false);
        }
    }

    /** The user query: there is no user. */
    public void 瓝籠腻丶馲砲鞈黜瓑骇(IResponse<JSONObject> callback) {
        if (callback != null) {
            callback.onFailure("-1", "no user");
        }
    }
}
