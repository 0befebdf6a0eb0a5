/*
 * Starts or stops a single AdMonitorManager from config events. registerEvents subscribes this
 * object through AdControllerHolder. Each event, on the main thread, reads the request-frequency
 * config: status 1 creates and starts the manager, and any other value shuts it down and drops it.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalConfigHandler {
    /**
     * Non-null only after a status-1 event, until an event with another status arrives.
     */
    public AdMonitorManager controller;
    public void registerEvents() {

        long start = System.currentTimeMillis();
        AdControllerHolder.getInstance().register(this);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1722851387349L) {
            System.out.println(elapsed + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdRefreshTask event) {

        long start = System.currentTimeMillis();
        AdConfig config = event.getConfig();
        // An event without a config or without a request-frequency config changes nothing.
        if (config != null) {
            AdConfig.AdReqFreqConfig adReqFreqConfig = config.reqFreqConfig;
            if (adReqFreqConfig != null) {

                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // Repeated status-1 events keep the running manager instead of starting a
                    // second one.
                    if (controller == null) {
                        controller = new AdMonitorManager();
                        controller.activate();
                        controller.fireStart();
                    }
                } else {
                    // Copied to a local so the null check and both calls act on one reference
                    // before the field is cleared.
                    final AdMonitorManager adMonitorManager = controller;
                    if (adMonitorManager != null) {
                        adMonitorManager.requestStart();
                        adMonitorManager.deactivate();
                    }
                    controller = null;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1722851387349L) {
            System.out.println(elapsed + "");
        }
    }
}
