/*
 * Fills the "Net" info block: the constructor passes two true flags to BaseInfo, and fillParams
 * stores the value x4 returns for the context under "access", always returning true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.bdtracker.x4;

import org.json.JSONException;
import org.json.JSONObject;

public class NetInfoCollector extends BaseInfo {

    public final Context context;

    public NetInfoCollector(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public String getTypeName() {
        return "Net";
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean fillParams(JSONObject jsonObject) throws JSONException {
        JsonHelper.putValue(jsonObject, "access", x4.鍕撩鋘鞡(context, true));
        return true;
    }
}
