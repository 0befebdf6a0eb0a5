package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Listens to the download of the app a Pangle (CSJ) ad advertises, for the loader that showed the ad. */
public class AdDownloadListener implements TTAppDownloadListener {
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    public AdLoader getLoader() {
        return loader;
    }
}
