package com.zx.a.store;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigSyncer {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();
 @Java2C.Method2C
    private static native String b() throws Exception;

    public static void syncConfig() throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> headers = TlsApiHelper.parseHeaders(a());
        builder.headers.clear();
        builder.headers.putAll(headers);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = HttpBody.create(ContentType.parse(StringDecoder.decode("")), b());
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = TlsApiHelper.client;
        HttpRequest request = new HttpRequest(builder);

        HttpResponse response = new HttpCall(client, request).execute();

        if (response.code != 200) {
            String firstHeader = response.header(StringDecoder.decode(""));
            String secondHeader = response.header(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + firstHeader + StringDecoder.decode("") + secondHeader);
        }

        String encrypted = response.body.string();

        JSONObject outer = new JSONObject(encrypted);
        String encPayload = outer.getString(StringDecoder.decode(""));
        String decrypted = CryptoUtils.decrypt(Base64.decode(encPayload, 2), secretKey, StringDecoder.decode(""));

        JSONObject configJson = new JSONObject(decrypted);

        String regionCode = configJson.getString(StringDecoder.decode(""));
        AppComponent component = AppComponent.Provider.instance;

        if (!TextUtils.equals(regionCode, PrefsStore.regionCode)) {
            PrefsStore.regionCode = regionCode;
            component.storage.putValue(4, regionCode, false);
        }

        String userName = configJson.getJSONObject(StringDecoder.decode("")).toString();

        if (!TextUtils.equals(userName, PrefsStore.userName)) {
            PrefsStore.userName = userName;
            component.storage.putValue(11, userName, true);
        }

        String authToken = configJson.getJSONObject(StringDecoder.decode("")).toString();

        if (!TextUtils.equals(authToken, PrefsStore.authToken)) {
            PrefsStore.authToken = authToken;
            component.storage.putValue(12, authToken, true);
        }

        String pushToken = configJson.getJSONObject(StringDecoder.decode("")).toString();

        if (!TextUtils.equals(pushToken, PrefsStore.pushToken)) {
            PrefsStore.pushToken = pushToken;
            component.storage.putValue(15, pushToken, true);
        }

        JSONObject listUserData = configJson.optJSONObject(StringDecoder.decode(""));
        if (listUserData != null) {
            Logger.logInfo(StringDecoder.decode(""));
            try {
                JSONArray dataArray = listUserData.getJSONArray(StringDecoder.decode(""));
                if (dataArray != null && dataArray.length() > 0) {
                    int dataSize = dataArray.length();
                    int algorithm = listUserData.getInt(StringDecoder.decode(""));
                    // entries are decrypted in place, depending on the algorithm flag
                    switch (algorithm) {
                        case 1:
                            for (int i = 0; i < dataSize; i++) {
                                String encData = dataArray.getString(i);
                                byte[] encBytes = Base64.decode(encData, 2);
                                String decResult = CryptoUtils.decrypt(encBytes, secretKey, StringDecoder.decode(""));
                                dataArray.put(i, decResult);
                            }
                            break;
                        case 3:
                            SecretKey key = CryptoUtils.deriveKey(
                                    keyBytes,
                                    PrefsStore.stripSuffix(PrefsStore.deviceId)
                            );
                            for (int i = 0; i < dataSize; i++) {
                                String encData = dataArray.getString(i);
                                byte[] encBytes = Base64.decode(encData, 2);
                                byte[] ivBytes = StringDecoder.decode("").getBytes(StandardCharsets.UTF_8);
                                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                                byte[] decResult = CryptoUtils.decryptWithIv(StringDecoder.decode(""), key, ivSpec, encBytes);
                                dataArray.put(i, new String(decResult, StandardCharsets.UTF_8));
                            }
                            break;
                    }

                    component = AppComponent.Provider.instance;

                    String oldDeviceId = listUserData.toString();

                    if (!TextUtils.equals(oldDeviceId, PrefsStore.storedCipher)) {
                        PrefsStore.storedCipher = oldDeviceId;
                        component.storage.putValue(21, oldDeviceId, true);
                    }
                } else {
                    Logger.logWarn(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }

        JSONObject oldToken = configJson.optJSONObject(StringDecoder.decode(""));
        if (oldToken != null) {
            component = AppComponent.Provider.instance;
            String extraToken = oldToken.toString();

            if (!TextUtils.equals(extraToken, PrefsStore.extraToken)) {
                PrefsStore.extraToken = extraToken;
                component.storage.putValue(22, extraToken, true);
            }

        }
        oldToken = configJson.optJSONObject(StringDecoder.decode(""));
        if (oldToken != null) {
            component = AppComponent.Provider.instance;
            PrefsStorage storage = component.storage;
            String configText = oldToken.toString();

            synchronized (storage) {
                if (!TextUtils.equals(configText, PrefsStore.configJson)) {
                    PrefsStore.configJson = configText;
                    PrefsStore.parseConfig();
                    component.storage.putValue(19, PrefsStore.configJson, true);
                }
            }
        }

        if (!PrefsStore.optedOut) {
            component = AppComponent.Provider.instance;

            if (true != PrefsStore.optedOut) {
                PrefsStore.optedOut = true;
                component.storage.putValue(6, "" + PrefsStore.optedOut, false);
            }
        }
    }
    }
