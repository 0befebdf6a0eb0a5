package unnamed;

import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {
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
			fillReportFields(config, json);
			json.put(StringDecoder.decode(""), config.getTimestamp());
			json.put(StringDecoder.decode(""), config.getOffset());
			json.put(StringDecoder.decode(""), config.getRemainingOffset());
			addSubData(json, config);
			ReportJsonBuilder.getDefault().send(StringDecoder.decode(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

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
		ReportJsonBuilder.getDefault().post(StringDecoder.decode(""), json);
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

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
			ReportJsonBuilder.getDefault().send(StringDecoder.decode(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	public static void fillParams(JSONObject json, AdPositionConfig config, boolean includeCount) throws JSONException {
		long begin = System.currentTimeMillis();
		if (!TextUtils.isEmpty(config.getCaption2())) {
			json.put(StringDecoder.decode(""), config.getCaption2());
		}
		if (config.getRatio() >= 0.0) {
			json.put(StringDecoder.decode(""), config.getRatio());
		}
		json.put(StringDecoder.decode(""), config.getCount2());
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
			ReportJsonBuilder.getDefault().send(StringDecoder.decode(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		long end = System.currentTimeMillis();
		long gap = end - begin;
		if (gap > 1722851387316L) {
			System.out.println(gap + "");
		}

	}

	public final Map<String, Object> baseParams = createBaseParams();
	public static String defaultValue = StringDecoder.decode("");
	public final static Map<Integer, String> errorMessages = new HashMap<>();

	static {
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
}
