/*
 * Builds JSON event payloads from ad position configs, request params, error records and report
 * beans, and sends each one through one shared instance. Most config reports follow one path: a
 * null config returns early, fillReportFields (which calls fillBaseInfo first) writes the common
 * keys, the event's own keys follow, addSubData adds the config's sub data, and
 * getDefault().reportWithDispatch takes the named payload. reportWithDispatch wraps it with
 * buildUploadJson, which starts from the device, app and screen map that collectDeviceInfo
 * captures once when the singleton is built. It then adds the device id, city and a timestamp
 * before handing it to EventUploader. The static errorMessages table, read by isListed, decides
 * whether some status events are sent at all. Each method times itself and prints the elapsed time
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import java.sql.Timestamp;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;

/***
 * JSON 报告构造器 - 处理各种统计事件
 */
public class ReportJsonBuilder {
	public static final String TAG = StringDecoder.decode("");

	/**
	 * Sends the common config fields plus timestamp, offset and remaining offset. A null config
	 * returns before any JSON is built. The dispatch sits inside the try, so if any put throws,
	 * nothing is sent and only the stack trace is printed.
	 */
	public static void reportEvent(AdPositionConfig config) {
		long begin = System.currentTimeMillis();
		if (config == null) {
			long end = System.currentTimeMillis();
			long gap = end - begin;
			if (gap > 1722851387316L) {
				System.out.println(gap + "");
			}
			return;
		}
		JSONObject json = new JSONObject();
		try {
			// fillReportFields has to run first: JSONObject.put replaces an existing name, so the
			// event keys written after it win over any same-named key it set.
			fillReportFields(config, json);
			json.put(StringDecoder.decode(""), config.getTimestamp());
			json.put(StringDecoder.decode(""), config.getOffset());
			json.put(StringDecoder.decode(""), config.getRemainingOffset());
			// Sub data is added after all direct keys and just before dispatch.
			addSubData(json, config);
			ReportJsonBuilder.getDefault().reportWithDispatch(StringDecoder.decode(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	/**
	 * params is dereferenced without a null check, so it must be non-null. Unlike the config
	 * reports, the dispatch is outside the try, so a failing put still sends the keys written
	 * before it.
	 */
	public static void reportSession(AdRequestParams params) {
		long begin = System.currentTimeMillis();
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecoder.decode(""), params.getBaseParams());
			json.put(StringDecoder.decode(""), params.fillBaseInfo());
			json.put(StringDecoder.decode(""), params.getSubData());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ReportJsonBuilder.getDefault().reportWithDispatch(StringDecoder.decode(""), json);
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	/**
	 * Same payload as reportEvent, plus errorCode written as a number between the remaining offset
	 * and the sub data.
	 */
	public static void reportEventWithCode(AdPositionConfig config, int errorCode) {
		long begin = System.currentTimeMillis();
		if (config == null) {
			long end = System.currentTimeMillis();
			long gap = end - begin;
			if (gap > 1722851387316L) {
				System.out.println(gap + "");
			}
			return;
		}
		JSONObject json = new JSONObject();
		try {
			fillReportFields(config, json);
			json.put(StringDecoder.decode(""), config.getTimestamp());
			json.put(StringDecoder.decode(""), config.getOffset());
			json.put(StringDecoder.decode(""), config.getRemainingOffset());
			json.put(StringDecoder.decode(""), errorCode);
			addSubData(json, config);
			ReportJsonBuilder.getDefault().reportWithDispatch(StringDecoder.decode(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	/**
	 * Adds optional tuning fields to a payload the caller has already started. JSONException is
	 * not caught here, so the caller's try decides whether the event is still sent. Only count2
	 * and getIntValue are written every time; the rest depend on the checks below.
	 */
	public static void fillParams(JSONObject json, AdPositionConfig config, boolean includeCount) throws JSONException {
		long begin = System.currentTimeMillis();
		if (!TextUtils.isEmpty(config.getCaption2())) {
			json.put(StringDecoder.decode(""), config.getCaption2());
		}
		// A negative ratio counts as unset: -1.0 is skipped while 0.0 is written. A NaN ratio
		// fails the comparison and is skipped as well, but positive infinity passes and makes put
		// throw JSONException, which ends the caller's fill.
		if (config.getRatio() >= 0.0) {
			json.put(StringDecoder.decode(""), config.getRatio());
		}
		json.put(StringDecoder.decode(""), config.getCount2());
		// The flag and weight are written as a pair: weight appears only when the flag is
		// non-empty, e.g. a null or empty flag leaves both keys out.
		if (!TextUtils.isEmpty(config.getFlag())) {
			json.put(StringDecoder.decode(""), config.getFlag());
			json.put(StringDecoder.decode(""), config.weight());
		}
		if (!TextUtils.isEmpty(config.getNotes())) {
			json.put(StringDecoder.decode(""), config.getNotes());
		}
		if (!TextUtils.isEmpty(config.startTime())) {
			json.put(StringDecoder.decode(""), config.startTime());
		}
		// Every caller here passes true except reportStatus, which keeps getCount out of this
		// step.
		if (includeCount) {
			json.put(StringDecoder.decode(""), config.getCount());
		}

		json.put(StringDecoder.decode(""), config.getIntValue());
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	/**
	 * Reports page index, suffix, timestamp, offset, elapsed millis and the active state, adding
	 * subtitle and extra only when they are non-null. It reads the same getters as adLoadSuccess,
	 * plus getExtra. A null config returns before anything is built.
	 */
	public static void reportDetailed(AdPositionConfig config) {
		long begin = System.currentTimeMillis();
		if (config == null) {
			long end = System.currentTimeMillis();
			long gap = end - begin;
			if (gap > 1722851387316L) {
				System.out.println(gap + "");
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
			if (config.getSubtitle() != null) {
				json.put(StringDecoder.decode(""), config.getSubtitle());
			}
			json.put(StringDecoder.decode(""), config.getElapsedMillis());
			json.put(StringDecoder.decode(""), config.isActive());
			if (config.getExtra() != null) {
				json.put(StringDecoder.decode(""), config.getExtra());
			}
			addSubData(json, config);
			ReportJsonBuilder.getDefault().reportWithDispatch(StringDecoder.decode(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	/**
	 * Built once per instance by collectDeviceInfo while the object is constructed, before the
	 * constructor body runs. The only instance made here is Holder.INSTANCE, so device, app and
	 * screen values are captured on the first getDefault call and are not refreshed afterwards;
	 * for example, a later screen rotation is not reflected.
	 */
	public final Map<String, Object> baseParams = collectDeviceInfo();
	public static String defaultValue = StringDecoder.decode("");
	/**
	 * Lookup table for isListed: each code maps to the text that a status detail has to match. The
	 * final modifier fixes only the reference, so entries can still be added or replaced at run
	 * time.
	 */
	public final static Map<Integer, String> errorMessages = new HashMap<>();

	static {
		// The static block runs during class initialization, after TAG and defaultValue are set,
		// so the table is full before any static method of this class can reach isListed.
		errorMessages.put(310001, StringDecoder.decode(""));
		errorMessages.put(40021, StringDecoder.decode(""));
		errorMessages.put(40006, StringDecoder.decode(""));
		errorMessages.put(40004, StringDecoder.decode(""));
		errorMessages.put(40003, StringDecoder.decode(""));
		errorMessages.put(20001, StringDecoder.decode(""));
		errorMessages.put(6000, StringDecoder.decode(""));
		errorMessages.put(5004, StringDecoder.decode(""));
		errorMessages.put(200, "");
	}

    // ---- from ReportJsonBuilder.2.java ----

    public static void uploadReport(AdPositionConfig config, int event) {
        // Sends the common fields plus timestamp, a size placeholder, the remaining offset and the
        // event number. A null config returns before anything is built. If a put throws, the
        // dispatch inside the try is skipped and nothing is sent.
        long start = System.currentTimeMillis();

        if (config == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1722851387316L) System.out.println(time + "");
            return;
        }

        StringDecoder.decode("");
        String eventName = StringDecoder.decode("") +
                config.getPath() +
                StringDecoder.decode("");

        JSONObject json = new JSONObject();

        try {
            fillReportFields(config, json);
            json.put(StringDecoder.decode(""), config.getTimestamp());
            json.put(StringDecoder.decode(""), config.getSize3Placeholder());
            json.put(StringDecoder.decode(""), config.getOffsetRemaining());
            // The event number is written as a string, e.g. 3 becomes "3", whereas
            // reportEventWithCode writes its code as a number.
            json.put(StringDecoder.decode(""), String.valueOf(event));

            addSubData(json, config);
            getDefault().reportWithDispatch(StringDecoder.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1722851387316L) System.out.println(time + "");
    }

    /**
     * Pass-through to the singleton's full dispatch for callers that already have an event name
     * and a prepared payload; buildUploadJson still adds the base params around it.
     */
    public static void sendEvent(String name, JSONObject json) {
        long start = System.currentTimeMillis();

        getDefault().reportWithDispatch(name, json);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1722851387316L) System.out.println(time + "");
    }

    /**
     * Builds the widest payload here: base info, the tuning params with count, many config fields,
     * the three timing arguments, the optional fields and sub data. config must be non-null:
     * fillBaseInfo reads it first, and its catch handles only JSONException.
     */
    public static void uploadDetailedReport(
            AdPositionConfig config,
            long openTime,
            long closeTime,
            long duration) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Uses fillBaseInfo, not fillReportFields, so the extra keys that fillReportFields
            // adds appear only where they are written below.
            fillBaseInfo(config, json);
            fillParams(json, config, true);

            json.put(StringDecoder.decode(""), config.getActive());
            json.put(StringDecoder.decode(""), config.getPath());
            json.put(StringDecoder.decode(""), config.getCaption());
            json.put(StringDecoder.decode(""), config.getHeading());
            json.put(StringDecoder.decode(""), config.getPriority());
            json.put(StringDecoder.decode(""), config.getSummary3());
            json.put(StringDecoder.decode(""), config.getPageSize());
            json.put(StringDecoder.decode(""), config.getStringValue());

            // getWidth serves as a status. When it is 0, both of the following keys get 0; any
            // other value writes ratio3 and city instead. For example, status 0 sends 0 and 0,
            // while status 1 sends the config's own values.
            int status = config.getWidth();

            json.put(StringDecoder.decode(""), status);

            if (status == 0) {

                json.put(StringDecoder.decode(""), 0);
                json.put(StringDecoder.decode(""), 0);

            } else {

                json.put(StringDecoder.decode(""), config.getRatio3());
                json.put(StringDecoder.decode(""), config.getCity());
            }

            json.put(StringDecoder.decode(""),
                    config.getPageIndex());

            json.put(StringDecoder.decode(""), config.getSuffix());

            json.put(StringDecoder.decode(""), config.getBonusFlag());

            json.put(StringDecoder.decode(""), config.getAgeLimit());

            json.put(StringDecoder.decode(""), config.getCount());

            // The three timing arguments are written as given, with no range check, so a caller
            // passing 0 or -1 reports exactly that.
            json.put(StringDecoder.decode(""), openTime);
            json.put(StringDecoder.decode(""), closeTime);
            json.put(StringDecoder.decode(""), duration);

            json.put(StringDecoder.decode(""), config.getDeviceIdValue());

            json.put(StringDecoder.decode(""), config.getStates());

            json.put(StringDecoder.decode(""), config.getChannelHeader());

            json.put(StringDecoder.decode(""), config.getSummary());

            // Only the exact sentinel -1.0 is skipped; other negative values are written. A NaN
            // passes this test and makes put throw, which ends the whole report unsent.
            if (config.getWidth3() != -1.0) {
                json.put(StringDecoder.decode(""), config.getWidth3());
            }

            json.put(StringDecoder.decode(""), config.getMultiplier3());

            json.put(StringDecoder.decode(""),
                    config.getTag());

            json.put(StringDecoder.decode(""), config.getGroupName());

            // The multiplier follows the same -1.0 sentinel rule as width3 above.
            if (config.getMultiplier() != -1.0) {
                json.put(StringDecoder.decode(""), config.getMultiplier());
            }

            json.put(StringDecoder.decode(""), config.getRegion());

            // Only a positive size is written; 0 and negative sizes leave the key out.
            if (config.getSize3() > 0L) {
                json.put(StringDecoder.decode(""), config.getSize3());
            }

            json.put(StringDecoder.decode(""), config.getLevel());

            if (!TextUtils.isEmpty(config.getHeading2())) {
                json.put(StringDecoder.decode(""), config.getHeading2());
            }

            // Null and empty lists are both skipped, so only a list with at least one element is
            // written.
            if (config.getItems() != null && config.getItems().size() > 0) {
                json.put(StringDecoder.decode(""), config.getItems());
            }

            if (config.getItems2() != null && config.getItems2().size() > 0) {
                json.put(StringDecoder.decode(""), config.getItems2());
            }

            if (!TextUtils.isEmpty(config.getChecksum())) {
                json.put(StringDecoder.decode(""), config.getChecksum());
            }

            json.put(StringDecoder.decode(""), config.getFallback());

            json.put(StringDecoder.decode(""), config.getExtra());

            if (!TextUtils.isEmpty(config.getLocale())) {
                json.put(StringDecoder.decode(""), config.getLocale());
            }

            if (!TextUtils.isEmpty(config.getDescription())) {
                json.put(StringDecoder.decode(""), config.getDescription());
            }

            if (config.getReady() != null) {
                json.put(StringDecoder.decode(""), config.getReady());
            }

            if (config.getScore2() != null) {
                json.put(StringDecoder.decode(""), config.getScore2());
            }

            if (!TextUtils.isEmpty(config.getCode2())) {
                json.put(StringDecoder.decode(""), config.getCode2());
            }

            // The device id here comes from AdPositionCache, not from the config.
            json.put(StringDecoder.decode(""),
                    AdPositionCache.getDeviceId());

            // putOptionalFields runs after the direct puts, so its values are final for any key it
            // shares with them. addSubData then runs last, just before dispatch.
            putOptionalFields(json, config);
            addSubData(json, config);

            getDefault().reportWithDispatch(
                    StringDecoder.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1722851387316L) System.out.println(time + "");

    }

    // ---- from ReportJsonBuilder.3.java ----

    public static class Holder {
        /**
         * Created when Holder is first initialized. JVM class-initialization rules make this
         * happen once even with concurrent callers. Construction runs collectDeviceInfo, so
         * AppBootstrap.getApplication() must already return the application at that point.
         */
        public static final ReportJsonBuilder INSTANCE = new ReportJsonBuilder();

        public static ReportJsonBuilder getInstance() {
            long startTime = System.currentTimeMillis();
            ReportJsonBuilder result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387315L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
    }

    /**
     * Reads nothing from config and builds no payload; a call only runs the timing check.
     */
    public static void recordTiming(AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Every report method reaches the singleton through here. The first call builds the instance
     * and, with it, collects the device info.
     */
    public static ReportJsonBuilder getDefault() {
        long startTime = System.currentTimeMillis();
        ReportJsonBuilder result = Holder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Decides whether a status code and detail pair appears in errorMessages. An unknown code
     * gives false. An empty stored text matches any value. Text containing the decoded separator
     * is split into alternatives that are matched exactly. Any other text must equal the value as
     * a whole.
     */
    public static boolean isListed(int key, String value) {
        long startTime = System.currentTimeMillis();
        // A code with no entry never matches; with the table as filled above, isListed(12345,
        // anything) is false.
        if (!errorMessages.containsKey(key)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387316L) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        String errorMessage = errorMessages.get(key);
        // An empty stored text accepts every value, including null, so the value is not compared
        // at all.
        if (TextUtils.isEmpty(errorMessage)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387316L) {
                System.out.println((endTime - startTime) + "");
            }
            return true;
        }
        boolean result;
        // String.split reads the separator as a regular expression. The value must equal one part
        // exactly: for parts x and y, the value y matches but xy does not.
        if (errorMessage != null && errorMessage.contains(StringDecoder.decode(""))) {
            String[] parts = errorMessage.split(StringDecoder.decode(""));
            result = false;
            for (String part : parts) {
                if (part.equals(value)) {
                    result = true;
                    break;
                }
            }
        } else {
            // Here the whole stored text must equal the value; a null value never matches because
            // equals(null) is false.
            result = errorMessage != null && errorMessage.equals(value);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Sends a code and message pair through sendEvent. A JSONException is caught without printing
     * anything, and the event is then dropped, since sendEvent sits inside the try.
     */
    public static void putEntry(final int errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), errorCode);
            json.put(StringDecoder.decode(""), errorMsg);

            sendEvent(StringDecoder.decode(""), json);
        } catch (JSONException e) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Writes heading2 and the two lists only when they hold something. JSONException is passed to
     * the caller. uploadDetailedReport, sendRecord and reportDetail call it after their direct
     * puts.
     */
    public static void putOptionalFields(final JSONObject json, final AdPositionConfig config) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(config.getHeading2())) {
            json.put(StringDecoder.decode(""), config.getHeading2());
        }
        if (config.getItems() != null && config.getItems().size() > 0) {
            json.put(StringDecoder.decode(""), config.getItems());
        }
        if (config.getItems2() != null && config.getItems2().size() > 0) {
            json.put(StringDecoder.decode(""), config.getItems2());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Reports a numbered event with the common fields, optional code, cache size and activity
     * strings, key, size, timing values and counters, then the sub data and tuning params. A null
     * bean returns before anything is built. Dispatch is inside the try, so a failing put sends
     * nothing.
     */
    public static void sendEvent(final AdPositionConfig bean, final String code, final int event, final String cacheSize, final String activity) {
        long startTime = System.currentTimeMillis();

        if (bean == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387316L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(bean, json);
            json.put(StringDecoder.decode(""), event);
            // cacheSize, code and activity are written only when non-empty, so passing null just
            // leaves that key out; sendEventSimple relies on this for activity.
            if (!TextUtils.isEmpty(cacheSize)) {
                json.put(StringDecoder.decode(""), cacheSize);
            }
            if (!TextUtils.isEmpty(code)) {
                json.put(StringDecoder.decode(""), code);
            }
            if (!TextUtils.isEmpty(bean.getDescription2Text())) {
                json.put(StringDecoder.decode(""), bean.getDescription2Text());
            }
            json.put(StringDecoder.decode(""), bean.getKey());
            json.put(StringDecoder.decode(""), bean.getSize2());
            json.put(StringDecoder.decode(""), bean.getTimestamp());
            json.put(StringDecoder.decode(""), bean.getOffset());
            if (bean.getSubtitle() != null) {
                json.put(StringDecoder.decode(""), bean.getSubtitle());
            }
            // -1.0 marks an unset distance; any other value, including 0.0, is written.
            if (bean.getDistance() != -1.0) {
                json.put(StringDecoder.decode(""), bean.getDistance());
            }
            if (!TextUtils.isEmpty(activity)) {
                json.put(StringDecoder.decode(""), activity);
            }
            json.put(StringDecoder.decode(""), bean.getCount3());
            json.put(StringDecoder.decode(""), bean.getRetryCount());
            // Here addSubData runs before fillParams. Because put replaces existing names, the
            // value fillParams writes wins for any key that both set.
            addSubData(json, bean);
            fillParams(json, bean, true);
            getDefault().reportWithDispatch(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * bean must be non-null: fillBaseInfo reads it first and catches only JSONException.
     * addSubData and the dispatch sit outside the try, so a failing put still sends the keys
     * written up to that point.
     */
    public static void sendRecord(final AdPositionConfig bean) {
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            // Starts from fillBaseInfo rather than fillReportFields, then adds the display and
            // timing fields directly.
            fillBaseInfo(bean, json);
            json.put(StringDecoder.decode(""), bean.getStringValue());
            json.put(StringDecoder.decode(""), bean.getIconUrl());
            json.put(StringDecoder.decode(""), bean.getHeading());
            json.put(StringDecoder.decode(""), bean.getPriority());
            json.put(StringDecoder.decode(""), bean.getSummary2());
            json.put(StringDecoder.decode(""), bean.getHost());
            json.put(StringDecoder.decode(""), bean.getRank());
            json.put(StringDecoder.decode(""), bean.getDescription2());
            json.put(StringDecoder.decode(""), bean.getTimestamp());
            json.put(StringDecoder.decode(""), bean.getOffset());
            json.put(StringDecoder.decode(""), bean.getRemainingOffset());
            json.put(StringDecoder.decode(""), bean.getTimeout());
            putOptionalFields(json, bean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a caught JSONException, so the payload may be partial.
        addSubData(json, bean);
        getDefault().reportWithDispatch(StringDecoder.decode(""), json);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }


    // ---- from ReportJsonBuilder.4.java ----

    /**
     * 上报广告位配置的加载信息
     */
    public static void adLoadSuccess(AdPositionConfig adPositionConfig) {
        // A null config returns before building anything. The payload reads the same getters as
        // reportDetailed, minus getExtra.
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
            // The event keys below are put after fillReportFields, so any same-named key it wrote
            // is replaced.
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
            getDefault().reportWithDispatch(StringDecoder.of(""), jsonObject);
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
            // Writes the common fields, then errCode and errString exactly as passed. A null
            // errString removes that key instead of adding it, because put treats a null value as
            // removal.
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
            // calculateDelta is called once and its result reused. Only a positive cost is
            // written, so a delta of 0 or less leaves the key out.
            long cost = adPositionConfig.calculateDelta();
            if (cost > 0) {
                jsonObject.put(StringDecoder.of(""), cost);
            }
            jsonObject.put(StringDecoder.of(""), adPositionConfig.getExtra());
            if (!TextUtils.isEmpty(adPositionConfig.getName())) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getName());
            }

            // adRequestParams is optional: null skips both request keys, and the app id must also
            // be non-empty to be written.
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
            // These three values come from the running app rather than the config: two device
            // setting checks made through the application object, and the current process name.
            jsonObject.put(StringDecoder.of(""), DeviceInfo.isSecureFlagOn(AppBootstrap.getApplication()));
            jsonObject.put(StringDecoder.of(""), DeviceInfo.isSecureSettingOn(AppBootstrap.getApplication()));
            jsonObject.put(StringDecoder.of(""), AppUtils2.getProcessName());
            if (adPositionConfig.getScore2() != null) {
                jsonObject.put(StringDecoder.of(""), adPositionConfig.getScore2());
            }

            addSubData(jsonObject,adPositionConfig);

            // fillParams comes after addSubData, so its keys replace any sub data with the same
            // names.
            fillParams(jsonObject,adPositionConfig,true);

            // Comparing from the constant side means a null title3 just fails the test. The
            // duration is added only for that one title3 value and only when it is above zero.
            if (StringDecoder.of("").equals(adPositionConfig.getTitle3())) {
                if (adPositionConfig.getDurationSeconds() > 0.0) {
                    jsonObject.put(StringDecoder.of(""), adPositionConfig.getDurationSeconds());
                }
            }

            if (errCode == 200) {
                getDefault().reportWithDispatch(StringDecoder.of(""), jsonObject);
            } else {
                getDefault().reportWithDispatch(StringDecoder.of(""), jsonObject);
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

    // ---- from ReportJsonBuilder.5.java ----

    public static void putDeviceFields(AdRequestParams params, JSONObject payload) throws JSONException {
        // Writes the app and device identity fields from params into payload. reportDeviceEvent
        // and buildRequestJson both call it before adding their own keys. JSONException is passed
        // to the caller.
        long startTime = System.currentTimeMillis();
        payload.put(StringDecoder.decode(""), params.getAppId());
        payload.put(StringDecoder.decode(""), params.getAppVersion());
        payload.put(StringDecoder.decode(""), params.getVersionCode());
        payload.put(StringDecoder.decode(""), params.getChannel());
        payload.put(StringDecoder.decode(""), params.getPackageName());
        payload.put(StringDecoder.decode(""), params.getSdkVersion());

        // Without a sub app id, the main app id and channel are reported again
        if (TextUtils.isEmpty(params.getSubAppId())) {
            payload.put(StringDecoder.decode(""), params.getAppId());
            payload.put(StringDecoder.decode(""), params.getChannel());
        } else {
            payload.put(StringDecoder.decode(""), params.getSubAppId());
            payload.put(StringDecoder.decode(""), params.getSubChannel());
        }

        // Device model, brand, OS version, language, country and time zone follow the two app id
        // keys.
        payload.put(StringDecoder.decode(""), params.getDeviceModel());
        payload.put(StringDecoder.decode(""), params.getDeviceBrand());
        payload.put(StringDecoder.decode(""), params.getOsVersion());
        payload.put(StringDecoder.decode(""), params.getLanguage());
        payload.put(StringDecoder.decode(""), params.getCountry());
        payload.put(StringDecoder.decode(""), params.getTimeZone());
        long totalTime = System.currentTimeMillis() - startTime;
        // 1722851387314L + 2 equals 1722851387316L, the threshold used by the other methods here.
        if (totalTime > 1722851387314L + 2) {
            System.out.println("" + totalTime);
        }
    }

    /**
     * Reports page index, suffix, timestamp, offset and elapsed uptime, adding the flag when it is
     * non-null. An empty but non-null flag is still written here, unlike fillParams, which skips
     * empty flags.
     */
    public static void reportEvent2(AdPositionConfig positionId) {
        long startTime = System.currentTimeMillis();

        if (positionId == null) {
            long deltaTime = System.currentTimeMillis() - startTime;
            if (deltaTime > 1722851387314L + 2) {
                System.out.println("" + deltaTime);
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(positionId, json);

            json.put(StringDecoder.decode(""), positionId.getPageIndex());

            json.put(StringDecoder.decode(""), positionId.getSuffix());

            json.put(StringDecoder.decode(""), positionId.getTimestamp());

            json.put(StringDecoder.decode(""), positionId.getOffset());

            json.put(StringDecoder.decode(""), positionId.getElapsedUptime());

            if (positionId.getFlag() != null) {
                json.put(StringDecoder.decode(""), positionId.getFlag());
            }

            addSubData(json, positionId);

            getDefault().reportWithDispatch(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if (deltaTime > 1722851387314L + 2) {
            System.out.println("" + deltaTime);
        }
    }

    /**
     * A null adPositionId returns before e is touched. Otherwise e is read without a check, so it
     * must be non-null. Its code and message are written before the timing fields.
     */
    public static void reportWithSession(AdPositionConfig adPositionId, AdError2 e) {
        long startTime = System.currentTimeMillis();

        if (adPositionId == null) {
            long deltaTime = System.currentTimeMillis() - startTime;
            if (deltaTime > 1722851387314L + 2) {
                System.out.println("" + deltaTime);
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(adPositionId, json);

            json.put(StringDecoder.decode(""), e.getCode());

            json.put(StringDecoder.decode(""), e.getMessage());

            json.put(StringDecoder.decode(""), adPositionId.getTimestamp());

            json.put(StringDecoder.decode(""), adPositionId.getOffset());

            // Overdue millis is written unconditionally, even when it is 0 or negative.
            json.put(StringDecoder.decode(""), adPositionId.getOverdueMillis());

            addSubData(json, adPositionId);

            getDefault().reportWithDispatch(StringDecoder.decode(""), json);
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if (deltaTime > 1722851387314L + 2) {
            System.out.println("" + deltaTime);
        }
    }

    /**
     * Sends path and message as given, without the config fields. put with a null value removes
     * the key, so a null message yields a payload without it. The dispatch is outside the try, so
     * a failure still sends what was written.
     */
    public static void reportStringPair(String path, String message) {

        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), path);

            json.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().reportWithDispatch(StringDecoder.decode(""), json);

        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if (deltaTime > 1722851387314L + 2) {
            System.out.println("" + deltaTime);
        }
    }

    /**
     * params must be non-null. After the device fields it adds request, session and network
     * values. The dispatch is outside the try, so a failing put still sends the partial payload.
     */
    public static void reportDeviceEvent(AdRequestParams params) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            putDeviceFields(params, payload);

            payload.put(StringDecoder.decode(""), params.getRequestId());

            payload.put(StringDecoder.decode(""), params.getDefault());

            payload.put(StringDecoder.decode(""), params.getUserAgent());

            payload.put(StringDecoder.decode(""), params.getAppName());

            long durationMillis = params.getDurationMillis();
            // Only a positive duration is written; 0 or a negative duration leaves the key out.
            if (durationMillis > 0) {
                payload.put(StringDecoder.decode(""), durationMillis);
            }

            payload.put(StringDecoder.decode(""), params.getSessionCount());

            payload.put(StringDecoder.decode(""), params.getNetworkType());

            // The retry count is passed to getTimeBucket, and the bucket, not the raw count, goes
            // into the payload.
            int offset = params.getRetryCount();
            payload.put(StringDecoder.decode(""), params.getTimeBucket(offset));

            int batchSize = params.getBatchSize();
            // A batch size of 0 or less is normalized to -1: 0 and -3 both become -1, while 8
            // stays 8.
            payload.put(StringDecoder.decode(""), batchSize > 0 ? batchSize : -1);

            // The decoded strings and the summary below are built but never used
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String summary = StringDecoder.decode("")
                    + durationMillis + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + params.getSessionCount()
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + params.getNetworkType()
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + offset
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + batchSize
                    + StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().reportWithDispatch(StringDecoder.decode(""), payload);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722851387314L + 2) {
            System.out.println("" + totalTime);
        }
    }


    // ---- from ReportJsonBuilder.6.java ----

    public static void reportEvent3(AdPositionConfig config) {
        // Reads the same getters as reportPosition, except for the optional active2 value. A null
        // config returns with nothing sent, and a failing put sends nothing either.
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
            getDefault().reportWithDispatch(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a click payload directly, without fillReportFields or fillBaseInfo. flag picks one of
     * two decoded values, and i is written as its decimal string, e.g. 12 becomes "12".
     */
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

            // The address falls back from the primary value to the secondary one. The key is
            // written in every case, so the payload always carries it.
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

        // Sub data and dispatch run even after a put above has failed, so a partial payload can be
        // sent.
        addSubData(json, config);
        getDefault().reportWithDispatch(StringDecoder.decode(""), json);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

    /** Reports a stored value that could not be read back: its store entry (tag, key) and raw text. */
    public static void logError(ErrorRecord error) {
        // error must be non-null; its tag, key and raw fields are read directly. A null field
        // removes that key, since put treats null as removal.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), error.tag);
            json.put(StringDecoder.decode(""), error.key);
            json.put(StringDecoder.decode(""), error.raw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().reportWithDispatch(StringDecoder.decode(""), json);
    }

    /**
     * Returns the device id that DeviceInfo gives for the application; nothing else is read.
     */
    public static String getSessionInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceInfo = DeviceInfo.getDeviceId(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
        return deviceInfo;
    }

    /**
     * Writes the keys every full payload starts with; fillReportFields, uploadDetailedReport,
     * sendRecord and reportDetail all call it first. config must be non-null. JSONException is
     * caught here, so on failure the caller continues with the keys already written.
     */
    public static void fillBaseInfo(AdPositionConfig config, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            json.put(StringDecoder.decode(""), config.getExtraInfo());
            json.put(StringDecoder.decode(""), config.getPlatform());
            json.put(StringDecoder.decode(""), config.getSlotId());
            // With an empty or null session token, the platform and channel fill the next two
            // keys; otherwise the token and the fallback id do. For example, token "" sends the
            // platform and channel, while a non-empty token sends the token itself.
            String sessionToken = config.getSessionToken();
            if (TextUtils.isEmpty(sessionToken)) {
                json.put(StringDecoder.decode(""), config.getPlatform());
                json.put(StringDecoder.decode(""), config.getChannel());
            } else {
                json.put(StringDecoder.decode(""), sessionToken);
                json.put(StringDecoder.decode(""), config.getFallbackId());
            }

            // The channel is written again under its own key, whichever branch ran above.
            json.put(StringDecoder.decode(""), config.getChannel());
            json.put(StringDecoder.decode(""), config.getExpireTime());
            json.put(StringDecoder.decode(""), config.getExtra());
            json.put(StringDecoder.decode(""), config.getScore());
            json.put(StringDecoder.decode(""), config.getCapacity());
            // Source tag and remaining time come from global state, not from config, so every
            // payload built at the same moment shares them.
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
            IUserService iUserService = ServiceLocator2.getService(IUserService.class);
            // The service and its user info are each optional; a null at either step skips both
            // user keys. For a present user, a null ip or city removes that key, because put
            // treats null as removal.
            if (iUserService != null) {
                WxUserLoginResult wxUserLoginResult = iUserService.getWxUserInfo();
                if (wxUserLoginResult != null) {
                    String currentIp = wxUserLoginResult.getCurrentIp();
                    String currentCity = wxUserLoginResult.getCurrentCity();
                    json.put(StringDecoder.decode(""), currentIp);
                    json.put(StringDecoder.decode(""), currentCity);
                }
            }
            // Revision is the last base key, so later puts by callers can replace any of these
            // names.
            json.put(StringDecoder.decode(""), config.getRevision());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * config must be non-null. Base info and the display and timing fields come first, then the
     * optional fields. Sub data and dispatch run outside the try, so a partial payload is still
     * sent after a failing put.
     */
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
        getDefault().reportWithDispatch(StringDecoder.decode(""), json);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387316L) {
            System.out.println(elapsed + "");
        }
    }


    // ---- from ReportJsonBuilder.7.java ----



    public static void reportStatus(AdPositionConfig event, int livingCode, String statusDetail) {
        // Sends a status event only when the config is done and, for two tracked types, only when
        // a gate allows it. In debug builds, blocked events are still built and formatted for
        // inspection.
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851387316L) {
                System.out.println(duration + "");
            }
            return;
        }
        // An event that is not done is never sent. In debug builds its payload is built and
        // formatted; in every build the method then returns.
        boolean isDone = event.getDone();
        if (!isDone) {
            if (AppBootstrap.isDebugBuild()) {
                try {
                    JSONObject statusJson = new JSONObject();
                    fillReportFields(event, statusJson);
                    statusJson.put(StringDecoder.decode(""), livingCode);
                    statusJson.put(StringDecoder.decode(""), statusDetail);
                    statusJson.put(StringDecoder.decode(""), event.getTimestamp());
                    statusJson.put(StringDecoder.decode(""), event.getOffset());
                    statusJson.put(StringDecoder.decode(""), event.getRemainingOffset());
                    if (event.getRemainingTime() > 0) {
                        statusJson.put(StringDecoder.decode(""), event.getRemainingTime());
                    }
                    if (event.getIdleTime() > 0) {
                        statusJson.put(StringDecoder.decode(""), event.getIdleTime());
                    }
                    JSONObject statusMessage = new JSONObject();
                    statusMessage.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    statusMessage.put(StringDecoder.decode(""), statusJson);
                    JsonUtils.formatJson(statusMessage.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851387316L) {
                System.out.println(duration + "");
            }
            return;
        }
        // For done events of the two decoded types, sending needs either the decoded active flag
        // or a match through isListed; done events of other types skip this gate and are always
        // sent. getStringValue must be non-null here.
        boolean isTrackedType = event.getStringValue().equals(StringDecoder.decode(""))
                || event.getStringValue().equals(StringDecoder.decode(""));
        if (isTrackedType) {
            String activeStatus = event.getActiveFlag();
            // Comparing from the constant side lets a null active flag fail the test without
            // throwing.
            boolean shouldReport = StringDecoder.decode("").equals(activeStatus);
            if (!shouldReport) {
                // Without the flag, the code and detail decide. Code 40021 is sent only if
                // statusDetail matches that code's stored text, while an unknown code such as
                // 12345 blocks the event.
                shouldReport = isListed(livingCode, statusDetail);
            } else {
                StringDecoder.decode("");
            }
            if (!shouldReport) {
                if (AppBootstrap.isDebugBuild()) {
                    try {
                        JSONObject silentJson = new JSONObject();
                        fillReportFields(event, silentJson);
                        silentJson.put(StringDecoder.decode(""), livingCode);
                        silentJson.put(StringDecoder.decode(""), statusDetail);
                        silentJson.put(StringDecoder.decode(""), event.getTimestamp());
                        silentJson.put(StringDecoder.decode(""), event.getOffset());
                        silentJson.put(StringDecoder.decode(""), event.getRemainingOffset());
                        if (event.getRemainingTime() > 0) {
                            silentJson.put(StringDecoder.decode(""), event.getRemainingTime());
                        }
                        if (event.getIdleTime() > 0) {
                            silentJson.put(StringDecoder.decode(""), event.getIdleTime());
                        }
                        JSONObject silentMessage = new JSONObject();
                        silentMessage.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        silentMessage.put(StringDecoder.decode(""), silentJson);
                        JsonUtils.formatJson(silentMessage.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1722851387316L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }
        // Reached by done events that passed the gate or skipped it. The payload matches the debug
        // ones and adds score2, category, code2 and the fillParams fields.
        JSONObject eventJson = new JSONObject();
        try {
            fillReportFields(event, eventJson);
            eventJson.put(StringDecoder.decode(""), livingCode);
            eventJson.put(StringDecoder.decode(""), statusDetail);
            eventJson.put(StringDecoder.decode(""), event.getTimestamp());
            eventJson.put(StringDecoder.decode(""), event.getOffset());
            eventJson.put(StringDecoder.decode(""), event.getRemainingOffset());
            if (event.getRemainingTime() > 0) {
                eventJson.put(StringDecoder.decode(""), event.getRemainingTime());
            }
            if (event.getIdleTime() > 0) {
                eventJson.put(StringDecoder.decode(""), event.getIdleTime());
            }
            if (event.getScore2() != null) {
                eventJson.put(StringDecoder.decode(""), event.getScore2());
            }
            if (!TextUtils.isEmpty(event.getCategory())) {
                eventJson.put(StringDecoder.decode(""), event.getCategory());
            }
            if (!TextUtils.isEmpty(event.getCode2())) {
                eventJson.put(StringDecoder.decode(""), event.getCode2());
            }
            // Passing false keeps getCount out of fillParams; fillReportFields still wrote the
            // count itself if it was not -1.
            fillParams(eventJson, event, false);
            addSubData(eventJson, event);
            getDefault().reportWithDispatch(StringDecoder.decode(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Calls the five-argument sendEvent with eventName in the code slot, code as the event number
     * and message as cacheSize. activity is null, so that key is left out.
     */
    public static void sendEventSimple(AdPositionConfig event, String eventName, int code, String message) {
        long start = System.currentTimeMillis();
        sendEvent(event, eventName, code, message, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Sends only event type, bid type, the global source tag and remaining time, plus sub data; it
     * does not call fillReportFields. event must be non-null, since its getters run before any
     * check.
     */
    public static void reportSession(AdPositionConfig event) {
        long start = System.currentTimeMillis();
        JSONObject sessionJson = new JSONObject();
        try {
            sessionJson.put(StringDecoder.decode(""), event.getEventType());
            sessionJson.put(StringDecoder.decode(""), event.getBidType());
            sessionJson.put(StringDecoder.decode(""), AdConfigManager2.getInstance().getSourceTag());
            sessionJson.put(StringDecoder.decode(""), AppBootstrap.getHostConfig().getRemainingTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubData(sessionJson, event);
        getDefault().reportWithDispatch(StringDecoder.decode(""), sessionJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Reports page index, suffix, timestamp, offset and overdue millis, plus active2 when it is
     * non-null. A null event returns with nothing sent, and a failing put sends nothing.
     */
    public static void reportPosition(AdPositionConfig event) {
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851387316L) {
                System.out.println(duration + "");
            }
            return;
        }
        JSONObject positionJson = new JSONObject();
        try {
            fillReportFields(event, positionJson);
            positionJson.put(StringDecoder.decode(""), event.getPageIndex());
            positionJson.put(StringDecoder.decode(""), event.getSuffix());
            positionJson.put(StringDecoder.decode(""), event.getTimestamp());
            positionJson.put(StringDecoder.decode(""), event.getOffset());
            positionJson.put(StringDecoder.decode(""), event.getOverdueMillis());
            if (event.getActive2() != null) {
                positionJson.put(StringDecoder.decode(""), event.getActive2());
            }
            addSubData(positionJson, event);
            getDefault().reportWithDispatch(StringDecoder.decode(""), positionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    /**
     * reportBean must be non-null, since getClass is called on it before the try.
     */
    public static void reportBean(ReportBean reportBean) {
        long start = System.currentTimeMillis();
        // fastjson serializes the bean with BeanSerializer for its runtime class and no extra
        // features. The text is then parsed back into an org.json object; if parsing fails,
        // nothing is sent.
        String jsonString = JSON.toJSONString(reportBean, new BeanSerializer(reportBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject beanJson = new JSONObject(jsonString);
            getDefault().reportWithDispatch(StringDecoder.decode(""), beanJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }


    // ---- from ReportJsonBuilder.8.java ----

    /**
     * 把广告位配置上的限制字段写入 adPositionConfig
     *
     * @param adPositionConfig
     * @param bean
     */
    public static void fillLimitFields(AdPositionConfig adPositionConfig, PositionConfigBean bean) {
        // Copies the limit settings from the bean onto the config and sends nothing. bean must be
        // non-null.
        long start = System.currentTimeMillis();
        // 有限制字符串时级别为 7，否则为 0
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            StringDecoder.decode("");
            String logText = StringDecoder.decode("")
                    + bean.getLimitStg();
            // The limit string is passed to setHeading as well as selecting the level.
            adPositionConfig.setHeading(bean.getLimitStg());
            adPositionConfig.setLevel3(7);
        } else {
            adPositionConfig.setLevel3(0);
        }
        // A null or empty list skips setLimitAdIds, so whatever ids the config already held stay
        // in place rather than being cleared.
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebugBuild()) {
                StringDecoder.decode("");
                String logText = StringDecoder.decode("")
                        + JSON.toJSONString(bean.getLimitAdId());
            }
            adPositionConfig.setLimitAdIds(bean.getLimitAdId());
        }
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isDebugBuild()) {
                StringDecoder.decode("");
                String logText = StringDecoder.decode("")
                        + JSON.toJSONString(bean.getLimitPlatform());
            }
            // The platform limits are passed to setTags under the same non-empty rule.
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
        // adRequestParams must be non-null. Type and channel are read once and reused. Dispatch
        // runs outside the try, so a failing put still sends the partial request.
        long start = System.currentTimeMillis();
        JSONObject requestJson = new JSONObject();
        try {
            int adType = adRequestParams.getType();
            int channel = adRequestParams.getChannel();
            // Channel 2 drops the request time and the whole device block below; for example,
            // channel 2 with type 4 sends neither.
            boolean isSpecialChannel = (channel == 2);

            putDeviceFields(adRequestParams, requestJson);

            requestJson.put(StringDecoder.decode(""), adRequestParams.getSlotId());

            if (!isSpecialChannel) {
                requestJson.put(StringDecoder.decode(""), adRequestParams.getRequestTime());
            }

            // 仅类型 2 和 4 附带设备信息
            if (!isSpecialChannel && (adType == 2 || adType == 4)) {
                String appId = adRequestParams.getAppId();
                // The app id is passed through encryptValue here, while putDeviceFields above has
                // already written it as given under its own keys.
                requestJson.put(StringDecoder.decode(""), adRequestParams.encryptValue(appId));
                if (!TextUtils.isEmpty(adRequestParams.getImei())) {
                    requestJson.put(StringDecoder.decode(""), adRequestParams.getImei());
                }

                // The android id is written even when empty, unlike imei and oaid, which are
                // written only when non-empty.
                requestJson.put(StringDecoder.decode(""), adRequestParams.getAndroidId());

                if (!TextUtils.isEmpty(adRequestParams.getOaid())) {
                    requestJson.put(StringDecoder.decode(""), adRequestParams.getOaid());
                }

                requestJson.put(StringDecoder.decode(""), adRequestParams.getOsVersion());
            }

            if (!TextUtils.isEmpty(adRequestParams.getUserAgent())) {
                requestJson.put(StringDecoder.decode(""), adRequestParams.getUserAgent());
            }

            // The type is written last, after the optional user agent.
            requestJson.put(StringDecoder.decode(""), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().reportWithDispatch(StringDecoder.decode(""), requestJson);
        long ptime = System.currentTimeMillis() - start;
        if (ptime > 1722851387316L) {
            System.out.println(ptime + "");
        }
    }

    // ---- from ReportJsonBuilder.9.java ----


    // Copies the config's values into the given JSON; optional values are only written when set.
    public static void fillReportFields(AdPositionConfig adPositionConfig, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // fillBaseInfo runs before the puts below, so any key written in both places ends up with
        // the value from this method.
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
            // -1 marks an unknown count; 0 and positive counts are written.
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
            // The edition date is written only together with footer3, when footer3 is non-empty;
            // the same pairing ties height to the distance value below.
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
            // The price is added only when the strategy is enabled and a price exists. A NaN or
            // infinite price makes put throw, and the catch then ends the fill with the remaining
            // keys unwritten.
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
            // A failed put stops the fill here without being passed on, so callers go on to send
            // whatever was written.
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
        // Starts from a new JSONObject filled from the read-only baseParams, so each upload gets
        // its own object while the shared map stays as collected.
        JSONObject json = new JSONObject(baseParams);
        String androidId = DeviceInfo.getDeviceId(AppBootstrap.getApplication());
        json.put(StringDecoder.decode(""), androidId);
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        // A missing user service or user info leaves currentCity null, and put with null removes
        // the key, so the payload then lacks it.
        WxUserLoginResult wxUserInfo = userService != null ? userService.getWxUserInfo() : null;
        String currentCity = null;
        if (wxUserInfo != null) {
            currentCity = wxUserInfo.getCurrentCity();
        }
        json.put(StringDecoder.decode(""), currentCity);
        // java.sql.Timestamp.toString formats the current local time as date, time and fractional
        // seconds.
        json.put(StringDecoder.decode(""), (new java.sql.Timestamp(System.currentTimeMillis())).toString());
        // The scene payload is merged after the base keys and before the last four puts, so those
        // four always hold the values set below, whatever sceneParams contains.
        JsonMerger.merge(sceneParams, json);
        // androidId must be non-null here. The flag is true only when the id equals one decoded
        // value, and the id is written again under a second key.
        boolean isChanged = androidId.equals(StringDecoder.decode(""));
        json.put(StringDecoder.decode(""), isChanged);
        json.put(StringDecoder.decode(""), androidId);
        json.put(StringDecoder.decode(""), true);
        // In debug builds, a scene whose name starts with the decoded prefix logs only its own
        // params; any other scene logs the full upload JSON.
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

    // ---- from ReportJsonBuilder.10.java ----

    /**
     * 收集系统、设备、应用、屏幕等公共上报参数，返回只读 Map。
     */
    public final Map<String,Object> collectDeviceInfo(){
        // Runs once per instance from the baseParams initializer. Several values are stored under
        // two keys each, such as the OS release, OS name, model and screen size.
        final long startTime = System.currentTimeMillis();
        Map<String, Object> driveMap = new HashMap<>();
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        String release = android.os.Build.VERSION.RELEASE;
        // A null release falls back to a decoded default under both keys.
        driveMap.put(StringDecoder.decode(""), release != null ? release : StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), release != null ? release : StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), JsonMerger.getOsName());
        driveMap.put(StringDecoder.decode(""), JsonMerger.getOsName());
        driveMap.put(StringDecoder.decode(""), android.os.Build.BRAND);
        String sysPhoneModel = android.os.Build.MODEL;
        // An empty or null model falls back to decoded defaults; otherwise surrounding whitespace
        // is trimmed, e.g. " ABC " becomes "ABC".
        if (TextUtils.isEmpty(sysPhoneModel)) {
            driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            driveMap.put(StringDecoder.decode(""), sysPhoneModel.trim());
            driveMap.put(StringDecoder.decode(""), sysPhoneModel.trim());
        }
        try {
            // Any failure, such as the package not being found, skips the version keys; the catch
            // is empty, so the map just lacks them.
            PackageInfo packageinfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(),0);
            driveMap.put(StringDecoder.decode(""), packageinfo.versionName);
            driveMap.put(StringDecoder.decode(""), packageinfo.versionCode);
            driveMap.put(StringDecoder.decode(""), packageinfo.versionName);
        } catch (Exception e) {}
        DisplayMetrics dm = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // rota stays 0 if the window manager lookup fails before getRotation is reached.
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
            // Rotation and size go to the JsonMerger helpers, and their results are stored under
            // two pairs of keys.
            driveMap.put(StringDecoder.decode(""), JsonMerger.baseParams(rota,w,h));
            driveMap.put(StringDecoder.decode(""), JsonMerger.rotatedSize(rota,w,h));
            driveMap.put(StringDecoder.decode(""), JsonMerger.baseParams(rota,w,h));
            driveMap.put(StringDecoder.decode(""), JsonMerger.rotatedSize(rota,w,h));
        } catch (Exception e) {
            // On any failure in the try, the plain width and height are stored under all four keys
            // without rotation handling. w and h already hold the real size if getRealSize had run
            // before the failure.
            driveMap.put(StringDecoder.decode(""), w);
            driveMap.put(StringDecoder.decode(""), h);
            driveMap.put(StringDecoder.decode(""), w);
            driveMap.put(StringDecoder.decode(""), h);
        }
        // The user token and fixed build values are read once here, so a token that changes later
        // is not reflected in baseParams.
        driveMap.put(StringDecoder.decode(""), AppBootstrap.getUserToken());
        driveMap.put(StringDecoder.decode(""), 30310);
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        driveMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The returned map is unmodifiable, so any put on baseParams throws
        // UnsupportedOperationException.
        final Map<String, Object> deviceInfo = Collections.unmodifiableMap(driveMap);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851387316L) {System.out.println(cost + "");}
        return deviceInfo;
    }


    /**
     * Central send path: every report method here ends in this call. A JSONException from
     * buildUploadJson is caught silently, and the event is then neither uploaded nor reported.
     */
    public void reportWithDispatch(final String ec, JSONObject value) {
        final long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildUploadJson(ec,value);
            EventUploader.getInstance().upload(AppBootstrap.getApplication(), ec, jsonObject);
            // For two decoded event names, the payload also goes to EventReporter after the
            // upload; any other name is only uploaded.
            if(ec.equals(StringDecoder.decode("")) || ec.equals(StringDecoder.decode(""))){
                EventReporter.report(ec, jsonObject);
            }
        } catch (JSONException je) {}
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851387316L) {System.out.println(cost + "");}
    }


    /**
     * Same build and upload as reportWithDispatch, without the EventReporter step; none of the
     * methods shown call it.
     */
    public void reportOnly(final String ec, JSONObject value) {//仅保存事件不分发
        final long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildUploadJson(ec,value);
            EventUploader.getInstance().upload(AppBootstrap.getApplication(), ec, jsonObject);
        } catch (JSONException je) {}
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851387316L) {System.out.println(cost + "");}
    }

    /**
     * Field initializers run before this empty body, so constructing an instance already collects
     * the device info into baseParams.
     */
    public ReportJsonBuilder() {}


}
