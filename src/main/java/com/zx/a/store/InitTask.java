/*
 * Runnable that ensures an install identifier exists and reports the outcome to a Callback. It
 * reuses AppConfig.installId unless that is empty or equals a fixed marker, in which case it
 * records the application context, ensures keys in the shared store and generates a new token from
 * it. The id is then probed as JSON, where one field value means failure code 10001; otherwise a
 * device-info string, empty when missing, goes to onSuccess. Any throwable yields onFailed with
 * code 10000 and is reported.
 */
package com.zx.a.store;

import android.content.Context;
import android.text.TextUtils;

import com.zx.sdk.api.Callback;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class InitTask implements Runnable {
    public final Context context;

    public final Callback callback;


    public InitTask(Sdk sdk, Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Context context = this.context;
            String installId;
            // 缓存的值为空或无效时重新生成
            if (TextUtils.isEmpty(AppConfig.installId) || StringDecoder.decode("").equals(AppConfig.installId)) {
                AppConfig.appContext = context.getApplicationContext();
                AppComponent component = AppComponent.Holder.INSTANCE;
                AppConfig.ensureKeys(component.store);
                installId = component.store.generateToken(16);
                // Caching the new id in AppConfig makes later runs take the else branch and keep
                // the same id.
                AppConfig.installId = installId;
            } else {
                installId = AppConfig.installId;
            }
            boolean isError = false;
            try {
                // An id that is not valid JSON throws here; the throwable is ignored, so isError
                // stays false and the success path runs.
                JSONObject object = new JSONObject(installId);
                if (StringDecoder.decode("")
                        .equals(object.optString(StringDecoder.decode("")))) {
                    isError = true;
                }
            } catch (Throwable ignore) {

            }
            if (isError) {
                this.callback.onFailed(10001, StringDecoder.decode(""));
            } else {
                String result = DeviceInfo.getString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(result)) {
                    // TextUtils.isEmpty is true for both null and an empty string, so onSuccess
                    // never receives null.
                    result = "";
                }
                this.callback.onSuccess(result);
            }
        } catch (Throwable error) {
            Callback callback = this.callback;
            if (callback != null) {
                callback.onFailed(10000, error.getMessage());
            }
            ErrorReporter.report(error, Strings.builder(StringDecoder.decode("")));
        }
    }

}
