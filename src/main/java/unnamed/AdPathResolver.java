package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;

/** The web page's address with the ad path it was opened from (entrance and ad position) as query parameters. */
public final class AdPathResolver {
    private AdPathResolver() {
    }

    public static String resolve(String link, XYAdPath path) {
        if (TextUtils.isEmpty(link) || path == null) {
            return link;
        }
        Uri.Builder builder = Uri.parse(link).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getAdPosition())) {
            builder.appendQueryParameter("adPosition", path.getAdPosition());
        }
        return builder.build().toString();
    }
}
