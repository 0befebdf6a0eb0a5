/*
 * Turns URIs into navigation requests. navigateWithContext copies each query parameter onto an
 * ARouter postcard, typing boolean-like values as booleans. It then lets applyPermissionType
 * attach a location permission when the openFrom extra matches a known key. handleUri instead
 * packs selected query parameters into a JSON object and hands it to PushRouter with the top
 * Activity.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.xm.wifi.web.data.WebPermissionType;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class UriRouter {

    /**
     * Values of the openFrom extra that trigger the LOCATION permission type in
     * applyPermissionType.
     */
    public static final Set<String> booleanKeys = new HashSet<>();

    static {
        booleanKeys.add(StringDecoder.decode(""));
        booleanKeys.add(StringDecoder.decode(""));
    }

    /**
     * Mutates and returns the same postcard; an empty or unmatched openFrom leaves it unchanged.
     */
    public static Postcard applyPermissionType(Postcard postcard) {
        String openFrom = postcard.getExtras().getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(openFrom)) {
            if (booleanKeys.contains(openFrom)) {
                postcard.withSerializable(StringDecoder.decode(""), WebPermissionType.LOCATION);
            }
        }
        return postcard;
    }


    /**
     * Goes through the PushRouter path in handleUri, not ARouter.
     */
    public static void navigateTo(String uriString) {
        handleUri(Uri.parse(uriString));
    }

    /**
     * Navigate to the route
     */
    public static void navigate(Uri uri, NavigationCallback callback) {
        // Passes a null context to the postcard navigation.
        navigateWithContext(uri, null, callback);
    }

    public static void handleUri(Uri uri) {
        // The type parameter is always written to the JSON object, while bodyTemplate is added
        // only when non-empty and must parse as a JSON object.
        Map<String, String> params = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(uri);
        JSONObject jsonObject = new JSONObject();
        String body = params.get(StringDecoder.decode(""));
        String type = params.get(StringDecoder.decode(""));
        String bodyTemplate = params.get(StringDecoder.decode(""));
        jsonObject.put(StringDecoder.decode(""), type);
        if (!TextUtils.isEmpty(bodyTemplate)) {
            jsonObject.put(StringDecoder.decode(""), JSON.parseObject(bodyTemplate));
        }
        PushRouter.routeFromJson(ActivityUtils.getTopActivity(), jsonObject.toString());
        if (!TextUtils.isEmpty(body)) {
            try {
                new org.json.JSONObject().put(StringDecoder.decode(""), body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Navigate to the route
     */
    public static void navigateWithContext(Uri uri, Context context, NavigationCallback callback) {
        Map<String, String> params = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(uri);

        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""));

        // Values equal, ignoring case, to either decoded literal become booleans via
        // Boolean.parseBoolean, which yields true only for "true" in any case; everything else
        // stays a string.
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                String val = params.get(key);
                if (val.toLowerCase().equals(StringDecoder.decode("")) || val.toLowerCase().equals(StringDecoder.decode(""))) {
                    postcard.withBoolean(key, Boolean.parseBoolean(val));
                } else {
                    postcard.withString(key, val);
                }
            }
        }
        // Runs after the query copy so an openFrom value taken from the URI is seen.
        applyPermissionType(postcard);
        postcard.navigation(context, callback);

    }

}
