package unnamed;

import org.json.JSONObject;

/** Bus event: a web page's action with its JSON arguments. */
public class PayloadEvent {
    public String action;
    public JSONObject data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
