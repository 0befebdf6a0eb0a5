/*
 * Builds ad-tracking events and dispatches them to one of two reporting back ends. Each report
 * method asks createParams for a fresh TrackParams holding an event name, fills it through
 * buildParams with SDK version data and fields from AdTrackInfo and its RequestInfo, and may add
 * play statistics from fillPlayStats, a clamped duration from elapsedTime and a string from keyOf.
 * TrackParams.send routes the finished JSON through sendJson to the default ReportJsonBuilder,
 * while TrackParams.sendWithDeviceInfo goes through the static sendWithDeviceInfo, which adds
 * brand, app version and SDK version code before handing the JSON to AnalyticsSdk. All helpers
 * mutate and return the same TrackParams instance, so order of filling only matters when two steps
 * write the same key, where the later write wins.
 */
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
    /**
     * Produces the string that reportTimedEvent, reportIndexedEvent, reportFullEvent,
     * reportExtendedEvent and reportPlainEvent store next to the duration; the int is only
     * compared with -99 to choose the literal handed to StringDecoder, so no other value of it is
     * read.
     */
    public static String keyOf(int i) {
        long startTime = System.currentTimeMillis();

        String key = StringDecoder.decode(i == -99 ? "" : "");
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
        return key;
    }

    /**
     * Sends, via send and sendJson, the base fields from buildParams plus the clamped time between
     * start and end and the keyOf string; a null adTrackInfo still sends the SDK fields, the
     * duration and the key.
     */
    public static void reportTimedEvent(AdTrackInfo adTrackInfo, long start, long end, int i) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * A null or empty eventName (both count as empty for TextUtils.isEmpty) returns before
     * anything is reported, so a TrackParams whose name was never set is silently dropped here.
     */
    public static void sendJson(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(eventName)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379512L) {
                System.out.println(cost + "");
                return;
            }
            return;
        }
        if (DownloadHelper.isAppReady()) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + eventName + StringDecoder.decode("") + params.toString();
        }
        // The JSONObject is passed on as is, after any fields the caller already added; nothing in
        // this method adds keys of its own.
        ReportJsonBuilder.getDefault().reportWithDispatch(eventName, params);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports only what buildParams collects, with no duration or play statistics, through the
     * sendJson path.
     */
    public static void reportSimpleEvent(AdTrackInfo adTrackInfo) {
        long startTime = System.currentTimeMillis();
        buildParams(createParams(StringDecoder.decode("")), adTrackInfo).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379511L) {
            System.out.println(cost + "");
        }
    }

    /**
     * buildParams tolerates a null adTrackInfo, so the guard here only protects the result-code
     * lookup; the base fields and the duration are sent in both cases.
     */
    public static void reportWithInfo(AdTrackInfo adTrackInfo, long start, long end) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        if (adTrackInfo != null) {
            params.putInt(StringDecoder.decode(""), adTrackInfo.getResultCode());
        }
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379511L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same field set and send path as reportTimedEvent; the two differ only in which decoded event
     * name and keys they use.
     */
    public static void reportIndexedEvent(AdTrackInfo adTrackInfo, long start, long end, int i) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Clamps a negative span to 0, so out-of-order timestamps never report negative time. Example:
     * start 1000, end 4200 gives 3200; start 1500, end 1200 gives -300, which becomes 0. A
     * difference that wraps past the long range into a negative number is also reported as 0.
     */
    public static long elapsedTime(long start, long end) {
        long startTime = System.currentTimeMillis();
        long elapsed = Math.max(end - start, 0L);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
        return elapsed;
    }

    /**
     * Adds seven 0/1 flags, the ad start time and the play index to the given TrackParams and
     * returns that same instance, so callers may ignore the return value. A null adTrackInfo
     * leaves the params untouched.
     */
    public static TrackParams fillPlayStats(TrackParams trackParams, AdTrackInfo adTrackInfo) {
        long startTime = System.currentTimeMillis();
        if (adTrackInfo == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379512L) {
                System.out.println(cost + "");
            }
            return trackParams;
        }
        long playedDuration = adTrackInfo.getPlayedDuration();
        // A negative total is treated as 0, which keeps the percentage at -1 below and so sets
        // every percentage flag to 0.
        long totalDuration = Math.max(adTrackInfo.getTotalDuration(), 0L);
        // Played percentage; stays -1 when the total duration is unknown
        double playedPercent = -1.0d;
        // Dividing only when the total is positive avoids a division by zero that would give
        // infinity or NaN. Example: 4000 ms played of 10000 ms gives 40.0, so the 25% flag is 1
        // and the 50%, 75% and 100% flags are 0.
        if (totalDuration > 0) {
            playedPercent = (((double) playedDuration) * 100.0d) / ((double) totalDuration);
        }
        // The first flag and the 5000 ms and 3000 ms flags depend on playedDuration alone, so they
        // can be 1 even when the total is unknown. Continuing the example, 4000 ms sets the played
        // and 3000 ms flags to 1 and the 5000 ms flag to 0. A played time above the total yields
        // more than 100% and sets every percentage flag.
        TrackParams result = trackParams.putInt(StringDecoder.decode(""), playedDuration > 0 ? 1 : 0).putInt(StringDecoder.decode(""), playedPercent >= 100.0d ? 1 : 0).putInt(StringDecoder.decode(""), playedPercent >= 75.0d ? 1 : 0).putInt(StringDecoder.decode(""), playedPercent >= 50.0d ? 1 : 0).putInt(StringDecoder.decode(""), playedPercent >= 25.0d ? 1 : 0).putInt(StringDecoder.decode(""), playedDuration >= 5000 ? 1 : 0).putInt(StringDecoder.decode(""), playedDuration >= 3000 ? 1 : 0).putLong(StringDecoder.decode(""), adTrackInfo.getStartTime()).putInt(StringDecoder.decode(""), adTrackInfo.getPlayIndex());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Combines base fields, play statistics, duration and key; fillPlayStats writes into params
     * directly, which is why its return value can be dropped.
     */
    public static void reportFullEvent(AdTrackInfo adTrackInfo, long start, long end, int i) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        fillPlayStats(params, adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Fills the shared base fields that every report method starts from and returns the same
     * TrackParams. Blocks run in a fixed order: a leading string field, SDK version fields, ad
     * fields, request fields and finally the optional download, material, template and video
     * fields.
     */
    public static TrackParams buildParams(TrackParams trackParams, AdTrackInfo adTrackInfo) {
        long startTime = System.currentTimeMillis();
        trackParams.putString(StringDecoder.decode(""), DownloadHelper.getEmptyString());
        // Any exception while looking up the scene-ad service or reading its versions only skips
        // those two fields; the ad and request fields below are still filled.
        try {
            IModuleSceneAdService sceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
            if (sceneAdService != null) {
                trackParams.putInt(StringDecoder.decode(""), sceneAdService.getSDKVersionCode()).putString(StringDecoder.decode(""), sceneAdService.getSDKVersionName());
            }
        } catch (Exception unused) {
        }
        // With no ad info the result holds just the leading string and whatever SDK version fields
        // were found.
        if (adTrackInfo == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379512L) {
                System.out.println(cost + "");
                return trackParams;
            }
            return trackParams;
        }
        // Android's JSONObject removes a key when put with a null value, so a null ad id, name or
        // position id leaves that key out rather than storing a JSON null.
        trackParams.putString(StringDecoder.decode(""), adTrackInfo.getAdId()).putString(StringDecoder.decode(""), adTrackInfo.getAdName()).putInt(StringDecoder.decode(""), adTrackInfo.getAdType()).putString(StringDecoder.decode(""), adTrackInfo.getPosId());
        RequestInfo requestInfo = adTrackInfo.getRequestInfo();
        if (requestInfo != null) {
            // Boxed request values get fixed fallbacks so the JSON always has a primitive: a null
            // price type or status becomes -1, a null ratio 0.0f, a null duration or start time
            // 0L, and the count becomes true only when it is present and above 0. A null extra is
            // replaced by a decoded string instead of being dropped.
            trackParams.putString(StringDecoder.decode(""), requestInfo.getRequestId()).putString(StringDecoder.decode(""), requestInfo.getBidId()).putInt(StringDecoder.decode(""), requestInfo.getPriceType() != null ? requestInfo.getPriceType().intValue() : -1).putInt(StringDecoder.decode(""), requestInfo.getStatus() != null ? requestInfo.getStatus().intValue() : -1).putString(StringDecoder.decode(""), requestInfo.getSessionId()).putString(StringDecoder.decode(""), requestInfo.getTraceId()).putString(StringDecoder.decode(""), requestInfo.getChannel()).putString(StringDecoder.decode(""), requestInfo.getAppVersion()).putString(StringDecoder.decode(""), requestInfo.getOsVersion()).putString(StringDecoder.decode(""), requestInfo.getExtra() != null ? String.valueOf(requestInfo.getExtra()) : StringDecoder.decode("")).putString(StringDecoder.decode(""), requestInfo.getModel()).putFloat(StringDecoder.decode(""), requestInfo.getRatio() != null ? requestInfo.getRatio().floatValue() : 0.0f).putString(StringDecoder.decode(""), requestInfo.getNetworkType()).putLong(StringDecoder.decode(""), requestInfo.getDuration() != null ? requestInfo.getDuration().longValue() : 0L).putString(StringDecoder.decode(""), requestInfo.getIp()).putBoolean(StringDecoder.decode(""), requestInfo.getCount() != null && requestInfo.getCount().intValue() > 0).putLong(StringDecoder.decode(""), requestInfo.getStartTime() != null ? requestInfo.getStartTime().longValue() : 0L);
            // Each nested block is added only when its object exists, so events without a
            // download, material, template or video simply lack those keys; the file name alone
            // passes through normalizeString first.
            if (requestInfo.getDownload() != null) {
                DownloadRequest download = requestInfo.getDownload();
                trackParams.putString(StringDecoder.decode(""), download.getUrl()).putString(StringDecoder.decode(""), download.getMd5()).putString(StringDecoder.decode(""), normalizeString(download.getFileName())).putString(StringDecoder.decode(""), download.getTag()).putInt(StringDecoder.decode(""), download.getDownloadType());
            }
            if (requestInfo.getMaterial() != null) {
                MaterialInfo2 material = requestInfo.getMaterial();
                trackParams.putString(StringDecoder.decode(""), material.getMaterialId()).putString(StringDecoder.decode(""), material.getMaterialName());
            }
            if (requestInfo.getTemplate() != null) {
                // The template and the video are read with the same MaterialInfo2 getters as the
                // material, under their own keys.
                MaterialInfo2 template = requestInfo.getTemplate();
                trackParams.putString(StringDecoder.decode(""), template.getMaterialId()).putString(StringDecoder.decode(""), template.getMaterialName());
            }
            if (requestInfo.getVideo() != null) {
                MaterialInfo2 video = requestInfo.getVideo();
                trackParams.putString(StringDecoder.decode(""), video.getMaterialId()).putString(StringDecoder.decode(""), video.getMaterialName());
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
        return trackParams;
    }

    /**
     * Base fields plus the clamped duration, sent through sendJson; reportDuration and
     * reportDurationTotal have the same shape under their own decoded names and keys.
     */
    public static void reportDurationOnly(AdTrackInfo adTrackInfo, long start, long end) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Like sendJson, an empty or null event name ends the call before anything is added or
     * tracked.
     */
    public static void sendWithDeviceInfo(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(eventName)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379512L) {
                System.out.println(cost + "");
                return;
            }
            return;
        }
        // The three extra fields are written in order inside one try, so a failure stops at that
        // point: a missing package throws before the version name and SDK code are added, and a
        // null service throws only at the SDK code, after brand and version name are already
        // stored. Any Throwable is swallowed and the event is still tracked.
        try {
            params.put(StringDecoder.decode(""), Build.BRAND);
            PackageInfo packageInfo = DownloadHelper.getAppContext().getPackageManager().getPackageInfo(DownloadHelper.getAppContext().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            IModuleSceneAdService sceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
            params.put(StringDecoder.decode(""), sceneAdService.getSDKVersionCode());
        } catch (Throwable unused) {
        }
        if (DownloadHelper.isAppReady()) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + eventName + StringDecoder.decode("") + params.toString();
        }
        // Uses the AnalyticsSdk singleton rather than ReportJsonBuilder, so events sent this way
        // go to a different reporting back end than those sent with send.
        AnalyticsSdk.getInstance().track(eventName, params);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The only timed report sent with device info; placement and track extra are null without ad
     * info, and the JSON put then leaves those keys out.
     */
    public static void reportExtendedEvent(AdTrackInfo adTrackInfo, long start, long end, int i) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        fillPlayStats(params, adTrackInfo);
        if (adTrackInfo != null) {
            params.putInt(StringDecoder.decode(""), adTrackInfo.getPlayCount());
        }
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).putString(StringDecoder.decode(""), keyOf(i)).putString(StringDecoder.decode(""), adTrackInfo != null ? adTrackInfo.getPlacement() : null).putString(StringDecoder.decode(""), adTrackInfo != null ? adTrackInfo.getTrackExtra() : null).sendWithDeviceInfo();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Every call returns a new TrackParams with its own JSONObject, so fields from one event never
     * carry over into another.
     */
    public static TrackParams createParams(String eventName) {
        long startTime = System.currentTimeMillis();
        TrackParams params = new TrackParams().setEventName(eventName);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
        return params;
    }

    /**
     * Same shape as reportDurationOnly: base fields and clamped duration through sendJson.
     */
    public static void reportDuration(AdTrackInfo adTrackInfo, long start, long end) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same shape again, with its own decoded event name and duration key.
     */
    public static void reportDurationTotal(AdTrackInfo adTrackInfo, long start, long end) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Adds the item count, under a null guard, after the play statistics; the duration goes last,
     * then the event is sent through sendJson.
     */
    public static void reportWithExtra(AdTrackInfo adTrackInfo, long start, long end) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        fillPlayStats(params, adTrackInfo);
        if (adTrackInfo != null) {
            params.putInt(StringDecoder.decode(""), adTrackInfo.getItemCount());
        }
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379511L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Compares the argument with a decoded value and uses the result only to choose the literal
     * handed to decode; because str is the argument to equals, a null file name compares false
     * instead of throwing.
     */
    public static String normalizeString(String str) {
        long startTime = System.currentTimeMillis();
        String normalized = StringDecoder.decode(StringDecoder.decode("").equals(str) ? "" : "");
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
        return normalized;
    }

    public static void reportAdEvent(AdTrackInfo adTrackInfo) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        // All five extra fields are added only when an eCPM value exists, so an event without it
        // carries just the base fields. The index and duration are stored through putDouble.
        if (adTrackInfo != null && adTrackInfo.getRequestInfo() != null && adTrackInfo.getRequestInfo().getEcpm() != null) {
            params.putDouble(StringDecoder.decode(""), adTrackInfo.getRequestInfo().getEcpm()).putDouble(StringDecoder.decode(""), adTrackInfo.getAdIndex()).putDouble(StringDecoder.decode(""), adTrackInfo.getDuration()).putString(StringDecoder.decode(""), adTrackInfo.getPlacement()).putString(StringDecoder.decode(""), adTrackInfo.getTrackExtra());
        }
        // Routed through the device-info path, so brand, app version and SDK code are added before
        // AnalyticsSdk tracks the event.
        params.sendWithDeviceInfo();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379511L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same field set and send path as reportTimedEvent and reportIndexedEvent.
     */
    public static void reportPlainEvent(AdTrackInfo adTrackInfo, long start, long end, int i) {
        long startTime = System.currentTimeMillis();
        TrackParams params = buildParams(createParams(StringDecoder.decode("")), adTrackInfo);
        params.putLong(StringDecoder.decode(""), elapsedTime(start, end)).putString(StringDecoder.decode(""), keyOf(i)).send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379512L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Property-key constants, each resolved through StringDecoder once, when the interface is
     * first initialized.
     */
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

    /**
     * A fluent builder for one event: each typed put stores into the shared JSONObject and returns
     * this, and either send method hands the name and JSON to the outer class.
     */
    public static class TrackParams {
        /**
         * Public and mutable; when it is null or empty, both send paths drop the event without
         * reporting.
         */
        public String eventName;
        /**
         * Final, but its contents keep changing as puts run and as sendWithDeviceInfo adds fields,
         * so one instance reflects every write made to it.
         */
        public final JSONObject params = new JSONObject();

        /**
         * Boxes the double and delegates to put; a NaN or infinite value makes the JSON put fail,
         * and put then skips the field.
         */
        public TrackParams putDouble(String key, double value) {
            long startTime = System.currentTimeMillis();
            TrackParams result = put(key, value);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return result;
        }

        /**
         * The device fields are written into this instance's own JSON, so they stay in it after
         * the call; a second call writes the same keys again.
         */
        public void sendWithDeviceInfo() {
            long startTime = System.currentTimeMillis();
            MeteorTrack.sendWithDeviceInfo(this.eventName, this.params);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
        }

        /**
         * A null value removes any existing mapping for the key instead of storing a JSON null.
         */
        public TrackParams putString(String key, String value) {
            long startTime = System.currentTimeMillis();
            TrackParams result = put(key, value);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return result;
        }

        /**
         * Boxes the int and delegates to put, so it shares put's failure handling.
         */
        public TrackParams putInt(String key, int value) {
            long startTime = System.currentTimeMillis();
            TrackParams result = put(key, value);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return result;
        }

        /**
         * Does not clear the params, so the same instance can be sent again with all its fields.
         */
        public void send() {
            long startTime = System.currentTimeMillis();
            MeteorTrack.sendJson(this.eventName, this.params);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
        }

        /**
         * Returns this so createParams can chain the name onto the new instance.
         */
        public TrackParams setEventName(String eventName) {
            long startTime = System.currentTimeMillis();
            this.eventName = eventName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * Boxes the boolean and delegates to put.
         */
        public TrackParams putBoolean(String key, boolean value) {
            long startTime = System.currentTimeMillis();
            TrackParams result = put(key, value);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return result;
        }

        /**
         * Boxes the long and delegates to put.
         */
        public TrackParams putLong(String key, long value) {
            long startTime = System.currentTimeMillis();
            TrackParams result = put(key, value);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return result;
        }

        /**
         * Every typed setter ends here; the value reaches JSONObject as an Object, and an
         * exception from it, such as a null key or a non-finite number, is swallowed so the chain
         * goes on without that field.
         */
        public final <T> TrackParams put(String key, T value) {
            long startTime = System.currentTimeMillis();
            try {
                this.params.put(key, value);
            } catch (Exception unused) {
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * Boxes the float and delegates to put, so a non-finite float is dropped the same way as a
         * non-finite double.
         */
        public TrackParams putFloat(String key, float value) {
            long startTime = System.currentTimeMillis();
            TrackParams result = put(key, value);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851379511L) {
                System.out.println(cost + "");
            }
            return result;
        }
    }
}
