package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.sql.Timestamp;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    public final Map<String, Object> baseParams = buildBaseParams();

    // Copies the config's values into the given JSON; optional values are only written when set.
    public static void fillReportFields(AdPositionConfig adPositionConfig, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        fillBaseInfo(adPositionConfig, jsonObject);
        try {
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getTitle3());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getPath());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getAlias());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getCaption3());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getIconUrl());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getHeading());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getPriorityLevel());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getSummary2());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getHost());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getStringValue());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getActive());
            if (!TextUtils.isEmpty(adPositionConfig.getName())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getName());
            }
            long count = adPositionConfig.getCount();
            if (count != -1) {
                jsonObject.put(StringDecoder.decode(""), count);
            }
            if (!TextUtils.isEmpty(adPositionConfig.getUri())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getUri());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getCollectionId())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getCollectionId());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getCursor())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getCursor());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getCaption())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getCaption());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getUrl2())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getUrl2());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getNotes2())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getNotes2());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getFooter())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getFooter());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getTitle2())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getTitle2());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getLabel())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getLabel());
            }
            if (adPositionConfig.getScore() != null) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getScore());
            }
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getRatio3());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getCity());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getSortOrder());
            String stringValue = adPositionConfig.getLabel2();
            if (!TextUtils.isEmpty(stringValue)) {
                jsonObject.put(StringDecoder.decode(""), stringValue);
            }
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getMessage());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getPath2());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getActiveFlag());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getPriority());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getBidType());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getSourceTag());
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.isRunning());
            if (!TextUtils.isEmpty(adPositionConfig.getCategory())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getCategory());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getFooter3())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getEditionDate());
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getFooter3());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getKeyword())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getKeyword());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getDistanceValue())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getHeight());
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getDistanceValue());
            }
            boolean adShowWithFeed = AdConfigManager2.isStrategyEnabled();
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.isReady());
            if (adShowWithFeed) {
                Double priceValue = AdConfigManager2.getPriceValue();
                if (priceValue != null) {
                    jsonObject.put(StringDecoder.decode(""), priceValue.doubleValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), adPositionConfig.getExtraInfo());
            if (!TextUtils.isEmpty(adPositionConfig.getLocale())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getLocale());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getDescription())) {
                jsonObject.put(StringDecoder.decode(""), adPositionConfig.getDescription());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1722851387316L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    // Builds the upload JSON from the base params, device and user info and the scene's params.
    public final JSONObject buildUploadJson(String scene, JSONObject sceneParams) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject(baseParams);
        String androidId = DeviceIdUtil.getDeviceId(AppBootstrap.getApplication());
        json.put(StringDecoder.decode(""), androidId);
        WxUserLoginResult wxUserInfo = ServiceLocator2.getService(IUserService.class).getWxUserInfo();
        String currentCity = null;
        if (wxUserInfo != null) {
            currentCity = wxUserInfo.getCurrentCity();
        }
        json.put(StringDecoder.decode(""), currentCity);
        json.put(StringDecoder.decode(""), (new java.sql.Timestamp(System.currentTimeMillis())).toString());
        JsonMerger.merge(sceneParams, json);
        boolean isChanged = androidId.equals(StringDecoder.decode(""));
        json.put(StringDecoder.decode(""), isChanged);
        json.put(StringDecoder.decode(""), androidId);
        json.put(StringDecoder.decode(""), true);
        if (AppBootstrap.isDebugBuild()) {
            JSONObject debugJson = new JSONObject();
            if (scene.startsWith(StringDecoder.decode(""))) {
                debugJson.put(scene, sceneParams);
            } else {
                debugJson.put(scene, json);
            }
            JsonUtils.formatJson(debugJson.toString());
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1722851387316L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return json;
    }
}
