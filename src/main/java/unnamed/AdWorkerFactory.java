package unnamed;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.xm.wifi.web.adView.PreLoadAdWorker;

/** Makes the ad worker of an {@link AdRequest}. */
public class AdWorkerFactory {
    private static final AdWorkerFactory INSTANCE = new AdWorkerFactory();

    public static AdWorkerFactory getInstance() {
        return INSTANCE;
    }

    public PreLoadAdWorker createWorker(Activity activity, AdRequest request) {
        return new PreLoadAdWorker(activity, new XYAdRequest(request.getPlacement()), request.getCallback(),
                request.getListener());
    }
}
