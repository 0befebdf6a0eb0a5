package com.zx.a.store;

import android.text.TextUtils;

/**
 * Second step of the SDK's sync: the account ID the server hands out ({@link TokenFetcher}), kept
 * (encrypted, key 1) when it changed.
 */
public final class RemoteConfigClient {

    private RemoteConfigClient() {
    }

    public static void syncConfig() throws Throwable {
        String accountId = TokenFetcher.requestDecryptedToken();
        if (!TextUtils.isEmpty(accountId) && !TextUtils.equals(accountId, AppConfig.accountId)) {
            AppConfig.accountId = accountId;
            AppComponent.Provider.instance.store.putValue(1, accountId, true);
        }
    }
}
