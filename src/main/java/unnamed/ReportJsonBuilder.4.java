package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * JSON 报告构造器 - 处理各种统计事件
 */
public class ReportJsonBuilder {

    /**
     * 上报广告位配置的加载信息
     */
    public static void adLoadSuccess(AdPositionConfig adPositionConfig) {
        long a = System.currentTimeMillis();
        if(adPositionConfig==null){
            long b = System.currentTimeMillis();
            if(b - a> 1722851387316L){
                System.out.println((b-a)+"");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillReportFields(adPositionConfig, jsonObject);
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getPageIndex());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getSuffix());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getTimestamp());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getOffset());
            if (adPositionConfig.getSubtitle() != null) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getSubtitle());
            }
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getElapsedMillis());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.isActive());
            addSubData(jsonObject,adPositionConfig);
            getDefault().send(StringDecoder.of(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b - a> 1722851387316L){
            System.out.println((b-a)+"");
        }
    }

    /**
     * 上报广告拉取结果，errCode 为 200 时按成功事件上报，否则按失败事件上报
     */
    public static void adBeginLoad(AdPositionConfig adPositionConfig, AdRequestParams adRequestParams, int errCode, String errString) {
        long a = System.currentTimeMillis();
        if(adPositionConfig==null){
            long b = System.currentTimeMillis();
            if(b - a> 1722851387316L){
                System.out.println((b-a)+"");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillReportFields(adPositionConfig, jsonObject);
            jsonObject.put(StringDecoder.of(""),errCode);
            jsonObject.put(StringDecoder.of(""),errString);
            if (!TextUtils.isEmpty(adPositionConfig.getDescription2())) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getDescription2());
            }
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getKey());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getSize2());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getTimestamp());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getOffset());
            if (adPositionConfig.getSubtitle() != null) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getSubtitle());
            }
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getRemainingTime2());
            if (adPositionConfig.getDistance() != -1.0) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getDistance());
            }
            long cost = adPositionConfig.calculateDelta();
            if (cost > 0) {
                jsonObject.put(StringDecoder.of(""), cost);
            }
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getExtra());
            if (!TextUtils.isEmpty(adPositionConfig.getName())) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getName());
            }

            if (adRequestParams != null) {
                if (!TextUtils.isEmpty(adRequestParams.getAppId())) {
                    jsonObject.put(StringDecoder.of(""), adRequestParams.getAppId());
                }
                if (adRequestParams.getToken() != null) {
                    jsonObject.put(StringDecoder.of(""), adRequestParams.getToken());
                }
            }

            jsonObject.put(StringDecoder.of(""), adPositionConfig.getCount3());
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getRetryCount());
            if (adPositionConfig.getActive2() != null) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getActive2());
            }
            if (adPositionConfig.getPinned() != null) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getPinned());
            }
            jsonObject.put(StringDecoder.of(""), DeviceInfo.isSecureFlagOn(AppBootstrap.getApplication()));
            jsonObject.put(StringDecoder.of(""), DeviceInfo.isMockLocationEnabled(AppBootstrap.getApplication()));
            jsonObject.put(StringDecoder.of(""), ProcessInfo.getProcessName());
            if (adPositionConfig.getScore2() != null) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getScore2());
            }

            addSubData(jsonObject,adPositionConfig);

            fillParams(jsonObject,adPositionConfig,true);

            if (StringDecoder.of("").equals(adPositionConfig.getTitle3())) {
                if (adPositionConfig.getDurationSeconds() > 0.0) {
                    jsonObject.put(StringDecoder.of(""), adPositionConfig.getDurationSeconds());
                }
            }

            if (errCode == 200) {
                getDefault().send(StringDecoder.of(""), jsonObject);
            } else {
                getDefault().send(StringDecoder.of(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b - a> 1722851387316L){
            System.out.println((b-a)+"");
        }
    }

    /**
     * 加到报告中的子数据
     * @param jsonObject data 数据
     * @param adConfig 配置数据
     */
    public static void addSubData(JSONObject jsonObject, AdPositionConfig adConfig) {

        long a = System.currentTimeMillis();
        // 配置中带有附加数据时，合并到报告中
        if (adConfig.getAddress() != null) {
            JsonMerger.merge(adConfig.getAddress(), jsonObject);
        }
        long b = System.currentTimeMillis();
        if(b - a> 1722851387316L){
            System.out.println((b-a)+"");
        }
    }
}
