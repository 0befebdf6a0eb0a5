/*
 * Builds a server-to-server bid request for an ad tag and reports the outcome to a BidCallback as
 * a GDTS2SBiddingBean.Resp. requestBid picks one of two transports: a protobuf request sent
 * through ProtoRequest, or a JSON body posted with a Volley JsonObjectRequest whose reply is
 * converted field by field into the same protobuf response type. Both paths fill the same sections
 * (app, one impression, device, and an ext block with buyer id, WeChat presence, open SDK version
 * and SDK info) from helper classes, and the helpers below are shared by both. The class is used
 * as a singleton obtained through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GdtS2SBidManager extends BaseApiRequest {
    /**
     * Decoded once when the class initializes: the package name is checked by isWxInstalled, and
     * the class and field names drive the reflective lookup in getOpenSdkVersion.
     */
    public static final String WX_PACKAGE_NAME = StringDecoder.decode("");
    public static final String SDK_VERSION_FIELD = StringDecoder.decode("");
    public static final String SDK_VERSION_CLASS = StringDecoder.decode("");

    /**
     * Holds the shared instance, which is created when this nested class is first initialized, so
     * the first getInstance call pays the construction cost.
     */
    public static class InstanceHolder {
        public static final GdtS2SBidManager INSTANCE = new GdtS2SBidManager();

        public static GdtS2SBidManager getInstance() {
            long startTime = System.currentTimeMillis();
            GdtS2SBidManager instance = INSTANCE;
            if ((System.currentTimeMillis() - startTime) > 1722851384485L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
            return instance;
        }
    }

    /**
     * Passes the application from AppBootstrap to the base class; the protobuf path later reads
     * the inherited context field when it builds its ProtoRequest.
     */
    public GdtS2SBidManager() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Delegates to the holder so every caller of this method gets the same object.
     */
    public static GdtS2SBidManager getInstance() {
        long startTime = System.currentTimeMillis();
        GdtS2SBidManager instance = InstanceHolder.getInstance();
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return instance;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return null;
    }

    /**
     * The configuration flag selects the transport: when bidding is not enabled the protobuf
     * request is sent and the oaid argument is not used, otherwise the JSON request is sent and
     * carries oaid in its device section.
     */
    public void requestBid(String appId, String tagId, String buyerId, String oaid, BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        long startTime = System.currentTimeMillis();
        if (!AdConfigManager2.getInstance().isBidEnabled()) {
            sendS2SBidRequest(appId, tagId, buyerId, bidCallback);
        } else {
            sendJsonBidRequest(appId, tagId, buyerId, oaid, bidCallback);
        }
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
    }

    /**
     * Builds Ext, App, Imp and Device messages, wraps them in one Req with a single impression and
     * posts it; the parsed reply goes to onSuccess and a Volley error goes to onFail with its
     * message, which may be null.
     */
    public final void sendS2SBidRequest(String appId, String tagId, String buyerId, BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        long startTime = System.currentTimeMillis();
        // Computed before the builders so the device message gets the 0–6 code from
        // getConnectionType.
        int connectionType = getConnectionType();
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtoStrings.wrap(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(tagId))
                .build();
        // The app name comes from getAppLabel, so it may be an empty string when no label can be
        // read.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtoStrings.wrap(appId))
                .setBundle(ProtoStrings.wrap(AppUtils.getAppPackageName()))
                .setName(ProtoStrings.wrap(getAppLabel(AppBootstrap.getApplication())))
                .build();
        // Video size uses the app-screen height and width, while the device block below pairs
        // full-screen height with app-screen width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(ProtoStrings.wrap(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtoStrings.wrap(DeviceInfo.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(ProtoStrings.wrap(DeviceInfo.getImei(AppBootstrap.getApplication())))
                .setMake(ProtoStrings.wrap(Build.MANUFACTURER))
                .setModel(ProtoStrings.wrap(Build.MODEL))
                .setOsv(ProtoStrings.wrap(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(ProtoStrings.wrap(DeviceInfoHelper.getNetModeName())).setAndroidId(ProtoStrings.wrap(DeviceInfoHelper.getDeviceId(AppBootstrap.getApplication()))).build()).build();
        // The default Resp instance tells ProtoRequest which message type to parse the reply into;
        // the URL is produced by buildTimestampedToken from the current network-mode value and two
        // decoded parts.
        ProtoRequest.fromMessage(this.context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setExtra(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build())
                .setUrl(DeviceInfoHelper.buildTimestampedToken(DeviceInfoHelper.getNetModeValue(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setMethod(Request.Method.POST).setSuccessListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    if (DebugFlags.isEnabled()) {
                        StringDecoder.decode("");
                        String respText = StringDecoder.decode("") + JsonFormat.printToString((GDTS2SBiddingBean.Resp) resp);
                    }
                    // The cast holds because the request was created from the Resp default
                    // instance.
                    bidCallback.onSuccess((GDTS2SBiddingBean.Resp) resp);
                    if ((System.currentTimeMillis() - callbackStart) > 1722851384486L) {System.out.println((System.currentTimeMillis() - callbackStart) + "");}
                }).setErrorListener(volleyError -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the message text is forwarded, so callers cannot tell network errors
                    // from server errors here.
                    bidCallback.onFail(volleyError.getMessage());
                    if ((System.currentTimeMillis() - callbackStart) > 1722851384486L) {System.out.println((System.currentTimeMillis() - callbackStart) + "");}
                }).build().execute();
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
    }

    /**
     * Maps the network type to a numeric connection code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6;
     * any other type, such as none or unknown, leaves 0, and so does an exception from
     * NetworkUtils. For example, a device on Wi-Fi yields 2, and code 3 is never produced.
     */
    public final int getConnectionType() {
        long startTime = System.currentTimeMillis();
        int type = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                type = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                type = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                type = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                type = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                type = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return type;
    }

    /**
     * Tries AppUtils first and falls back to the label in the given context's ApplicationInfo only
     * when that name is empty; both failures are swallowed, so the result is an empty string
     * rather than null when neither source works.
     */
    public final String getAppLabel(Context context) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception e) {
        }
        try {
            if (TextUtils.isEmpty(appName)) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                appName = applicationInfo.loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception e) {
        }
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return appName;
    }

    /**
     * Fills BidRequestBody field by field, serializes it with fastjson, posts it through the
     * shared Volley queue and rebuilds the JSON reply as a Resp so callers see the same type as
     * the protobuf path. A failure before the request is queued is reported synchronously through
     * onFail.
     */
    public final void sendJsonBidRequest(String appId, String tagId, String buyerId, String oaid, final BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        long startTime = System.currentTimeMillis();
        BidRequestBody bidRequestBody = new BidRequestBody();
        bidRequestBody.sessionInfo = ReportJsonBuilder.getSessionInfo();
        BidRequestBody.ImpInfo impInfo = new BidRequestBody.ImpInfo();
        // The impression id reuses the request's session info, so a bid's impid in the reply can
        // be matched to this request.
        impInfo.id = ReportJsonBuilder.getSessionInfo();
        impInfo.bidfloorcur = StringDecoder.decode("");
        BidRequestBody.ImpInfo.VideoSize videoSize = new BidRequestBody.ImpInfo.VideoSize();
        videoSize.height = ScreenUtils.getAppScreenHeight();
        videoSize.width = ScreenUtils.getAppScreenWidth();
        impInfo.video = videoSize;
        impInfo.tagid = tagId;
        List<BidRequestBody.ImpInfo> imps = new ArrayList<>();
        imps.add(impInfo);
        bidRequestBody.imps = imps;
        BidRequestBody.AppInfo appInfo = new BidRequestBody.AppInfo();
        appInfo.id = appId;
        appInfo.bundle = AppUtils.getAppPackageName();
        appInfo.name = getAppLabel(AppBootstrap.getApplication());
        bidRequestBody.app = appInfo;
        BidRequestBody.DeviceBean deviceBean = new BidRequestBody.DeviceBean();
        deviceBean.userAgent = DeviceInfo.getWebUserAgent();
        deviceBean.height = ScreenUtils.getScreenHeight();
        deviceBean.width = ScreenUtils.getAppScreenWidth();
        deviceBean.connectionType = getConnectionType();
        deviceBean.imei = DeviceInfo.getImei(AppBootstrap.getApplication());
        // ifa carries an MD5 of the IMEI while the raw value is still sent in the imei field.
        deviceBean.ifa = Md5Util.md5(deviceBean.imei);
        deviceBean.oaid = oaid;
        BidRequestBody.DeviceBean.DeviceGeo deviceGeo = new BidRequestBody.DeviceBean.DeviceGeo();
        deviceGeo.country = StringDecoder.decode("");
        deviceBean.geo = deviceGeo;
        deviceBean.make = Build.MANUFACTURER;
        deviceBean.model = Build.MODEL;
        deviceBean.os = StringDecoder.decode("");
        deviceBean.osv = Build.VERSION.RELEASE;
        deviceBean.language = StringDecoder.decode("");
        deviceBean.devicetype = StringDecoder.decode("");
        BidRequestBody.DeviceBean.NetInfo netInfo = new BidRequestBody.DeviceBean.NetInfo();
        netInfo.netModeName = DeviceInfoHelper.getNetModeName();
        netInfo.deviceId = DeviceInfoHelper.getDeviceId(AppBootstrap.getApplication());
        deviceBean.netInfo = netInfo;
        bidRequestBody.device = deviceBean;
        BidRequestBody.ExtInfo extInfo = new BidRequestBody.ExtInfo();
        extInfo.buyerId = buyerId;
        extInfo.wxInstalled = isWxInstalled();
        extInfo.opensdkVer = getOpenSdkVersion();
        extInfo.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(tagId);
        bidRequestBody.ext = extInfo;
        // Declared final because both listeners capture it.
        final String url = StringDecoder.decode("");
        try {
            // fastjson produces the text and org.json re-parses it, because JsonObjectRequest
            // takes an org.json JSONObject body; a parse failure jumps to the outer catch.
            final JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequestBody));
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(url);
            StringDecoder.decode("");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(requestJson.toString());
            StringDecoder.decode("");
            StringDecoder.decode("");
            RequestQueues.getRequestQueue(AppBootstrap.getApplication()).add(new JsonObjectRequest(Request.Method.POST, url, requestJson, new Response.Listener<JSONObject>() {
                @Override
                public final void onResponse(JSONObject response) {
                    long callbackStart = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(url);
                    StringDecoder.decode("");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(""));
                    sb2.append(response.toString());
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Top-level string fields use optString with an empty default, so a
                        // missing key becomes an empty string and never a null passed to a
                        // protobuf setter.
                        GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringDecoder.decode(""), "")).setBidid(response.optString(StringDecoder.decode(""), "")).setCur(response.optString(StringDecoder.decode(""), "")).setToken(response.optString(StringDecoder.decode(""), "")).setNbr(response.optString(StringDecoder.decode(""), ""));
                        JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(""));
                        // A missing or empty seatbid array is not an error: a Resp with only the
                        // top-level fields is still passed to onSuccess.
                        if (seatBidArray != null && seatBidArray.length() > 0) {
                            for (int i = 0; i < seatBidArray.length(); i++) {
                                JSONObject seatBidJson = seatBidArray.optJSONObject(i);
                                if (seatBidJson != null) {
                                    // Entries that are not JSON objects are skipped; each object
                                    // becomes one SeatBid, which is added below even when it holds
                                    // no bids.
                                    GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatBidJson.optString(StringDecoder.decode(""), ""));
                                    JSONArray bidArray = seatBidJson.optJSONArray(StringDecoder.decode(""));
                                    if (bidArray != null && bidArray.length() > 0) {
                                        for (int i2 = 0; i2 < bidArray.length(); i2++) {
                                            JSONObject bidJson = bidArray.optJSONObject(i2);
                                            if (bidJson != null) {
                                                // The price string is parsed with
                                                // Double.parseDouble, so one non-numeric price
                                                // throws and the whole reply is reported through
                                                // onFail. Height and width fall back to the
                                                // requested device size: a bid without h on a device
                                                // whose screen height is 2340 gets h = 2340.
                                                seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(""), StringDecoder.decode("")))).setLurl(bidJson.optString(StringDecoder.decode(""), "")).setNurl(bidJson.optString(StringDecoder.decode(""), "")).setId(bidJson.optString(StringDecoder.decode(""), "")).setImpid(bidJson.optString(StringDecoder.decode(""), "")).setCid(bidJson.optString(StringDecoder.decode(""), "")).setCrid(bidJson.optString(StringDecoder.decode(""), "")).setBundle(bidJson.optString(StringDecoder.decode(""), "")).setH(bidJson.optInt(StringDecoder.decode(""), bidRequestBody.device.height)).setW(bidJson.optInt(StringDecoder.decode(""), bidRequestBody.device.width)).build());
                                            }
                                        }
                                    }
                                    respBuilder.addSeatbid(seatBidBuilder.build());
                                }
                            }
                        }
                        bidCallback.onSuccess(respBuilder.build());
                    } catch (Exception e) {
                        // Any exception while converting the reply, including a bad price, turns a
                        // successful HTTP response into a failure carrying only the exception
                        // message.
                        bidCallback.onFail(e.getMessage());
                    }
                    if ((System.currentTimeMillis() - callbackStart) > 1722851384486L) {System.out.println((System.currentTimeMillis() - callbackStart) + "");}
                }
            }, new Response.ErrorListener() {
                @Override
                public final void onErrorResponse(VolleyError volleyError) {
                    long callbackStart = System.currentTimeMillis();
                    // Starts from a decoded default so a null VolleyError still produces a message
                    // for the callback.
                    String message = StringDecoder.decode("");
                    if (volleyError != null) {
                        message = volleyError.getMessage();
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(url);
                    StringDecoder.decode("");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(""));
                    sb2.append(message);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    bidCallback.onFail(message);
                    if ((System.currentTimeMillis() - callbackStart) > 1722851384486L) {System.out.println((System.currentTimeMillis() - callbackStart) + "");}
                }
            }));
        } catch (Exception e) {
            // Reached only for exceptions thrown while building the JSON body or queuing the
            // request; callback failures after that are handled inside the listeners.
            bidCallback.onFail(e.getMessage());
        }
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
    }

    /**
     * Reports whether the package named by WX_PACKAGE_NAME is installed; the result goes into the
     * ext section of both request formats.
     */
    public static boolean isWxInstalled() {
        long startTime = System.currentTimeMillis();
        boolean installed = isPackageInstalled(WX_PACKAGE_NAME);
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return installed;
    }

    /**
     * Reads a static String field by reflection from a class named at runtime; a missing class or
     * field, an access problem, or a non-String value (the cast throws) all end in the catch, and
     * both those cases and a null field value return an empty string.
     */
    public static String getOpenSdkVersion() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(SDK_VERSION_CLASS);
            Field versionField = cls.getDeclaredField(SDK_VERSION_FIELD);
            versionField.setAccessible(true);
            // For a static field the argument to get is ignored, so passing the Class object
            // works.
            Object value = versionField.get(cls);
            if (value != null) {
                String version = (String) value;
                if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
                return version;
            }
        } catch (Throwable e) {
        }
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return "";
    }

    /**
     * Returns false for a null or empty name without querying the PackageManager.
     */
    public static boolean isPackageInstalled(String packageName) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(packageName)) {
            if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
            return false;
        }
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is absent, which the catch turns into false;
            // GET_GIDS only selects what extra data the returned info holds.
            packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (Throwable e) {
            if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
            return false;
        }
        // A returned info object counts as installed.
        boolean installed = packageInfo != null;
        if ((System.currentTimeMillis() - startTime) > 1722851384486L) {System.out.println((System.currentTimeMillis() - startTime) + "");}
        return installed;
    }
}
