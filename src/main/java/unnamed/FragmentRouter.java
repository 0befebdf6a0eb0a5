/*
 * Turns URLs into fragments through ARouter. A static table maps a URI path to a route path, and
 * isKnownUrl checks a URL against it. createFragment either builds the URL itself as a route, or
 * looks up its path and builds the mapped route; some URL markers pick fixed routes or add a
 * boolean extra.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.wifi.fragment.AbstractFragment;

import java.util.HashMap;

public class FragmentRouter {

    /**
     * Lookup from URI path to route path, filled once in the static block; keys match exactly, and
     * a repeated key keeps the last value put.
     */
    public static HashMap<String, String> aliasMap = new HashMap<>();
    static {
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String parsePath(String url) {
        // Only the path is kept, so URLs that differ only in scheme, host or query resolve to the
        // same table entry.
        return Uri.parse(url).getPath();
    }

    public static boolean isKnownUrl(String url) {
        String path = Uri.parse(url).getPath();
        // Markers are tested in order and the first match replaces the parsed path, so a URL
        // carrying both takes the first branch.
        if(url.contains(StringDecoder.decode(""))){
            path = StringDecoder.decode("");
        }else if(url.contains(StringDecoder.decode(""))){
            path = StringDecoder.decode("");
        }
        return aliasMap.containsKey(path);
    }

    public static AbstractFragment createFragment(String url) {
        // A null or empty URL yields null without touching ARouter.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // This test is on the lowercased URL, unlike the case-sensitive tests below; a match is
        // handed to ARouter as-is and bypasses the table.
        if(url.toLowerCase().contains(StringDecoder.decode(""))) {
            return (AbstractFragment)ARouter.getInstance().build(url)
                    .navigation();
        }else {
            String path = parsePath(url);
            // Null when the path is not in the table; it is used only by the last two branches.
            String fragment = aliasMap.get(path);
            // Tried in order: the first two markers route to fixed paths regardless of the table,
            // the third builds the mapped route with a boolean extra set to true, and anything
            // else builds the mapped route alone.
            return url.contains(StringDecoder.decode(""))?
                    (AbstractFragment)ARouter.getInstance().
                            build(StringDecoder.decode("")).navigation()
                    :
                    url.contains(StringDecoder.decode(""))?
                            (AbstractFragment)ARouter.getInstance().
                                    build(StringDecoder.decode("")).navigation():
                            url.contains(StringDecoder.decode(""))?
                                    (AbstractFragment)ARouter.getInstance()
                                            .build(fragment)
                                            .withBoolean(StringDecoder.decode(""),true)
                                            .navigation() :
                                    (AbstractFragment)ARouter.getInstance().
                                            build(fragment).navigation();
        }
    }
}
