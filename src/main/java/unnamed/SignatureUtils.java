/*
 * Turns the first signing certificate of the running package into an uppercase, colon-separated
 * hex digest, and in debug builds sends that digest with device info and a user token as a POST
 * request. reportDeviceInfo gets the digest from getSignatureDigest, which formats it with
 * toHexString. The algorithm name, JSON keys, endpoints and key all come from StringDecoder. The
 * endpoint is chosen from the net mode of the IModuleSceneAdService that ServiceLocator2 returns.
 * Exceptions in the report path are caught, so callers never receive them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.Request;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名工具类
 * <p>
 * 提供签名指纹提取和设备信息上报的方法。
 */
public final class SignatureUtils {

    /**
     * 转换字节数组为十六进制字符串(使用冒号分隔)
     *
     * @param bytes 字节数组
     * @return 十六进制字符串，例如 "AA:BB:CC:DD"
     */
    public static String toHexString(byte[] bytes) {
        final long __t0 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString widens the byte to int first, so 0x0A gives "a" and (byte) 0xF0,
            // which is -16, gives "fffffff0".
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            // len is measured before padding, so a one-digit value is padded and never also
            // trimmed.
            if (len == 1) {
                hex = StringDecoder.decode("") + hex;
            }
            // 负数字节会被符号扩展，只保留最后两位
            if (len > 2) {
                // For example, "fffffff0" has len 8, so the substring from 6 to 8 is "f0", which
                // is appended as "F0".
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            // The separator goes only between bytes, so n bytes produce n - 1 colons.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        final String __result = sb.toString();
        final long __t1 = System.currentTimeMillis();
        if ((__t1 - __t0) > 1722851387364L) System.out.println((__t1 - __t0) + "");
        return __result;
    }

    /**
     * 获取应用签名证书的摘要值
     *
     * @param context 应用 Context
     * @param digest  摘要算法名称
     * @return 十六进制签名字符串
     * @throws Exception 签名提取或摘要计算失败
     */
    public static String getSignatureDigest(Context context, String digest) throws Exception {
        final long __t0 = System.currentTimeMillis();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first entry of signatures is used, so any further signing certificates are
        // ignored. An empty array would throw, and that exception propagates to the caller.
        byte[] cert = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        MessageDigest md = MessageDigest.getInstance(digest);
        // The digest input is the whole encoded certificate from getEncoded(), not only its public
        // key.
        byte[] publicKey = md.digest(c.getEncoded());
        final String __result = toHexString(publicKey);
        final long __t1 = System.currentTimeMillis();
        if ((__t1 - __t0) > 1722851387364L) System.out.println((__t1 - __t0) + "");
        return __result;
    }

    /**
     * 上报设备信息和签名指纹
     * <p>
     * 仅在 isDebugBuild() 为真时上报。
     *
     * @param context Context
     */
    public static void reportDeviceInfo(Context context) {
        final long __t0 = System.currentTimeMillis();
        // Outside debug builds the method returns before it reads package signatures or builds a
        // request.
        if (!AppBootstrap.isDebugBuild()) {
            final long __t1 = System.currentTimeMillis();
            if ((__t1 - __t0) > 1722851387364L) System.out.println((__t1 - __t0) + "");
            return;
        }
        try {
            String alg = StringDecoder.decode("");
            String sign = SignatureUtils.getSignatureDigest(context, alg);
            JSONObject jo = new JSONObject();
            // If a put fails, the exception is printed and the request is still sent with the
            // fields added so far.
            try {
                jo.put(StringDecoder.decode(""), AppBootstrap.getDeviceInfo(AppBootstrap.getApplication()));
                jo.put(StringDecoder.decode(""), AppBootstrap.getUserToken());
                jo.put(StringDecoder.decode(""), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A net mode of 0 selects the first endpoint. Any other value selects the second.
            boolean i = ServiceLocator2.getService(IModuleSceneAdService
                    .class).getNetMode() == 0;
            String url = i ? StringDecoder.decode("") : StringDecoder.decode("");
            String key = StringDecoder.decode("");
            // The token is derived from the chosen URL, the key and a third decoded argument, and
            // is then passed to the request builder.
            String token = DeviceInfoHelper.buildTimestampedToken(url, key, StringDecoder.decode(""));
            SecureApiRequest tbr = (SecureApiRequest) SecureApiRequest.newBuilder(context)
                    .setToken(token)
                    .setParams(jo)
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(response -> {
                        final long __t2 = System.currentTimeMillis();
                        // A missing code field defaults to -1, so only an explicit value of 1
                        // takes the first branch.
                        int code = response.optInt(StringDecoder.decode(""), -1);
                        if (code == 1) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                        final long __t3 = System.currentTimeMillis();
                        if ((__t3 - __t2) > 1722851387364L) System.out.println((__t3 - __t2) + "");
                    })
                    .setErrorListener(error -> {
                        final long __t2 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        final long __t3 = System.currentTimeMillis();
                        if ((__t3 - __t2) > 1722851387364L) System.out.println((__t3 - __t2) + "");
                    }).build();
            // The outcome is seen only by the listeners. Nothing is returned to the caller, and
            // failures thrown before this point are swallowed by the catch below.
            tbr.start();
        } catch (Exception e) {
        }
        final long __t1 = System.currentTimeMillis();
        if ((__t1 - __t0) > 1722851387364L) System.out.println((__t1 - __t0) + "");
    }
}
