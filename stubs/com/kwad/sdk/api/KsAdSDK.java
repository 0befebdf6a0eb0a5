// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK (entry point; the vendor SDK is not served by any registry).
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
