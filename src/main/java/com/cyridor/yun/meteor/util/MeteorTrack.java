package com.cyridor.yun.meteor.util;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

import unnamed.AdTrackInfo;
import unnamed.AnalyticsSdk;
import unnamed.DownloadHelper;
import unnamed.DownloadRequest;
import unnamed.MaterialInfo2;
import unnamed.ReportJsonBuilder;
import unnamed.RequestInfo;
import unnamed.ServiceLocator2;
import unnamed.StringDecoder;

public class MeteorTrack {
    public static String keyOf(int i) {
        long currentTimeMillis = System.currentTimeMillis();

        String str = StringDecoder.decode(i == -99 ? "" : "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static void reportTimedEvent(AdTrackInfo adTrackInfo, long j, long j2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void sendJson(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379512L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        if (DownloadHelper.isAppReady()) {
            StringDecoder.decode("");
            String str2 = StringDecoder.decode("") + str + StringDecoder.decode("") + jSONObject.toString();
        }
        ReportJsonBuilder.getDefault().reportWithDispatch(str, jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851379512L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    public static void reportSimpleEvent(AdTrackInfo adTrackInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        buildParams(createParams(StringDecoder.decode("")), adTrackInfo).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379511L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void reportWithInfo(AdTrackInfo adTrackInfo, long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        if (adTrackInfo != null) {
            buildParams.putInt(StringDecoder.decode(""), adTrackInfo.getResultCode());
        }
        buildParams.putLong(StringDecoder.decode(""), elapsedTime(j, j2)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379511L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void reportIndexedEvent(AdTrackInfo adTrackInfo, long j, long j2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static long elapsedTime(long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(j2 - j, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return max;
    }

    public static TrackParams fillPlayStats(TrackParams trackParams, AdTrackInfo adTrackInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adTrackInfo == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379512L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return trackParams;
        }
        long playedDuration = adTrackInfo.getPlayedDuration();
        long max = Math.max(adTrackInfo.getTotalDuration(), 0L);
        // Played percentage; stays -1 when the total duration is unknown
        double d2 = -1.0d;
        if (max > 0) {
            d2 = (((double) playedDuration) * 100.0d) / ((double) max);
        }
        TrackParams result = trackParams.putInt(StringDecoder.decode(""), playedDuration > 0 ? 1 : 0).putInt(StringDecoder.decode(""), d2 >= 100.0d ? 1 : 0).putInt(StringDecoder.decode(""), d2 >= 75.0d ? 1 : 0).putInt(StringDecoder.decode(""), d2 >= 50.0d ? 1 : 0).putInt(StringDecoder.decode(""), d2 >= 25.0d ? 1 : 0).putInt(StringDecoder.decode(""), playedDuration >= 5000 ? 1 : 0).putInt(StringDecoder.decode(""), playedDuration >= 3000 ? 1 : 0).putLong(StringDecoder.decode(""), adTrackInfo.getStartTime()).putInt(StringDecoder.decode(""), adTrackInfo.getPlayIndex());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851379512L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return result;
    }

    public static void reportFullEvent(AdTrackInfo adTrackInfo, long j, long j2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        fillPlayStats(buildParams, adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static TrackParams buildParams(TrackParams trackParams, AdTrackInfo adTrackInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        trackParams.putString(StringDecoder.decode(""), DownloadHelper.getEmptyString());
        try {
            IModuleSceneAdService iModuleSceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
            if (iModuleSceneAdService != null) {
                trackParams.putInt(StringDecoder.decode(""), iModuleSceneAdService.getSDKVersionCode()).putString(StringDecoder.decode(""), iModuleSceneAdService.getSDKVersionName());
            }
        } catch (Exception unused) {
        }
        if (adTrackInfo == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379512L) {
                System.out.println(currentTimeMillis2 + "");
                return trackParams;
            }
            return trackParams;
        }
        trackParams.putString(StringDecoder.decode(""), adTrackInfo.getAdId()).putString(StringDecoder.decode(""), adTrackInfo.getAdName()).putInt(StringDecoder.decode(""), adTrackInfo.getAdType()).putString(StringDecoder.decode(""), adTrackInfo.getPosId());
        RequestInfo requestInfo = adTrackInfo.getRequestInfo();
        if (requestInfo != null) {
            trackParams.putString(StringDecoder.decode(""), requestInfo.getRequestId()).putString(StringDecoder.decode(""), requestInfo.getBidId()).putInt(StringDecoder.decode(""), requestInfo.getPriceType() != null ? requestInfo.getPriceType().intValue() : -1).putInt(StringDecoder.decode(""), requestInfo.getStatus() != null ? requestInfo.getStatus().intValue() : -1).putString(StringDecoder.decode(""), requestInfo.getSessionId()).putString(StringDecoder.decode(""), requestInfo.getTraceId()).putString(StringDecoder.decode(""), requestInfo.getChannel()).putString(StringDecoder.decode(""), requestInfo.getAppVersion()).putString(StringDecoder.decode(""), requestInfo.getOsVersion()).putString(StringDecoder.decode(""), requestInfo.getExtra() != null ? String.valueOf(requestInfo.getExtra()) : StringDecoder.decode("")).putString(StringDecoder.decode(""), requestInfo.getModel()).putFloat(StringDecoder.decode(""), requestInfo.getRatio() != null ? requestInfo.getRatio().floatValue() : 0.0f).putString(StringDecoder.decode(""), requestInfo.getNetworkType()).putLong(StringDecoder.decode(""), requestInfo.getDuration() != null ? requestInfo.getDuration().longValue() : 0L).putString(StringDecoder.decode(""), requestInfo.getIp()).putBoolean(StringDecoder.decode(""), requestInfo.getCount() != null && requestInfo.getCount().intValue() > 0).putLong(StringDecoder.decode(""), requestInfo.getStartTime() != null ? requestInfo.getStartTime().longValue() : 0L);
            if (requestInfo.getDownload() != null) {
                DownloadRequest download = requestInfo.getDownload();
                trackParams.putString(StringDecoder.decode(""), download.getUrl()).putString(StringDecoder.decode(""), download.getMd5()).putString(StringDecoder.decode(""), normalizeString(download.getFileName())).putString(StringDecoder.decode(""), download.getTag()).putInt(StringDecoder.decode(""), download.getDownloadType());
            }
            if (requestInfo.getMaterial() != null) {
                MaterialInfo2 material = requestInfo.getMaterial();
                trackParams.putString(StringDecoder.decode(""), material.getMaterialId()).putString(StringDecoder.decode(""), material.getMaterialName());
            }
            if (requestInfo.getTemplate() != null) {
                MaterialInfo2 template = requestInfo.getTemplate();
                trackParams.putString(StringDecoder.decode(""), template.getMaterialId()).putString(StringDecoder.decode(""), template.getMaterialName());
            }
            if (requestInfo.getVideo() != null) {
                MaterialInfo2 video = requestInfo.getVideo();
                trackParams.putString(StringDecoder.decode(""), video.getMaterialId()).putString(StringDecoder.decode(""), video.getMaterialName());
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851379512L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return trackParams;
    }

    public static void reportDurationOnly(AdTrackInfo adTrackInfo, long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void sendWithDeviceInfo(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379512L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        try {
            String decode = StringDecoder.decode("");
            jSONObject.put(decode, Build.BRAND);
            PackageInfo packageInfo = DownloadHelper.getAppContext().getPackageManager().getPackageInfo(DownloadHelper.getAppContext().getPackageName(), 0);
            jSONObject.put(StringDecoder.decode(""), packageInfo.versionName);
            IModuleSceneAdService iModuleSceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
            jSONObject.put(StringDecoder.decode(""), iModuleSceneAdService.getSDKVersionCode());
        } catch (Throwable unused) {
        }
        if (DownloadHelper.isAppReady()) {
            StringDecoder.decode("");
            String str2 = StringDecoder.decode("") + str + StringDecoder.decode("") + jSONObject.toString();
        }
        AnalyticsSdk.getInstance().track(str, jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851379512L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    public static void reportExtendedEvent(AdTrackInfo adTrackInfo, long j, long j2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        fillPlayStats(buildParams, adTrackInfo);
        if (adTrackInfo != null) {
            buildParams.putInt(StringDecoder.decode(""), adTrackInfo.getPlayCount());
        }
        buildParams.putLong(StringDecoder.decode(""), elapsedTime(j, j2)).putString(StringDecoder.decode(""), keyOf(i)).putString(StringDecoder.decode(""), adTrackInfo.getPlacement()).putString(StringDecoder.decode(""), adTrackInfo.getTrackExtra()).sendWithDeviceInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static TrackParams createParams(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams eventName = new TrackParams().setEventName(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return eventName;
    }

    public static void reportDuration(AdTrackInfo adTrackInfo, long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void reportDurationTotal(AdTrackInfo adTrackInfo, long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void reportWithExtra(AdTrackInfo adTrackInfo, long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        fillPlayStats(buildParams, adTrackInfo);
        if (adTrackInfo != null) {
            buildParams.putInt(StringDecoder.decode(""), adTrackInfo.getItemCount());
        }
        buildParams.putLong(StringDecoder.decode(""), elapsedTime(j, j2)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379511L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String normalizeString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = StringDecoder.decode(StringDecoder.decode("").equals(str) ? "" : "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str2;
    }

    public static void reportAdEvent(AdTrackInfo adTrackInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        if (adTrackInfo != null && adTrackInfo.getRequestInfo() != null && adTrackInfo.getRequestInfo().getEcpm() != null) {
            buildParams.putDouble(StringDecoder.decode(""), adTrackInfo.getRequestInfo().getEcpm()).putDouble(StringDecoder.decode(""), adTrackInfo.getAdIndex()).putDouble(StringDecoder.decode(""), adTrackInfo.getDuration()).putString(StringDecoder.decode(""), adTrackInfo.getPlacement()).putString(StringDecoder.decode(""), adTrackInfo.getTrackExtra());
        }
        buildParams.sendWithDeviceInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379511L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void reportPlainEvent(AdTrackInfo adTrackInfo, long j, long j2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackParams buildParams = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        String decode = StringDecoder.decode("");
        buildParams.putLong(decode, elapsedTime(j, j2)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851379512L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public interface Properties {
        public static final String AB_GROUP_ID = StringDecoder.decode("");
        public static final String AD_APP_ID = StringDecoder.decode("");
        public static final String AD_APP_NAME = StringDecoder.decode("");
        public static final String AD_ECPM_NUMBER = StringDecoder.decode("");
        public static final String AD_ECPM_OFFER = StringDecoder.decode("");
        public static final String AD_IDEAS_ID = StringDecoder.decode("");
        public static final String AD_IDEAS_NAME = StringDecoder.decode("");
        public static final String AD_LAG_FEED = StringDecoder.decode("");
        public static final String AD_LAG_TIME = StringDecoder.decode("");
        public static final String AD_PLAN_ID = StringDecoder.decode("");
        public static final String AD_PLAN_NAME = StringDecoder.decode("");
        public static final String AD_POS_ID = StringDecoder.decode("");
        public static final String AD_POS_TYPE = StringDecoder.decode("");
        public static final String AD_POS_TYPE_NAME = StringDecoder.decode("");
        public static final String APP_ID = StringDecoder.decode("");
        public static final String APP_NAME = StringDecoder.decode("");
        public static final String APP_PACKAGE_NAME = StringDecoder.decode("");
        public static final String APP_VERSION_NAME = StringDecoder.decode("");
        public static final String BID_REQUEST_ID = StringDecoder.decode("");
        public static final String BLACK_TECH = StringDecoder.decode("");
        public static final String CLICK_LOCATION = StringDecoder.decode("");
        public static final String CLICK_TYPE = StringDecoder.decode("");
        public static final String DL_TYPE = StringDecoder.decode("");
        public static final String DSP_VERSION = StringDecoder.decode("");
        public static final String IS_PREDICT = StringDecoder.decode("");
        public static final String LAND_TYPE = StringDecoder.decode("");
        public static final String LOSS_ECPM_REAL = StringDecoder.decode("");
        public static final String MARK_NUM = StringDecoder.decode("");
        public static final String MATERIAL_ID = StringDecoder.decode("");
        public static final String MATERIAL_NAME = StringDecoder.decode("");
        public static final String MATERIAL_TYPE = StringDecoder.decode("");
        public static final String PIC_ID = StringDecoder.decode("");
        public static final String PIC_NAME = StringDecoder.decode("");
        public static final String PLACEMENT_ID = StringDecoder.decode("");
        public static final String PLAY_100_FEED = StringDecoder.decode("");
        public static final String PLAY_25_FEED = StringDecoder.decode("");
        public static final String PLAY_3S_FEED = StringDecoder.decode("");
        public static final String PLAY_50_FEED = StringDecoder.decode("");
        public static final String PLAY_5S_FEED = StringDecoder.decode("");
        public static final String PLAY_75_FEED = StringDecoder.decode("");
        public static final String PREDICE_SCORE = StringDecoder.decode("");
        public static final String PREDICT_INFO = StringDecoder.decode("");
        public static final String PRD_ID = StringDecoder.decode("");
        public static final String PROMOTION_STYLE = StringDecoder.decode("");
        public static final String RENDERING_STYLE = StringDecoder.decode("");
        public static final String RENDER_STYLE = StringDecoder.decode("");
        public static final String SDK_VERSION = StringDecoder.decode("");
        public static final String SDK_VERSION_CODE = StringDecoder.decode("");
        public static final String SDK_VERSION_NAME = StringDecoder.decode("");
        public static final String SSP_SDK_VERSION = StringDecoder.decode("");
        public static final String SSP_VERSION = StringDecoder.decode("");
        public static final String STRATEGY_NAME = StringDecoder.decode("");
        public static final String TAKE = StringDecoder.decode("");
        public static final String TEMPLATE_TYPE = StringDecoder.decode("");
        public static final String TEXT_ID = StringDecoder.decode("");
        public static final String TEXT_NAME = StringDecoder.decode("");
        public static final String TOTAL_PLAY = StringDecoder.decode("");
        public static final String VIDEO_ID = StringDecoder.decode("");
        public static final String VIDEO_NAME = StringDecoder.decode("");
        public static final String V_AD_POS_ID = StringDecoder.decode("");
    }

    public static class TrackParams {
        public String eventName;
        public final JSONObject params = new JSONObject();

        public TrackParams putDouble(String str, double d2) {
            long currentTimeMillis = System.currentTimeMillis();
            TrackParams put = put(str, d2);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return put;
        }

        public void sendWithDeviceInfo() {
            long currentTimeMillis = System.currentTimeMillis();
            MeteorTrack.sendWithDeviceInfo(this.eventName, this.params);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        public TrackParams putString(String str, String str2) {
            long currentTimeMillis = System.currentTimeMillis();
            TrackParams put = put(str, str2);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return put;
        }

        public TrackParams putInt(String str, int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TrackParams put = put(str, i);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return put;
        }

        public void send() {
            long currentTimeMillis = System.currentTimeMillis();
            MeteorTrack.sendJson(this.eventName, this.params);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        public TrackParams setEventName(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.eventName = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return this;
        }

        public TrackParams putBoolean(String str, boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            TrackParams put = put(str, z);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return put;
        }

        public TrackParams putLong(String str, long j) {
            long currentTimeMillis = System.currentTimeMillis();
            TrackParams put = put(str, j);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return put;
        }

        public final <T> TrackParams put(String str, T t) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                this.params.put(str, t);
            } catch (Exception unused) {
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return this;
        }

        public TrackParams putFloat(String str, float v) {
            long currentTimeMillis = System.currentTimeMillis();
            TrackParams put = put(str, v);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851379511L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return put;
        }
    }
}
