/*
 * Gathers device and app identity for an ad and user-service layer and packs it into org.json
 * objects. getDeviceId and buildDeviceInfo resolve the device id the same way: first the scene-ad
 * service's mid id, then DeviceInfo as a fallback. buildDeviceInfo then adds encrypted
 * identifiers, channel, version, build and user fields under keys from StringDecoder.decode. The
 * net-mode helpers map the service's getNetMode value to one of several decoded tags. The wrap
 * helpers nest a value one level deeper. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only, with no state of their own; the services come from ServiceLocator2 on each
 * call.
 */
public class DeviceInfoHelper {

    /**
     * Returns the scene-ad service's mid device id when it is non-empty, otherwise the id from
     * DeviceInfo. No exception is caught here, so failures from the service lookup or DeviceInfo
     * reach the caller.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId;
        IModuleSceneAdService sceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
        String mid = sceneAdService.getMidInfoDeviceId();
        if (TextUtils.isEmpty(mid)){
            deviceId = DeviceInfo.getDeviceId(context);
        }else {
            deviceId = mid;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only past this threshold; the returned value never depends
        // on it.
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return deviceId;
    }

    /**
     * Returns a JSONObject of device and app fields. It is empty when context is null, and it may
     * be partly filled when a step throws.
     */
    public static JSONObject buildDeviceInfo(Context context){
        long startTime = System.currentTimeMillis();
        JSONObject jb = new JSONObject();
        String deviceId = null;
        IModuleSceneAdService sceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        // The services are fetched before this check, but a null context returns the empty object
        // before any service method is called.
        if(context==null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851383519L) {
                System.out.println(elapsed + "");
            }
            return jb;
        }
        try {
            // When the service reports android id as disabled, a fixed decoded value replaces the
            // real id and neither the mid id nor DeviceInfo is consulted.
            if (sceneAdService.isDisableAndroidId()){
                deviceId = StringDecoder.decode("");
            }else {
                deviceId = sceneAdService.getMidInfoDeviceId();
                if(TextUtils.isEmpty(deviceId)){
                    deviceId = DeviceInfo.getDeviceId(context);
                }
            }

            // The identifier steps have their own try blocks, so an encryption failure drops only
            // that field and building continues.
            try {
                String dau = "";
                // An empty device id is stored as an empty string rather than encrypted, so the
                // key is still present.
                if (!TextUtils.isEmpty(deviceId)){
                    dau = AESUtils.encrypt(deviceId);
                }
                jb.put(StringDecoder.decode(""),dau);
                String dwebau = "";
                if (!TextUtils.isEmpty(deviceId)){
                    dwebau = EncodeUtils.encryptAesWeb(deviceId);
                }
                jb.put(StringDecoder.decode(""),dwebau);
            }catch (Exception e){e.printStackTrace();}

            // The IMEI gets the same treatment: an empty string when unavailable, otherwise the
            // AESUtils ciphertext.
            try {
                String imei = DeviceInfo.getImei(context);
                String imeican = "";
                if (!TextUtils.isEmpty(imei)){
                    imeican = AESUtils.encrypt(imei);
                }
                jb.put(StringDecoder.decode(""),imeican);
            }catch (Exception e){e.printStackTrace();}
            jb.put(StringDecoder.decode(""),StringDecoder.decode(""));
            jb.put(StringDecoder.decode(""),sceneAdService.getPrdId());
            jb.put(StringDecoder.decode(""),sceneAdService.getActivityChannel());
            jb.put(StringDecoder.decode(""),sceneAdService.getCurChannel());
            jb.put(StringDecoder.decode(""),sceneAdService.getSDKVersionName());
            jb.put(StringDecoder.decode(""),sceneAdService.getSDKVersionCode());
            // context.getPackageName() is safe to call here because context was checked for null
            // above.
            jb.put(StringDecoder.decode(""),PackageUtil.getPackageId(context, context.getPackageName()));
            jb.put(StringDecoder.decode(""),sceneAdService.getAppVersionCode());
            jb.put(StringDecoder.decode(""),sceneAdService.getAppPversionCode());

            // Unlike the IMEI, the encrypted OAID is put only when the OAID is non-empty, so its
            // key can be absent from the result.
            try {
                String oaid = sceneAdService.getOaId();
                if (!TextUtils.isEmpty(oaid)){
                    String oaidca = AESUtils.encrypt(oaid);
                    jb.put(StringDecoder.decode(""),oaidca);
                }
            }catch (Exception e){e.printStackTrace();}

            // The start-from value is URL-encoded with a decoded charset name before storing; an
            // empty value is stored as an empty string.
            String curChannel = sceneAdService.getStartFrom();
            String chf = "";
            if (!TextUtils.isEmpty(curChannel)) {
                chf = URLEncoder.encode(curChannel,StringDecoder.decode(""));
            }
            jb.put(StringDecoder.decode(""),chf);
            jb.put(StringDecoder.decode(""),Build.BRAND);
            jb.put(StringDecoder.decode(""),Build.MANUFACTURER);
            jb.put(StringDecoder.decode(""),Build.MODEL);
            jb.put(StringDecoder.decode(""),Build.VERSION.RELEASE);
            jb.put(StringDecoder.decode(""),context.getPackageName());
            // The cd id is added only when non-empty; getCdId is called twice, once to test and
            // once to store.
            if(!TextUtils.isEmpty(sceneAdService.getCdId())){
                jb.put(StringDecoder.decode(""),sceneAdService.getCdId());
            }
            // The user id is added only when both the user service and its login result are
            // non-null.
            if(userService != null){
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if(wxUserInfo != null){
                    jb.put(StringDecoder.decode(""),wxUserInfo.getUserId());
                }
            }

            //设备指纹id
            jb.put(StringDecoder.decode(""),sceneAdService.getShumeiDeviceId());
        }catch (JSONException e){e.printStackTrace();} catch (UnsupportedEncodingException e) {e.printStackTrace();} catch (Exception e) {e.printStackTrace();}
        // The outer catches only log, so any exception after the inner blocks skips the remaining
        // puts and returns what was collected so far.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return jb;
    }

    /**
     * Starts from a default tag and replaces it for net mode 0, 2 or 3; any other mode, such as 1,
     * keeps the default. getNetMode is called once per branch tested, up to three times.
     */
    public static String getNetModeName(){
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        IModuleSceneAdService service = getSceneAdService();
        if(service.getNetMode() == 0){
            tag = StringDecoder.decode("");
        }else if(service.getNetMode() == 2){
            tag = StringDecoder.decode("");
        }else if(service.getNetMode() == 3){
            tag = StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * 从JSON对象中取出子对象
     */
    @Nullable
    public static JSONObject extractJsonObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        // Returns null for null input, and optJSONObject also gives null when the key is missing
        // or its value is not an object.
        result = (jsonObject==null?null:jsonObject.optJSONObject(StringDecoder.decode("")));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Same mode-to-tag mapping as getNetModeName, with its own decoded strings.
     */
    public static String getNetModeLabel(){
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        IModuleSceneAdService service = getSceneAdService();
        if(service.getNetMode() == 0){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 2){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 3){
            tag = StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns a new object holding item under a single decoded key; if put throws, the original
     * item is returned unwrapped instead.
     */
    public static  JSONObject wrapJsonObject(JSONObject item){
        long startTime = System.currentTimeMillis();
        JSONObject itemObj  = new JSONObject();
        try{
            itemObj.put(StringDecoder.decode(""),item);
            item = itemObj;
        }catch (Exception e){}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return item;
    }

    /**
     * Always returns a new object. On failure it is empty instead of holding items.
     */
    public static JSONObject wrapJsonArray(JSONArray items){
        long startTime = System.currentTimeMillis();
        JSONObject itemDataObj  = new JSONObject();
        try{
            itemDataObj.put(StringDecoder.decode(""),items);
        }catch (Exception e){}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return itemDataObj;
    }

    /**
     * Shared lookup used by the net-mode helpers; no caching, so each call asks ServiceLocator2
     * again.
     */
    public static IModuleSceneAdService getSceneAdService() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return sceneAdService;
    }

    /**
     * Same default-then-mode 0, 2, 3 selection as the other net-mode helpers.
     */
    public static String getNetModeTag(){
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        IModuleSceneAdService service = getSceneAdService();
        if(service.getNetMode() == 0){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 2){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 3){
            tag = StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Same selection pattern; modes outside 0, 2 and 3 return the initial tag.
     */
    public static String getNetModeValue(){
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        IModuleSceneAdService service = getSceneAdService();
        if(service.getNetMode() == 0){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 2){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 3){
            tag = StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Same selection pattern over getNetMode.
     */
    public static String getNetModeText(){
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        IModuleSceneAdService service = getSceneAdService();
        if(service.getNetMode() == 0){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 2){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 3){
            tag = StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Same selection pattern over getNetMode.
     */
    public static String getNetModeKey(){
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        IModuleSceneAdService service = getSceneAdService();
        if(service.getNetMode() == 0){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 2){
            tag = StringDecoder.decode("");
        }
        else if(service.getNetMode() == 3){
            tag = StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Concatenates prdId, deviceId and saltPrefix, then a marker chosen by whether a decoded
     * substring already occurs, then a separator and the current time in milliseconds. For
     * example, "7", "ab" and "z" start the builder as "7abz". Null arguments are appended as the
     * text "null".
     */
    public static String buildTimestampedToken(String prdId, String deviceId, String saltPrefix) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prdId);
        stringBuilder.append(deviceId);
        stringBuilder.append(saltPrefix);
        // The substring search covers all three parts together, so a match spanning two arguments
        // also counts.
        if (stringBuilder.indexOf(StringDecoder.decode(""))==-1){
            stringBuilder.append(StringDecoder.decode(""));
        }else {
            stringBuilder.append(StringDecoder.decode(""));
        }
        // The time is read again after the search, so two calls in the same millisecond with equal
        // inputs give equal tokens.
        String token = stringBuilder.append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851383519L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

}
