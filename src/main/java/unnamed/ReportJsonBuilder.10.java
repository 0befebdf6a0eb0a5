package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    /**
     * 收集系统、设备、应用、屏幕等公共上报参数，返回只读 Map。
     */
    public final Map<String,Object> collectDeviceInfo(){
        final long startTime = System.currentTimeMillis();
        Map<String, Object> driveMap = new HashMap<>();
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        String release = android.os.Build.VERSION.RELEASE;
        driveMap.put(StringDecoder.decode(""), release != null ? release : StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), release != null ? release : StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), JsonMerger.osName());
        driveMap.put(StringDecoder.decode(""), JsonMerger.osName());
        driveMap.put(StringDecoder.decode(""), android.os.Build.BRAND);
        String sysPhoneModel = android.os.Build.MODEL;
        if (TextUtils.isEmpty(sysPhoneModel)) {
            driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            driveMap.put(StringDecoder.decode(""), sysPhoneModel.trim());
            driveMap.put(StringDecoder.decode(""), sysPhoneModel.trim());
        }
        try {
            PackageInfo packageinfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(),0);
            driveMap.put(StringDecoder.decode(""), packageinfo.versionName);
            driveMap.put(StringDecoder.decode(""), packageinfo.versionCode);
            driveMap.put(StringDecoder.decode(""), packageinfo.versionName);
        } catch (Exception e) {}
        DisplayMetrics dm = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        int rota = 0;
        try {
            WindowManager wm = (WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(""));
            Display defaultDisplay = wm.getDefaultDisplay();
            rota = defaultDisplay.getRotation();
            // 可用时取包含系统栏的真实屏幕尺寸
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                w = point.x;
                h = point.y;
            }
            driveMap.put(StringDecoder.decode(""), JsonMerger.baseParams(rota,w,h));
            driveMap.put(StringDecoder.decode(""), JsonMerger.rotatedSize(rota,w,h));
            driveMap.put(StringDecoder.decode(""), JsonMerger.baseParams(rota,w,h));
            driveMap.put(StringDecoder.decode(""), JsonMerger.rotatedSize(rota,w,h));
        } catch (Exception e) {
            driveMap.put(StringDecoder.decode(""), w);
            driveMap.put(StringDecoder.decode(""), h);
            driveMap.put(StringDecoder.decode(""), w);
            driveMap.put(StringDecoder.decode(""), h);
        }
        driveMap.put(StringDecoder.decode(""), AppBootstrap.getUserToken());
        driveMap.put(StringDecoder.decode(""), 30310);
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        final Map<String, Object> deviceInfo = Collections.unmodifiableMap(driveMap);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851387316L) {System.out.println(cost + "");}
        return deviceInfo;
    }


    public void reportWithDispatch(final String ec, JSONObject value) {
        final long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildUploadJson(ec,value);
            EventStorage.getInstance(AppBootstrap.getApplication()).save(ec, jsonObject);
            if(ec.equals(StringDecoder.decode("")) || ec.equals(StringDecoder.decode(""))){
                AdEventDispatcher.getInstance().dispatch(AppBootstrap.getApplication(),ec,jsonObject);
            }
        } catch (JSONException je) {}
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851387316L) {System.out.println(cost + "");}
    }


    public void reportOnly(final String ec, JSONObject value) {//仅保存事件不分发
        final long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildUploadJson(ec,value);
            EventStorage.getInstance(AppBootstrap.getApplication()).save(ec, jsonObject);
        } catch (JSONException je) {}
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851387316L) {System.out.println(cost + "");}
    }

    public ReportJsonBuilder() {}


    public static class Holder {
        public static final ReportJsonBuilder INSTANCE = new ReportJsonBuilder();

        public static ReportJsonBuilder getInstance() {
            final long startTime = System.currentTimeMillis();
            ReportJsonBuilder reportJsonBuilder = INSTANCE;
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851387315L) {System.out.println(cost + "");}
            return reportJsonBuilder;
        }
    }
}
