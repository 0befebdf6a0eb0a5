package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    /**
     * 把广告位配置上的限制字段写入 adPositionConfig
     *
     * @param adPositionConfig
     * @param bean
     */
    public static void fillLimitFields(AdPositionConfig adPositionConfig, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        // 有限制字符串时级别为 7，否则为 0
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            StringPool.get("");
            String logText = StringPool.get("")
                    + bean.getLimitStg();
            adPositionConfig.setHeading(bean.getLimitStg());
            adPositionConfig.setLevel3(7);
        } else {
            adPositionConfig.setLevel3(0);
        }
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebugBuild()) {
                StringPool.get("");
                String logText = StringPool.get("")
                        + JSON.toJSONString(bean.getLimitAdId());
            }
            adPositionConfig.setLimitAdIds(bean.getLimitAdId());
        }
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isDebugBuild()) {
                StringPool.get("");
                String logText = StringPool.get("")
                        + JSON.toJSONString(bean.getLimitPlatform());
            }
            adPositionConfig.setTags(bean.getLimitPlatform());
        }
        long ptime = System.currentTimeMillis() - start;
        if (ptime > 1722851387316L) {
            System.out.println(ptime + "");
        }
    }

    /**
     * 构造请求数据并发送
     *
     * @param adRequestParams
     */
    public static void buildRequestJson(AdRequestParams adRequestParams) {
        long start = System.currentTimeMillis();
        JSONObject requestJson = new JSONObject();
        try {
            int adType = adRequestParams.getType();
            int channel = adRequestParams.getChannel();
            boolean isSpecialChannel = (channel == 2);

            putDeviceFields(adRequestParams, requestJson);

            requestJson.put(StringPool.get(""), adRequestParams.getSlotId());

            if (!isSpecialChannel) {
                requestJson.put(StringPool.get(""), adRequestParams.getRequestTime());
            }

            // 仅类型 2 和 4 附带设备信息
            if (!isSpecialChannel && (adType == 2 || adType == 4)) {
                String appId = adRequestParams.getAppId();
                requestJson.put(StringPool.get(""), adRequestParams.encryptValue(appId));
                if (!TextUtils.isEmpty(adRequestParams.getImei())) {
                    requestJson.put(StringPool.get(""), adRequestParams.getImei());
                }

                requestJson.put(StringPool.get(""), adRequestParams.getAndroidId());

                if (!TextUtils.isEmpty(adRequestParams.getOaid())) {
                    requestJson.put(StringPool.get(""), adRequestParams.getOaid());
                }

                requestJson.put(StringPool.get(""), adRequestParams.getOsVersion());
            }

            if (!TextUtils.isEmpty(adRequestParams.getUserAgent())) {
                requestJson.put(StringPool.get(""), adRequestParams.getUserAgent());
            }

            requestJson.put(StringPool.get(""), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().send(StringPool.get(""), requestJson);
        long ptime = System.currentTimeMillis() - start;
        if (ptime > 1722851387316L) {
            System.out.println(ptime + "");
        }
    }
}
