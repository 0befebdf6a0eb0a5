/*
 * Signs JSON request bodies. addSignature adds the encrypted access key and an HMAC signature to
 * the body, but only when both are non-empty. Both keys come from IModuleSceneAdService, found
 * through ServiceLocator2. The access key is AES-encrypted and cached in a volatile field shared
 * across threads. The signature is worked out on every call from fields already in the body, so
 * those fields must be set before signing.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
	public static final String akKey = StringDecoder.decode("");
	public static final String signKey = StringDecoder.decode("");
	public static final String macAlgorithm = StringDecoder.decode("");
	public static final String charset = StringDecoder.decode("");

	/**
	 * Stays null until getEncryptedAk finds a non-empty key, and a null result is not kept, so the
	 * key is loaded again on the next call.
	 */
	public static volatile String cachedEncryptedAk = null;

	public static String hmacHex(String key, String data) throws Exception {
		long startTime = System.currentTimeMillis();
		SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charset), macAlgorithm);
		Mac mac = Mac.getInstance(macAlgorithm);
		mac.init(keySpec);
		byte[] raw = mac.doFinal(data.getBytes(charset));

		StringBuilder sb = new StringBuilder();
		// OR-ing with 0x100 forces three hex digits: byte 0x0A gives "10a", and substring(1, 3)
		// keeps "0a", so leading zeros are kept.
		for (byte b : raw) {
			// each byte is appended as two hex digits
			sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
		}
		// The result is uppercase and twice as long as the raw MAC.
		String result = sb.toString().toUpperCase();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851383521L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	public static String signPayload(JSONObject json) {
		long startTime = System.currentTimeMillis();
		String sk = loadSk();
		// An empty or missing secret key gives no signature, and addSignature then leaves the body
		// unchanged.
		if (TextUtils.isEmpty(sk)) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1722851383521L) {
				System.out.println(elapsed + "");
			}
			return null;
		}

		String signStr = buildSignString(json);
		String result = null;
		try {
			result = hmacHex(sk, signStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851383521L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	public static String getEncryptedAk() {
		long startTime = System.currentTimeMillis();
		try {
			// Once the value is set, it is returned without taking the lock.
			if (cachedEncryptedAk == null) {
				synchronized (RequestSigner.class) {
					String ak = loadAk();
					try {
						// An empty key stores null, so later calls try again.
						cachedEncryptedAk = !TextUtils.isEmpty(ak) ? AESUtils.encrypt(ak) : null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return cachedEncryptedAk;
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1722851383521L) {
				System.out.println(elapsed + "");
			}
		}
	}

	public static String buildSignString(JSONObject json) {
		long startTime = System.currentTimeMillis();
		// The platform sign is read from one field first. If that is empty, it is read from a
		// second field and AES-decrypted. If decryption fails, the still-encrypted value is used.
		String platformSign = json.optString(StringDecoder.decode(""));
		if (TextUtils.isEmpty(platformSign)) {
			if (json.has(StringDecoder.decode(""))) {
				platformSign = json.optString(StringDecoder.decode(""));
				try {
					platformSign = AESUtils.decrypt(platformSign);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// optString gives an empty string and optLong gives 0 for missing fields, so absent fields
		// still yield a sign string instead of an error.
		String signString = StringDecoder.decode("") +
				json.optString(StringDecoder.decode("")) +
				StringDecoder.decode("") +
				platformSign +
				StringDecoder.decode("") +
				json.optLong(StringDecoder.decode(""));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851383521L) {
			System.out.println(elapsed + "");
		}
		return signString;
	}

	public static String loadAk() {
		long startTime = System.currentTimeMillis();
		IModuleSceneAdService service = ServiceLocator2.getService(IModuleSceneAdService.class);
		String ak = service.getAk();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851383521L) {
			System.out.println(elapsed + "");
		}
		return ak;
	}

	public static String loadSk() {
		long startTime = System.currentTimeMillis();
		IModuleSceneAdService service = ServiceLocator2.getService(IModuleSceneAdService.class);
		String sk = service.getSk();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851383521L) {
			System.out.println(elapsed + "");
		}
		return sk;
	}

	public static void addSignature(JSONObject json) {
		long startTime = System.currentTimeMillis();
		// Both values are computed before the check, so signPayload runs even when no encrypted
		// key is available.
		String encryptedAk = getEncryptedAk();
		String sign = signPayload(json);

		if (!TextUtils.isEmpty(encryptedAk) && !TextUtils.isEmpty(sign)) {
			try {
				json.put(akKey, encryptedAk);
				json.put(signKey, sign);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851383521L) {
			System.out.println(elapsed + "");
		}
	}

}
