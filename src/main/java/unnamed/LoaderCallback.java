package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/** The load queue of one position as its preloader drives it: set up, fed, told of each loader's end, stopped. */
public interface LoaderCallback {
    void setup(String placeId, String tag, String sessionId);

    void setQueue(List<QueueItem> slots);

    void setSessionId(String sessionId);

    void loadRange(int min, int max);

    void requestLoader(AdLoader loader, boolean isSuccess);

    void onLoadComplete(AdLoader loader, boolean isEligible);

    /** True while loading on is still worth it (no good enough result yet). */
    boolean canLoad(AdLoader loader);

    boolean hasHigherPriority(AdLoader loader, AdLoader other);

    String describeLoader(AdLoader loader);

    void cancelAll();

    void markDestroyed();

    void destroy();
}
