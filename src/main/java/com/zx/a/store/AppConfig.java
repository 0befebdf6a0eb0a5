package com.zx.a.store;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class AppConfig {
	public static volatile boolean loaded = false;
	public static HashMap<String, String> cacheMap = new HashMap<>();
	public static Context appContext;
	public static String deviceId;
	public static String accountId;
	public static String installId;
	public static String clientKey;
	public static String backupKey;
	public static int retryCount;
	public static String regionCode;
	public static boolean optedOut;
	public static String storedCipher;
	public static String sessionCode;
	public static int schemaVersion = 1;
	public static String pushToken;
	public static int sequence = 1;
	public static int lastSyncIndex=-1;
	public static long lastSyncTime=0L;
	public static String configJson;
	public static String extraToken;
	public static String refreshTag;
	public static String authToken;
	public static SecretKey secretKey;
	public static IvParameterSpec ivSpec;
	public static String userName;
	public static JSONObject extraJson=new JSONObject();
	public static String extraKey;
	public static final Set<String> allowList = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	public static final Set<String> blockList = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	public static String packageName;
	public static String legacyValue;
	public static String buildTag;
	public static String primaryId;
	public static String alternateId;
	public static Bundle metaBundle=null;
	/** The name of the stored value sent in the first header of every request, and the value of the second. */
	public static String valueKey;
	public static String extraValue;

	/** A value the SDK keeps by name in {@link #cacheMap} ("" when none). */
	public static String readValue(String key) {
		String value = key == null ? null : cacheMap.get(key);
		return value == null ? "" : value;
	}
	public static void initialize(Context context) throws Exception {
		appContext = context.getApplicationContext();
		packageName=appContext.getPackageName();
		MetaDataHelper.loadAppId(appContext);
		buildTag=MetaDataHelper.getAppKey(appContext);
		Logger.logInfo(LogBuilder.begin(StringDecoder.decode("")).append(buildTag).toString());
		loadFromDatabase(appContext);


		if (TextUtils.isEmpty(deviceId)) {
			generateDeviceId();
		}else{
			String newDeviceId=CryptoUtils.hashString(DeviceInfo.getDeviceBrand()+ Build.MODEL,StringDecoder.decode(""));
			String oldDeviceId=deviceId;
			String[] deviceCodes=oldDeviceId.split(StringDecoder.decode(""));
			if (deviceCodes.length>=2){
				if (!TextUtils.equals(newDeviceId,deviceCodes[1])){
					//重装设备此id作废，重新生成
					SecureStore store = AppComponent.Provider.instance.store;
					if (store.database == null) {
						store.database = store.openWritableDatabase();
					}
					try {
						String part1 = StringDecoder.decode("");
						String part2 = StringDecoder.decode("");
						String part3 = StringDecoder.decode("");
						String part4 = StringDecoder.decode("");
						String part5 = StringDecoder.decode("");
						String part6 = StringDecoder.decode("");
						String part7 = StringDecoder.decode("");
						String part8 = StringDecoder.decode("");
						String part9 = StringDecoder.decode("");
						String part10 = StringDecoder.decode("");
						String part11 = StringDecoder.decode("");
						String part12 = StringDecoder.decode("");
						String part13 = StringDecoder.decode("");
						String part14 = StringDecoder.decode("");
						String part15 = StringDecoder.decode("");
						String part16 = StringDecoder.decode("");
						store.database.delete(StringDecoder.decode(""),
								new StringBuilder()
								.append(StringDecoder.decode(""))
								.append("" + part1 + "" + part2 + "" + part3 + "" + part4 + "" + part5 + "" + part6 + "" + part7
								+ "" + part8 + "" + part9 + "" + part10 + "" + part11 + "" + part12 + "" + part13 + ""
								+ part14 + "" + part15 + "" + part16 + "")
								.append(StringDecoder.decode(""))
								.toString(), null);
						deviceId = "";
						accountId = "";
						installId = "";
						clientKey = "";
						retryCount = 0;
						regionCode = StringDecoder.decode("");
						optedOut = false;
						authToken = "";
						refreshTag = "";
						storedCipher = "";
						userName = "";
						schemaVersion = 1;
						sessionCode = "";
						Logger.logInfo(StringDecoder.decode(""));
					} catch (Exception e) {
						Logger.logWarn(LogBuilder.begin(StringDecoder.decode("")).append(e.getMessage()).toString());
					}
					generateDeviceId();
					DebugLog.logError(StringDecoder.decode(""));
				}else{
					//支持更新没变化
					DebugLog.logError(StringDecoder.decode(""));
				}
			}else{
				//老版本，兼容,换机，重装，变更值
				DebugLog.logError(LogBuilder.begin(StringDecoder.decode("")).append(deviceId).toString());
				String upgradedId=deviceId+StringDecoder.decode("")+newDeviceId;
				SecureStore store = AppComponent.Provider.instance.store;
				if (!TextUtils.equals(upgradedId, deviceId)) {
					deviceId = upgradedId;
					store.putValue(0, upgradedId, true);
				}
				DebugLog.logError(LogBuilder.begin(StringDecoder.decode("")).append(deviceId).toString());
			}
		}
		Starter.initClient();
	}
	public static void generateDeviceId() {
		//随机id+分隔符+机型摘要
		String newDeviceId=CryptoUtils.hashString(DeviceInfo.getDeviceBrand()+ Build.MODEL,StringDecoder.decode(""));
		String deviceCode = UUID.randomUUID().toString().replaceAll(StringDecoder.decode(""), "")+StringDecoder.decode("")+newDeviceId;
		AppComponent component = AppComponent.Provider.instance;
		if (!TextUtils.equals(deviceCode, deviceId)) {
			deviceId = deviceCode;
			component.store.putValue(0, deviceCode, true);
		}
		DebugLog.logError(StringDecoder.decode("")+deviceCode);
	}
	public static void ensureKeys(SecureStore store) {
		if (ivSpec == null) {
			ivSpec = store.loadIv();
			if (ivSpec==null){
				byte[] ivBytes = new SecureRandom().generateSeed(16);
				String ivText=new String(Base64.encode(ivBytes, Base64.DEFAULT), StandardCharsets.UTF_8);
				store.putValue(SecureStore.KEY_IV, ""+ivText, false);
				Logger.logInfo(StringDecoder.decode("")+ivText);
				ivSpec = new IvParameterSpec(ivBytes);
			}
		}
		if (secretKey == null) {
			secretKey = store.loadKey();
			if (secretKey==null){
				try {
					SecureRandom secureRandom = CryptoUtils.random;
					KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(""));
					keyGenerator.init(128);
					secretKey = keyGenerator.generateKey();
					byte[] keyBytes = secretKey.getEncoded();
					store.storeBytes(keyBytes);
				} catch (NoSuchAlgorithmException e) {
					Logger.logError(e);
					e.printStackTrace();
				}
			}
		}
	}
	public static void loadFromDatabase(Context context) {
		appContext = context.getApplicationContext();
		SecureStore store = AppComponent.Provider.instance.store;
		ensureKeys(store);
		Cursor cursor = null;
		try {
			if (store.database == null) {
				store.database = store.openDatabase();
			}
			try {
				String[] columns = {StringDecoder.decode(""), StringDecoder.decode("")};
				cursor = store.openDatabase().query(StringDecoder.decode(""), columns, null, null, null, null, null);
			} catch (Exception e) {
				Logger.logWarn(StringDecoder.decode("")+e.toString());
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {
					int key = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
					String encryptedValue = null;
					String value;
					try {
						value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
						if (!TextUtils.isEmpty(value) && key == 11 || key == 12 || key == 0 || key == 1 || key == SecureStore.KEY_INSTALL_ID
								|| key == 30 || key == 28 || key == 15 || key == 21 || key == 22 || key == 23 || key == 18
								|| key == 13 || key == 19) {
							encryptedValue = value;
							byte[] dataBytes = Base64.decode(encryptedValue, Base64.DEFAULT);
							byte[] decryptedBytes = CryptoUtils.decryptAes(StringDecoder.decode(""), secretKey, ivSpec, dataBytes);
							value = new String(decryptedBytes, StandardCharsets.UTF_8);
						}
					} catch (Throwable e) {
						Logger.logWarn(StringDecoder.decode("")+key+StringDecoder.decode("")+e.getMessage());
						continue;
					}
					switch (key) {
						case 11:
							authToken = value;
							Logger.logInfo(StringDecoder.decode("")+authToken);
							break;
						case 1:
							accountId = value;
							Logger.logInfo(StringDecoder.decode("")+accountId);
							break;
						case 3:
							retryCount = Integer.parseInt(value);
							Logger.logInfo(StringDecoder.decode("")+retryCount);
							break;
						case 12:
							refreshTag = value;
							Logger.logInfo(StringDecoder.decode("")+refreshTag);
							break;
						case SecureStore.KEY_INSTALL_ID:
							installId = value;
							break;
						case 0:
							deviceId = value;
							Logger.logInfo(StringDecoder.decode("")+deviceId);
							break;
						case 13:
							userName = value;
							Logger.logInfo(StringDecoder.decode("")+userName);
							break;
						case 14:
							schemaVersion = Integer.parseInt(value);
							break;
						case 6:
							optedOut = Boolean.parseBoolean(value);
							Logger.logInfo(StringDecoder.decode("")+optedOut);
							break;
						case 4:
							regionCode = value;
							Logger.logInfo(StringDecoder.decode("")+regionCode);
							break;
						case 21:
							sessionCode = value;
							Logger.logInfo(StringDecoder.decode("")+sessionCode);
							break;
						case 22:
							pushToken = value;
							Logger.logInfo(StringDecoder.decode("")+pushToken);
							break;
						case 7:
							lastSyncIndex = Integer.parseInt(value);
							Logger.logInfo(StringDecoder.decode("")+lastSyncIndex);
							break;
						case 8:
							lastSyncTime = Long.parseLong(value);
							Logger.logInfo(StringDecoder.decode("")+lastSyncTime);
							break;
						case 20:
							sequence = Integer.parseInt(value);
							Logger.logInfo(StringDecoder.decode("")+sequence);
							break;
						case 15:
							storedCipher = value;
							Logger.logInfo(StringDecoder.decode("")+storedCipher);
							break;
						case 28:
							backupKey = value;
							Logger.logInfo(StringDecoder.decode("")+backupKey);
							break;
						case 30:
							clientKey = value;
							break;
						case 23:
							Logger.logInfo(StringDecoder.decode("")+value);
							EventBuffer.Holder.INSTANCE.load(value);
							break;
						case 19:
							configJson=value;
							Logger.logInfo(StringDecoder.decode("")+configJson);
							parseConfig();
							break;
						case 18:
							extraJson = new JSONObject(value);
							break;
						default:
							break;
					}
				}
			}
		} catch (Throwable e) {
			Logger.logError(e);
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		loaded=true;
	}
	public static void parseConfig() {
		try{
			if (configJson!=null){
				JSONObject jsonObject = new JSONObject(configJson);
				JSONArray allowArr = jsonObject.optJSONArray(StringDecoder.decode(""));
				JSONArray blockArr = jsonObject.optJSONArray(StringDecoder.decode(""));
				if (allowArr != null) {
					allowList.clear();
					for (int i = 0; i<allowArr.length(); i++){
						allowList.add(allowArr.getString(i));
					}
				}
				if (blockArr != null) {
					blockList.clear();
					for (int i = 0; i<blockArr.length(); i++){
						blockList.add(blockArr.getString(i));
					}
				}
			}
		}catch (JSONException e){
			Logger.logError(e);
		}
	}
	public static String stripSuffix(String value) {
		if (!TextUtils.isEmpty(value)){
			String[] codes=value.split(StringDecoder.decode(""));
			if (codes.length==2){
				value=codes[0];
			}
		}
		return value;
	}

	public static String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecoder.decode(""), accountId);
			json.put(StringDecoder.decode(""), installId);
		} catch (JSONException e) {
			Logger.logError(e);
		}
		return json.toString();
	}
}
