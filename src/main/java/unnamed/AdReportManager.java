/*
 * Builds ad event reports as JSON, hands them to EventUploader, and forwards ad load requests to
 * an AdRequestCache. Every report method ends in buildAndSendReport, which collects fields from
 * its arguments, the optional XYAdRequest, the extra map, a nested cross object carrying the
 * user's current city, and show and click counts from ISdkConfigService, then calls sendReport.
 * sendReport turns the numeric event type into an event name, drops the report when no name
 * applies, lifts one nested object's keys to the top level and uploads. getInstance lazily creates
 * one shared instance, which holds the application context and the cache.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报管理器
 *
 */
public class AdReportManager {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance.
     */
    public volatile static AdReportManager instance;
    public Context appContext;
    public AdRequestCache requestCache;

    public AdReportManager(Context context) {
        // Only the application context is kept, so the shared instance holds no Activity-scoped
        // context.
        this.appContext = context.getApplicationContext();
        this.requestCache = new AdRequestCache(context.getApplicationContext());
    }

    public static AdReportManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (AdReportManager.class) {
                    if (instance == null) {
                        instance = new AdReportManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // The same timing block appears in every method: elapsed milliseconds are printed only
            // when they exceed this fixed threshold.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * 按事件类型 1 上报
     */
    public void reportClick(XYAdRequest request, String platform, String priceKey, int adPosition, Map<String, Object> report, Map<String, Object> crossApiJson) {
        long start = System.currentTimeMillis();
        try {
            // Arguments shift one place: the request's platform id becomes buildAndSendReport's
            // platform, platform becomes priceKey, priceKey becomes adPosition, the int adPosition
            // becomes reportData, and 1 is the event type.
            buildAndSendReport(request.getPlatformId(), platform, priceKey, adPosition, 1, request, report, crossApiJson);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * 实际发送上报
     *
     * @param reportJson 上报数据
     * @param eventType  上报类型
     */
    public final void sendReport(@NonNull JSONObject reportJson, int eventType) {
        long start = System.currentTimeMillis();
        try {
            String event = "";
            // Only types 0, 1, 3, 4 and 5 are mapped; for any other type, such as 2, event stays
            // empty and the method returns below without uploading.
            switch (eventType) {
                case 0:
                    event = StringDecoder.decode("");
                    break;
                case 1:
                    event = StringDecoder.decode("");
                    break;
                case 3:
                    event = StringDecoder.decode("");
                    break;
                case 4:
                    event = StringDecoder.decode("");
                    break;
                case 5:
                    event = StringDecoder.decode("");
                    break;
            }

            if (TextUtils.isEmpty(event)) return;

            //嵌套的字段展开到顶层
            JSONObject json = reportJson.optJSONObject(StringDecoder.decode(""));
            if (json != null) {
                reportJson.remove(StringDecoder.decode(""));
                try {
                    Iterator<String> iteratorKeys = json.keys();

                    while (iteratorKeys.hasNext()) {
                        String key = iteratorKeys.next();
                        Object object = json.opt(key);
                        // put replaces an existing top-level key of the same name, so nested
                        // values win over fields already in the report.
                        reportJson.put(key, object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The uploader receives the flattened report; reportJson is changed in place, so the
            // caller's object is flattened too.
            EventUploader.getInstance().upload(appContext, event, reportJson);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * 按事件类型 0 上报
     */
    public void reportShow(XYAdRequest request, String platform, String priceKey, int adPosition, Map<String, Object> report, Map<String, Object> crossApiJson) {
        long start = System.currentTimeMillis();
        try {
            // Same argument shift as reportClick, but with event type 0.
            buildAndSendReport(request.getPlatformId(), platform, priceKey, adPosition, 0, request, report, crossApiJson);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * 构建并发送上报数据
     *
     * @param eventType  上报类型
     */
    public final void buildAndSendReport(String platform, String priceKey, String adPosition, int reportData, int eventType, XYAdRequest request, Map<String, Object> extra, Map<String, Object> crossApiJson) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // A platform that is null or not an integer, such as "abc", is reported as -1.
            int banId = -1;
            try {
                banId = Integer.parseInt(platform);
            } catch (Exception ignored) {
            }
            try {
                json.put(StringDecoder.decode(""), banId);
                json.put(StringDecoder.decode(""), priceKey);
                json.put(StringDecoder.decode(""), eventType);
                json.put(StringDecoder.decode(""), adPosition);
                // reportData 3 is stored as the string "3"; zero or a negative value becomes an
                // empty string.
                json.put(StringDecoder.decode(""), reportData > 0 ? reportData + "" : "");
                // Which of two decoded values is stored depends on whether priceKey equals one
                // fixed decoded key.
                json.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(priceKey, StringDecoder.decode("")) ? "" : ""));
                // The revenue and source fields are written only when a request is given;
                // reportCustom passes null, so its reports lack them.
                if (request != null) {
                    json.put(StringDecoder.decode(""), request.getReportRevenue());
                    json.put(StringDecoder.decode(""), request.getReportSource());
                }
                // Extra entries are written after the base fields, so an extra key with the same
                // name overwrites that field.
                if (extra != null) {
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
                // A caller's non-null map is changed in place by the city put below; a null map is
                // replaced by a fresh one.
                if (crossApiJson == null) crossApiJson = new HashMap<>();
                WxUserLoginResult result = ServiceLocator2.getService(IUserService.class).getWxUserInfo();
                String currentCity = null;
                // Without a login result, the current city is put as null.
                if (result != null) {
                    currentCity = result.getCurrentCity();
                }
                crossApiJson.put(StringDecoder.decode(""), currentCity);
                // The map is turned into a JSONObject now, so changes made to it after this line
                // do not reach the report.
                JSONObject crossJson = new JSONObject(crossApiJson);
                json.put(StringDecoder.decode(""), crossJson);

                ISdkConfigService configService = ServiceLocator2.getService(ISdkConfigService.class);
                int showTimes = configService.getAdShowTimes(appContext);
                // Show and click counts are added only when positive; a zero count leaves its key
                // out.
                if (showTimes > 0) {
                    json.put(StringDecoder.decode(""), showTimes);
                }
                int clickTimes = configService.getAdClickTimes(appContext);
                if (clickTimes > 0) {
                    json.put(StringDecoder.decode(""), clickTimes);
                }
            } catch (JSONException e) {
                // A JSONException stops the remaining puts, but the fields already written stay
                // and the report is still sent.
                e.printStackTrace();
            }
            sendReport(json, eventType);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * 按类型上报事件
     *
     * @param eventType 事件类型
     */
    public final void reportWithType(String platform, String priceKey, String adPosition, int reportData, int eventType, XYAdRequest xyAdRequest, Map<String, Object> crossApiJson) {
        long start = System.currentTimeMillis();
        try {
            // The caller's map is passed as extra, so its entries land at the top level, and the
            // cross object is built from a fresh map.
            buildAndSendReport(platform, priceKey, adPosition, reportData, eventType, xyAdRequest, crossApiJson, null);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }


    public void reportCustom(String platform, String priceKey, String adPosition, int reportData, Map<String, Object> crossApiJson) {
        long start = System.currentTimeMillis();
        try {
            // Custom reports use event type 3 and no request.
            reportWithType(platform, priceKey, adPosition, reportData, 3, null, crossApiJson);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }


    public void loadAd(final int width, final String priceKey, final String platform, final String ban, final String adPosition) {
        long start = System.currentTimeMillis();
        try {
            // The load parameters go straight to the cache, with one callback for a response and
            // one for an error, whose message is read.
            requestCache.load(width, priceKey, platform, ban, adPosition, response -> {
                long callbackStart = System.currentTimeMillis();
                try {
                    String tag = StringDecoder.decode("");
                } finally {
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1722851387945L) {
                        System.out.println(callbackCost + "");
                    }
                }
            }, error -> {
                long callbackStart = System.currentTimeMillis();
                try {
                    String msg = (StringDecoder.decode("")) + error.getMessage();
                } finally {
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1722851387945L) {
                        System.out.println(callbackCost + "");
                    }
                }
            });
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387945L) {
                System.out.println(cost + "");
            }
        }
    }
}
