package unnamed;

import android.text.TextUtils;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    public static void reportEvent3(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722851387316L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(config, json);
            json.put(StringDecoder.decode(""), config.getPageIndex());
            json.put(StringDecoder.decode(""), config.getSuffix());
            json.put(StringDecoder.decode(""), config.getTimestamp());
            json.put(StringDecoder.decode(""), config.getOffset());
            json.put(StringDecoder.decode(""), config.getOverdueMillis());
            addSubData(json, config);
            getDefault().reportJson(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportClickWithAddress(AdPositionConfig config, boolean flag, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722851387316L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(flag ? ""
                    : ""));
            json.put(StringDecoder.decode(""), String.valueOf(i));
            json.put(StringDecoder.decode(""), config.getTitle3());
            json.put(StringDecoder.decode(""), config.getPath());
            json.put(StringDecoder.decode(""), config.getRatio3());

            if (!TextUtils.isEmpty(config.getAddress())) {
                json.put(StringDecoder.decode(""), config.getAddress());
            } else if (!TextUtils.isEmpty(config.getSecondaryAddress())) {
                json.put(StringDecoder.decode(""), config.getSecondaryAddress());
            } else {
                json.put(StringDecoder.decode(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addSubData(json, config);
        getDefault().reportJson(StringDecoder.decode(""), json);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSessionInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceInfo = DeviceInfo2.getDeviceId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
        return deviceInfo;
    }

    public static void fillBaseInfo(AdPositionConfig config, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            json.put(StringDecoder.decode(""), config.getExtraInfo());
            json.put(StringDecoder.decode(""), config.getPlatform());
            json.put(StringDecoder.decode(""), config.getSlotId());
            String sessionToken = config.getSessionToken();
            if (TextUtils.isEmpty(sessionToken)) {
                json.put(StringDecoder.decode(""), config.getPlatform());
                json.put(StringDecoder.decode(""), config.getChannel());
            } else {
                json.put(StringDecoder.decode(""), sessionToken);
                json.put(StringDecoder.decode(""), config.getFallbackId());
            }

            json.put(StringDecoder.decode(""), config.getChannel());
            json.put(StringDecoder.decode(""), config.getExpireTime());
            json.put(StringDecoder.decode(""), config.getExtra());
            json.put(StringDecoder.decode(""), config.getScore());
            json.put(StringDecoder.decode(""), config.getCapacity());
            json.put(StringDecoder.decode(""), AdConfigManager2.getInstance().getSourceTag());
            json.put(StringDecoder.decode(""), AppBootstrap.getHostConfig().getRemainingTime());
            json.put(StringDecoder.decode(""), config.getReportFlag());

            if (!TextUtils.isEmpty(config.getHint())) {
                json.put(StringDecoder.decode(""), config.getHint());
            }

            if (!TextUtils.isEmpty(config.getTagList())) {
                json.put(StringDecoder.decode(""), config.getTagList());
            }
            json.put(StringDecoder.decode(""), config.getStatus());
            json.put(StringDecoder.decode(""), config.getActive());

            // 如果有值才上报
            if (!TextUtils.isEmpty(config.getName())) {
                json.put(StringDecoder.decode(""), config.getName());
            }
            // 获取用户本人信息
            IUserService iUserService = ServiceManager.getService(IUserService.class);
            if (iUserService != null) {
                WxUserLoginResult wxUserLoginResult = iUserService.getWxUserInfo();
                if (wxUserLoginResult != null) {
                    String currentIp = wxUserLoginResult.getCurrentIp();
                    String currentCity = wxUserLoginResult.getCurrentCity();
                    json.put(StringDecoder.decode(""), currentIp);
                    json.put(StringDecoder.decode(""), currentCity);
                }
            }
            json.put(StringDecoder.decode(""), config.getRevision());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportDetail(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();

        try {
            fillBaseInfo(config, json);

            json.put(StringDecoder.decode(""), config.getIconUrl());
            json.put(StringDecoder.decode(""), config.getHeading());
            json.put(StringDecoder.decode(""), config.getRank());
            json.put(StringDecoder.decode(""),config.getDescription2());
            json.put(StringDecoder.decode(""), config.getDescription2());
            json.put(StringDecoder.decode(""),config.getDescription3());
            json.put(StringDecoder.decode(""), config.getTimestamp());
            json.put(StringDecoder.decode(""), config.getOffset());

            json.put(StringDecoder.decode(""), config.getRemainingOffset());
            json.put(StringDecoder.decode(""), config.getSecondaryAddress());
            json.put(StringDecoder.decode(""), config.getIntValue());
            json.put(StringDecoder.decode(""), config.getStartTime());

            putOptionalFields(json, config);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        addSubData(json, config);
        getDefault().reportJson(StringDecoder.decode(""), json);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

}
