/*
 * Creates a new JsonRequest2 on every call and sends it with a null first argument and the given
 * callback.
 */
package unnamed;

import org.json.JSONObject;

public class ListDispatcher {

    public static void dispatch(JsonCallback<JSONObject> callback) {
        JsonRequest2 request2 = new JsonRequest2();
        request2.send(null, callback);
    }

}
