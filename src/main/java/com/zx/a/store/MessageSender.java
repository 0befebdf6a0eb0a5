/*
 * ReportChannel that pushes the current configuration to its Listener. sendInitMessage runs the
 * ConfigSyncer step only when the user has not opted out and the remote sync always, then wraps
 * AppConfig's JSON with a zero-valued field and delivers it; if syncing changed the account id, a
 * second message carries the same payload.
 */
package com.zx.a.store;

import android.text.TextUtils;

import com.zx.module.base.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 通过 {@link Listener} 发送配置消息。
 */
public class MessageSender implements ReportChannel {
    public Listener listener;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public static void sendInitMessage(MessageSender sender) throws Throwable {
        // Captured before syncing so the comparison below can detect an account id change caused
        // by the sync.
        String oldAccountId = AppConfig.accountId;
        if (!AppConfig.optedOut) {
            ConfigSyncer.syncConfig();
        }
        RemoteConfigClient.syncConfig();
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), 0);
        String data = AppConfig.toJson();
        object.put(StringDecoder.decode(""), data);
        String message = object.toString();
        sender.listener.onMessage(StringDecoder.decode(""), message);
        if (!TextUtils.equals(oldAccountId, AppConfig.accountId)) {
            sender.listener.onMessage(StringDecoder.decode(""), message);
        }

    }

}
