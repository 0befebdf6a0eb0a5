/*
 * Handles a JSON push payload that opens a web page. It parses the payload, requires a matching
 * action string and an extra object, and copies many extra fields into an Intent, each with its
 * own default. It then resolves a full path from the page URL and the ad identifiers and starts
 * XYWebActivity in a new task. It returns true only after the activity was started; a mismatch or
 * any exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

import org.json.JSONObject;

public class WebActivityLauncher extends ChainedLauncher {

    @Override
    public boolean canLaunch(Context context, String payloadString) {
        // Taken before parsing, so the timing in finally covers failed and rejected payloads too.
        long start = System.currentTimeMillis();
        try {
            // Malformed JSON throws here; the catch below turns that into false.
            JSONObject payload = new JSONObject(payloadString);
            String action = payload.optString(StringDecoder.decode(""));
            JSONObject extra = payload.optJSONObject(StringDecoder.decode(""));
            // optString gives an empty string for a missing key, so an absent action is caught by
            // isEmpty; optJSONObject gives null when the key is missing or is not an object.
            if (TextUtils.isEmpty(action) || !action.equals(StringDecoder.decode("")) || extra == null) {
                return false;
            }
            // optInt falls back to 0 when the key is missing or is not a number.
            int type = extra.optInt(StringDecoder.decode(""));
            Intent browserIntent = new Intent();
            browserIntent.putExtra(StringDecoder.decode(""), type);
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            // Kept in a local because the same URL is stored as an extra, used for path resolution
            // and passed to PushRouter.
            String webPageUrl = extra.optString(StringDecoder.decode(""));
            browserIntent.putExtra(StringDecoder.decode(""), webPageUrl);
            // Missing boolean keys take the default given here, which is true for some flags and
            // false for others.
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), true));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), false));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), false));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), false));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), false));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), false));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), true));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), false));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optString(StringDecoder.decode("")));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), true));
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode(""), true));
            // The ad uid and position key are read once, then both stored as extras and combined
            // into an XYAdPath.
            String adUid = extra.optString(StringDecoder.decode(""));
            String adPosKey = extra.optString(StringDecoder.decode(""));
            browserIntent.putExtra(StringDecoder.decode(""), adUid);
            browserIntent.putExtra(StringDecoder.decode(""), adPosKey);
            String fullPath = AdPathResolver.resolve(webPageUrl, new XYAdPath(adUid, adPosKey));
            browserIntent.putExtra(StringDecoder.decode(""), fullPath);
            // Needed when starting an activity from a non-activity context; setFlags also replaces
            // any flags set earlier.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without an explicit default, optBoolean yields false for a missing key.
            browserIntent.putExtra(StringDecoder.decode(""), extra.optBoolean(StringDecoder.decode("")));
            // PushRouter receives the same intent after the explicit extras are set, together with
            // the whole extra object and then the page URL.
            PushRouter.attachJsonExtra(browserIntent, extra);
            PushRouter.attachStringExtras(browserIntent, StringDecoder.decode(""), webPageUrl);
            browserIntent.setClass(context, XYWebActivity.class);
            // If no activity can be started this throws, and the catch returns false.
            context.startActivity(browserIntent);
        } catch (Exception e) {
            // The finally block still runs before this false is returned.
            e.printStackTrace();
            return false;
        } finally {
            // Elapsed time is measured on every path and only printed past the threshold
            long end = System.currentTimeMillis();

            if ((end - start) > 1722851387346L) {
                System.out.println((end - start) + "");
            }
        }

        // Reached only when every step above, including startActivity, completed without an
        // exception.
        return true;
    }
}
