/*
 * Adds a "cdid" field to a JSON object under the provider key "Cdid". The value is looked up
 * through OaidHelper with the cdid key from the shared AppConfig, and addToJson returns whether it
 * added anything.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidProvider extends BaseInfo {
  public final AppConfig config;

  public CdidProvider(AppConfig config) {
    super(true, false);
    this.config = config;
  }

  @Override
  public String getKey() {
    return "Cdid";
  }

  @Override
  public boolean addToJson(JSONObject json) throws JSONException {
    String str = OaidHelper.getOaid(this.config.cdidKey);
    if (!TextUtils.isEmpty(str)) {
      json.put("cdid", str);
      return true;
    }
    return false;
  }
}
