/*
 * Holds one process-wide JSONObject, created when the class loads. getJson returns that same
 * instance, so every caller sees changes made through it.
 */
package unnamed;

import org.json.JSONObject;

public class JsonHolder {
    public static JSONObject cachedJson = new JSONObject();

    public static JSONObject getJson() { return cachedJson; }
}
