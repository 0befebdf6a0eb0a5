// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (not served by any registry). There is no Alipay app or
// service to sign in with here, so every authorisation answers "not signed in": resultStatus 6001 (the user did not
// complete it) with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static final String STATUS_NOT_SIGNED_IN = "6001";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_SIGNED_IN);
        result.put("result", "");
        result.put("memo", "not signed in: Alipay is not available");
        return result;
    }
}
