/*
 * Fetches remote configuration over HTTP, decrypts it, and copies each field into AppConfig and
 * the secure store. syncConfig builds a request whose headers and body come from the native a()
 * and b(), runs it through ChainCall, decrypts the Base64 payload with decryptGcm under the shared
 * secretKey, and then walks the JSON field by field. Each field is compared with its cached
 * AppConfig value and written to its numbered store slot only when it differs, so an unchanged
 * sync writes nothing. Missing required fields throw and stop the rest of the sync; optional
 * sections are skipped when absent.
 */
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
    /**
     * Key for decryptGcm, used on the response and on algorithm-1 entries.
     */
    public static SecretKey secretKey;
    /**
     * Raw key material that algorithm 3 combines with the device id to derive its AES key.
     */
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();
 @Java2C.Method2C
    private static native String b() throws Exception;

    public static void syncConfig() throws Exception {
        Request2.Builder builder = new Request2.Builder();
        HashMap<String, String> headers = Starter.buildHeaders(a());
        // Clearing first makes the built headers replace whatever the builder held, rather than
        // merge with it.
        builder.headers.clear();
        builder.headers.putAll(headers);
        Request2.Builder urlBuilder = builder.setUrl(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(ContentType.parse(StringDecoder.decode("")), b());
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = Starter.client;
        Request2 request = new Request2(builder);

        Response2 response = new ChainCall(client, request).execute();

        // Any non-200 status throws before the body is read, with a message that joins two
        // response header values.
        if (response.code != 200) {
            String firstHeader = response.getHeader(StringDecoder.decode(""));
            String secondHeader = response.getHeader(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + firstHeader + StringDecoder.decode("") + secondHeader);
        }

        String encrypted = response.body.string();

        JSONObject outer = new JSONObject(encrypted);
        String encPayload = outer.getString(StringDecoder.decode(""));
        // Flag 2 is Base64.NO_WRAP. getString throws JSONException when the field is absent, which
        // ends the sync with nothing stored.
        String decrypted = CryptoUtils.decryptGcm(Base64.decode(encPayload, 2), secretKey, StringDecoder.decode(""));

        JSONObject configJson = new JSONObject(decrypted);

        // getString and getJSONObject throw when the key is missing, so the next four fields are
        // mandatory; a failure on a later one leaves the earlier ones already saved.
        String regionCode = configJson.getString(StringDecoder.decode(""));
        AppComponent component = AppComponent.Provider.instance;

        if (!TextUtils.equals(regionCode, AppConfig.regionCode)) {
            AppConfig.regionCode = regionCode;
            component.store.putValue(4, regionCode, false);
        }

        // Comparison is on the JSON text, so any textual difference triggers a write.
        String userName = configJson.getJSONObject(StringDecoder.decode("")).toString();

        if (!TextUtils.equals(userName, AppConfig.userName)) {
            AppConfig.userName = userName;
            component.store.putValue(11, userName, true);
        }

        String authToken = configJson.getJSONObject(StringDecoder.decode("")).toString();

        if (!TextUtils.equals(authToken, AppConfig.authToken)) {
            AppConfig.authToken = authToken;
            component.store.putValue(12, authToken, true);
        }

        String pushToken = configJson.getJSONObject(StringDecoder.decode("")).toString();

        if (!TextUtils.equals(pushToken, AppConfig.pushToken)) {
            AppConfig.pushToken = pushToken;
            component.store.putValue(15, pushToken, true);
        }

        // Optional section: a missing object skips it, and exceptions inside are logged rather
        // than thrown, so the later sections still run.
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
                        // Each entry is replaced in the array by its plaintext. Because the array
                        // belongs to listUserData, the text stored below holds the decrypted
                        // values.
                        case 1:
                            for (int i = 0; i < dataSize; i++) {
                                String encData = dataArray.getString(i);
                                byte[] encBytes = Base64.decode(encData, 2);
                                String decResult = CryptoUtils.decryptGcm(encBytes, secretKey, StringDecoder.decode(""));
                                dataArray.put(i, decResult);
                            }
                            break;
                        case 3:
                            // Algorithm 3 derives one key from keyBytes and the device id with its
                            // suffix stripped, then decrypts every entry with the same IV and
                            // transformation.
                            SecretKey key = CryptoUtils.deriveAesKey(
                                    keyBytes,
                                    AppConfig.stripSuffix(AppConfig.deviceId)
                            );
                            for (int i = 0; i < dataSize; i++) {
                                String encData = dataArray.getString(i);
                                byte[] encBytes = Base64.decode(encData, 2);
                                byte[] ivBytes = StringDecoder.decode("").getBytes(StandardCharsets.UTF_8);
                                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                                byte[] decResult = CryptoUtils.decryptAes(StringDecoder.decode(""), key, ivSpec, encBytes);
                                dataArray.put(i, new String(decResult, StandardCharsets.UTF_8));
                            }
                            break;
                    }

                    component = AppComponent.Provider.instance;

                    // An algorithm other than 1 or 3 leaves the entries as received, and the
                    // section is still saved to slot 21.
                    String oldDeviceId = listUserData.toString();

                    if (!TextUtils.equals(oldDeviceId, AppConfig.storedCipher)) {
                        AppConfig.storedCipher = oldDeviceId;
                        component.store.putValue(21, oldDeviceId, true);
                    }
                } else {
                    // An empty array only logs a warning; nothing is stored.
                    Logger.logWarn(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }

        // Optional section, saved to slot 22 only when it is present and changed.
        JSONObject oldToken = configJson.optJSONObject(StringDecoder.decode(""));
        if (oldToken != null) {
            component = AppComponent.Provider.instance;
            String extraToken = oldToken.toString();

            if (!TextUtils.equals(extraToken, AppConfig.extraToken)) {
                AppConfig.extraToken = extraToken;
                component.store.putValue(22, extraToken, true);
            }

        }
        // The variable is reused for a second optional section.
        oldToken = configJson.optJSONObject(StringDecoder.decode(""));
        if (oldToken != null) {
            component = AppComponent.Provider.instance;
            SecureStore storage = component.store;
            String configText = oldToken.toString();

            // Locking the store keeps the comparison, parseConfig and the write together for any
            // other code that synchronizes on the same store. parseConfig runs after
            // AppConfig.configJson is set, so it sees the new text.
            synchronized (storage) {
                if (!TextUtils.equals(configText, AppConfig.configJson)) {
                    AppConfig.configJson = configText;
                    AppConfig.parseConfig();
                    component.store.putValue(19, AppConfig.configJson, true);
                }
            }
        }

        // When optedOut is false it is set to true and saved as the string "true" in slot 6; once
        // it is true, later syncs skip this step.
        if (!AppConfig.optedOut) {
            component = AppComponent.Provider.instance;

            if (true != AppConfig.optedOut) {
                AppConfig.optedOut = true;
                component.store.putValue(6, "" + AppConfig.optedOut, false);
            }
        }
    }
    }
