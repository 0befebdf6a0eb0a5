package unnamed;

import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The analytics SDK's property helpers: preset screen values and merging of property objects. */
public final class JsonMerger {

    private JsonMerger() {
    }

    public static String getOsName() {
        return "Android";
    }

    /** "portrait" or "landscape" for the display as it is turned now. */
    public static String getOrientation(int rotation, int width, int height) {
        return width > height ? "landscape" : "portrait";
    }

    /** The screen's size in its natural orientation, "width x height". */
    public static String getResolution(int rotation, int width, int height) {
        return turned(rotation) ? height + "x" + width : width + "x" + height;
    }

    /** The screen's width in its natural orientation. */
    public static int baseParams(int rotation, int width, int height) {
        return turned(rotation) ? height : width;
    }

    /** The screen's height in its natural orientation. */
    public static int rotatedSize(int rotation, int width, int height) {
        return turned(rotation) ? width : height;
    }

    private static boolean turned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /** Merges the properties of a JSON object given as text into dest; text that is no JSON object adds nothing. */
    public static void merge(String src, JSONObject dest) {
        try {
            merge(new JSONObject(src), dest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Copies every property of src into dest, replacing values under the same key. */
    public static void merge(JSONObject src, JSONObject dest) throws JSONException {
        if (src == null || dest == null) {
            return;
        }
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, src.get(key));
        }
    }

    /** As {@link #merge}, but a super property replaces one whose key differs only in case. */
    public static void mergeSuperProperties(JSONObject src, JSONObject dest) {
        if (src == null || dest == null) {
            return;
        }
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            List<String> same = new ArrayList<>();
            Iterator<String> old = dest.keys();
            while (old.hasNext()) {
                String k = old.next();
                if (k.equalsIgnoreCase(key)) {
                    same.add(k);
                }
            }
            for (String k : same) {
                dest.remove(k);
            }
            try {
                dest.put(key, src.opt(key));
            } catch (JSONException e) {
                // a value JSON can't hold (a non-finite number) is left out
            }
        }
    }
}
