/*
 * Builds the identifying headers and JSON bodies sent with requests, and the HTTP client that
 * carries them. The static block runs g() before certStrings is filled from h(), since static
 * initialisers run in text order. loadCertificate turns certStrings[0] through wrapPayload into
 * certificate text, which PinnedTrustManager compares with the server chain; c() puts that trust
 * manager into the socket factory that initClient gives the client along with logging and
 * network-check interceptors. buildHeaders combines config values with Base64 JSON from
 * buildSignatureInfo and buildBaseInfo, and buildSessionInfo extends buildBaseInfo with device
 * state, stored values and manifest metadata.
 */
package com.zx.a.store;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class Starter {

    static {
        g();
    }

    /**
     * loadCertificate reads element 0 of this array.
     */
    public static final String[] certStrings = h();

    /**
     * Wraps the given body between header and footer lines. Each non-blank
     * line of the body loses its last five characters.
     */
    public static String wrapPayload(String apubKey) {
        StringBuffer buffer = new StringBuffer();
        // Header: padding, six decoded pieces, padding, then a newline; the footer below has the
        // same shape.
        appendPadding(buffer);
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        appendPadding(buffer);
        buffer.append("\n");
        StringBuilder certBuilder = new StringBuilder();
        // readLine drops the line ends, so the kept lines are joined into one line with no
        // separators.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(apubKey.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped; e.g. "ABCDEFGHIJ" keeps "ABCDE". A line shorter than
                // five characters makes substring throw, and the catch keeps only what was
                // appended before it.
                if (!line.trim().equals("")) {
                    line = line.substring(0, line.length() - 5);
                    certBuilder.append(line);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
        buffer.append(certBuilder.toString());
        buffer.append("\n");
        appendPadding(buffer);
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        appendPadding(buffer);
        buffer.append("\n");
        return buffer.toString();
    }

    /**
     * Returns a header map with one value from AppConfig.readValue, the extra value, two Base64
     * JSON blobs, a pair of fixed decoded texts and the payload under its own name.
     */
    public static HashMap<String, String> buildHeaders(String payload) {
        HashMap<String, String> headers = new HashMap<>();
        String resolvedValue = AppConfig.readValue(AppConfig.valueKey);
        headers.put(StringDecoder.decode(""), resolvedValue);
        String extraKey = StringDecoder.decode("");
        String extraValue = AppConfig.extraValue;
        // A null extra value is stored as an empty string instead.
        headers.put(extraKey, extraValue == null ? "" : extraValue);
        // If the signature JSON fails, the base entry is skipped as well; the catch only warns,
        // and the last two entries are still added.
        try {
            JSONObject signatureInfo = buildSignatureInfo();
            // NO_WRAP keeps the Base64 text on one line with no trailing newline, as a header
            // value needs.
            String encodedSignature = new String(Base64.encode(signatureInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            Logger2.logDebug(StringDecoder.decode("") + encodedSignature);
            headers.put(StringDecoder.decode(""), encodedSignature);
            JSONObject baseInfo = buildBaseInfo();
            String encodedBase = new String(Base64.encode(baseInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            Logger2.logDebug(StringDecoder.decode("") + encodedBase);
            headers.put(StringDecoder.decode(""), encodedBase);
        } catch (Exception e) {
            Logger2.logWarn(Strings.start(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), payload);
        return headers;
    }

    /**
     * Appends the same decoded piece five times; wrapPayload puts it on both sides of the header
     * and footer.
     */
    public static void appendPadding(StringBuffer buffer) {
        for (int i = 0; i < 5; i++) {
            buffer.append(StringDecoder.decode(""));
        }
    }

    /**
     * Rebuilds and parses the pinned certificate text on every call; text that cannot be parsed
     * makes generateCertificate throw CertificateException to the caller.
     */
    public static X509Certificate loadCertificate() throws CertificateException {
        CertificateFactory factory = CertificateFactory.getInstance(StringDecoder.decode(""));
        String apubKey = wrapPayload(certStrings[0]);
        // getBytes() without an argument uses the platform's default charset.
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(apubKey.getBytes()));
    }

    /**
     * Set only by initClient, and stays null until that call gets through without throwing.
     */
    public static HttpClient client;

    public static void initClient() {
        try {
            HttpClient.Builder builder = new HttpClient.Builder();

            // Added first, so in list order it comes before the network check.
            Interceptor loggingInterceptor = new LoggingInterceptor(Logger2.instance.delegate.target, 5);
            builder.interceptors.add(loggingInterceptor);

            Interceptor networkCheckInterceptor = new Interceptor() {
                @Override
                public Response2 intercept(Chain chain) throws IOException {
                    // With no usable network reported, the request fails at once with
                    // IllegalStateException instead of trying to connect.
                    if (!DeviceInfo.isNetworkAvailable(AppConfig.appContext, true)) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    RealInterceptorChain realChain = (RealInterceptorChain) chain;
                    // Hands the unchanged request and connection to the next interceptor.
                    return realChain.proceed(realChain.request, realChain.connection);
                }
            };
            builder.interceptors.add(networkCheckInterceptor);

            SSLSocketFactory socketFactory = c();
            // A null factory ends setup through the catch below, so client stays null.
            if (socketFactory == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            builder.sslSocketFactory = socketFactory;

            client = new HttpClient(builder);
        } catch (Throwable throwable) {
            Logger2.logError(throwable);
            throwable.printStackTrace();
        }
    }

    /**
     * Collects package name, locale country and language, model, supported ABIs and one system
     * property; a JSONException stops further puts but the partial object is still returned.
     */
    public static JSONObject buildDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), AppConfig.packageName);
            String countryKey = StringDecoder.decode("");
            PackageManager pm = DeviceInfo.packageManager;
            json.put(countryKey, Locale.getDefault().getCountry());
            json.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
            json.put(StringDecoder.decode(""), Build.MODEL);
            json.put(StringDecoder.decode(""), DeviceInfo.getSupportedAbis());
            json.put(StringDecoder.decode(""), DeviceInfo.getSystemProperty(StringDecoder.decode("")));
        } catch (JSONException e) {
            Logger2.logWarn(Strings.start(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return json;
    }

    public static JSONObject buildBaseInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), AppConfig.backupKey);
            json.put(StringDecoder.decode(""), AppConfig.regionCode);
            // TextUtils.equals also counts two nulls as equal, so this key is added only when
            // legacyValue matches the decoded text.
            if (TextUtils.equals(StringDecoder.decode(""), AppConfig.legacyValue)) {
                json.put(StringDecoder.decode(""), AppConfig.primaryId);
            }
            json.put(StringDecoder.decode(""), AppConfig.alternateId);
            json.put(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (JSONException e) {
            Logger2.logWarn(Strings.start(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return json;
    }

    /**
     * Declared to throw JSONException because the first and last puts lie outside the inner catch;
     * a failure reading signatures leaves the starting decoded text as the value.
     */
    public static JSONObject buildSignatureInfo() throws JSONException {
        JSONObject signatureObject = new JSONObject();
        String packageName = AppConfig.packageName;
        signatureObject.put(StringDecoder.decode(""), packageName);
        String signatureString = StringDecoder.decode("");
        try {
            Signature[] signatures = SignatureUtil.getSignatures(AppConfig.packageName);
            if (signatures != null) {
                // The digest of the last signature wins; the fallback is used when no digest is available.
                for (Signature signature : signatures) {
                    String algorithm = StringDecoder.decode("");
                    byte[] input = signature.toByteArray();
                    String fallback = StringDecoder.decode("");
                    String result;
                    MessageDigest md;
                    try {
                        md = MessageDigest.getInstance(algorithm);
                        if (md != null) {
                            byte[] digest = md.digest(input);
                            StringBuilder sb = new StringBuilder(digest.length * 2);
                            for (byte b : digest) {
                                // Adding 0x100 forces three hex digits, so substring(1, 3) keeps
                                // two with a leading zero: byte 0x0A gives "10a" then "0a", and
                                // byte -1 masks to 0xFF, giving "1ff" then "ff".
                                sb.append(Integer.toHexString(0x0100 + (b & 0x00ff)).substring(1, 3));
                            }
                            result = sb.toString();
                            signatureString = result;
                        } else {
                            signatureString = fallback;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Logger2.logError(e);
                        // An unknown algorithm sets the fallback, but a later signature in the
                        // loop can still replace it.
                        signatureString = fallback;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
        signatureObject.put(StringDecoder.decode(""), signatureString);
        String extraInfo = AppConfig.buildTag;
        signatureObject.put(StringDecoder.decode(""), extraInfo);
        return signatureObject;
    }

    /**
     * Starts from buildBaseInfo, nests a device-state object and the cached report under their own
     * keys, then adds a 0 or 1 metadata flag and the collected metadata values.
     */
    public static JSONObject buildSessionInfo() {
        JSONObject baseInfo = buildBaseInfo();
        try {
            SecureStore store = AppComponent.Holder.INSTANCE.store;
            JSONObject sessionInfo = new JSONObject();
            // Root status is sent as 1 or 0, not as a boolean.
            int rooted = DeviceInfo.isRooted() ? 1 : 0;
            sessionInfo.put(StringDecoder.decode(""), rooted);
            sessionInfo.put(StringDecoder.decode(""), store.loadCounter());
            sessionInfo.put(StringDecoder.decode(""), store.loadQuality());
            sessionInfo.put(StringDecoder.decode(""), store.loadRank());
            baseInfo.put(StringDecoder.decode(""), sessionInfo);

            JSONObject reportJson = new JSONObject();
            ReportConfig cachedReport = ReportConfig.Holder.INSTANCE;
            // A failure here is logged without stopping the method; the report object, possibly
            // partial, is still added below.
            try {
                reportJson.put(StringDecoder.decode(""), cachedReport.key);
                reportJson.put(StringDecoder.decode(""), cachedReport.value);
                reportJson.put(StringDecoder.decode(""), cachedReport.timestamp);
            } catch (Exception e) {
                Logger2.logError(e);
            }
            baseInfo.put(StringDecoder.decode(""), reportJson);

            int hasToken;
            try {
                // Bundle.getBoolean gives false for a missing key, so an absent entry counts as 0,
                // and so does a package that cannot be found.
                hasToken = MetaDataHelper.getMetaData(AppConfig.appContext).getBoolean(StringDecoder.decode("")) ? 1 : 0;
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.logError(e);
                hasToken = 0;
            }
            baseInfo.put(StringDecoder.decode(""), hasToken);
            baseInfo.put(StringDecoder.decode(""), MetaDataHelper.collectMetaValues());
        } catch (JSONException e) {
            Logger2.logWarn(Strings.start(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return baseInfo;
    }

    @Java2C.Method2C
    public static native void a(HttpURLConnection connection) throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException;

    /** TLS that trusts only the pinned certificate ({@link PinnedTrustManager}). */
    @Java2C.Method2C
    private static SSLSocketFactory c() throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException {
        javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and this single trust manager
        // takes the place of the platform's default trust store.
        context.init(null, new javax.net.ssl.TrustManager[]{new PinnedTrustManager()}, new java.security.SecureRandom());
        return context.getSocketFactory();
    }

    /** The set-up step of the SDK's native library; without that library there is nothing to set up. */
    @Java2C.Method2C
    private static String[] g() {
        return new String[0];
    }

    /**
     * The pinned certificate's text. It was kept in the SDK's native library, which can't be had: none is
     * pinned, so {@link #loadCertificate()} fails and every TLS server is refused.
     */
    @Java2C.Method2C
    private static String[] h() {
        return new String[]{""};
    }

}
