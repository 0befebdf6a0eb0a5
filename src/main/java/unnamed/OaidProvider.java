/*
 * Puts the device identifiers returned by OaidHelper into a JSON object under the "oaid" key, as a
 * BaseInfo source named "Oaid".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Providing Oaid.
 *
 */
public final class OaidProvider extends BaseInfo {

  public final Context appContext;
  public final AppConfig config;

  public OaidProvider(Context context, AppConfig config) {
    super(true, false);
    this.appContext = context;
    this.config = config;
  }

  @Override
  public String getSourceName() {
    return "Oaid";
  }

  @Override
  public boolean populate(JSONObject json) throws JSONException {
    SharedPreferences preferences = config.preferences;
    // When the config disables this source, nothing is written, yet populate still reports
    // success.
    if (!config.isOaidEnabled()) {
      return true;
    }

    Map<String, Object> deviceIdsMap = OaidHelper.getDeviceIds(appContext);
    // A null map from OaidHelper yields false; otherwise the map is nested as its own JSON object.
    if (deviceIdsMap != null) {
      JSONObject jsonObject = new JSONObject(deviceIdsMap);
      json.put("oaid", jsonObject);
      return true;
    }
    return false;
  }
}
