// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.listener.SAEventListener: told of
// each kept event and of the user-identity changes.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject eventInfo);

    void login();

    void identify();

    void resetAnonymousId();

    void logout();
}
