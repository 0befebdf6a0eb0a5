/*
 * Callbacks for an ad's lifecycle, each given a Context: shown, loaded with its load info, and
 * failed.
 */
package unnamed;

import android.content.Context;

//广告事件监听
public interface AdEventListener3 {
    void onAdShown(Context context,PayloadInfo adInfo);
    void onAdLoaded(Context context, AdInfo3 ad, AdLoadInfo loadInfo);
    void onAdFailed(Context context, PayloadInfo adInfo);
}
