/*
 * Schedules a delayed check of a Wi-Fi connection attempt. connect cancels any pending check,
 * stores the target scan result and schedules connectRunnable. When connectRunnable fires, it
 * disconnects if NetworkStatus reports no connection. It then checks the stored BSSID and reports
 * success or TIMEOUT_OCCURRED to timeoutHandler.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

public class WifiConnectTask {

    public final WifiManager wifiManager;
    public final TimeoutHandler timeoutHandler;
    public final Scheduler2 scheduler;
    /**
     * Written by connect and read when connectRunnable fires, so a later connect replaces the
     * target.
     */
    public ScanResult scanResult;

    public WifiConnectTask(@NonNull WifiManager wifiManager,
                           @NonNull Scheduler2 scheduler,
                           @NonNull TimeoutHandler timeoutHandler) {
        this.wifiManager = wifiManager;
        this.scheduler = scheduler;
        this.timeoutHandler = timeoutHandler;
    }

    // Runs once the connection attempt times out and reports the result
    public final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {

            LogUtils.log(StringDecoder.decode(""));
            // Disconnects from the target only when NetworkStatus reports no connection.
            if (!NetworkStatus.isConnected()){
                WifiUtils.disconnect(wifiManager, scanResult);
            }
            boolean check = WifiUtils.isConnectedTo(wifiManager, StreamHelper.of(scanResult).map(result -> result.BSSID).get());
            if (check) {
                timeoutHandler.onSuccess();
            } else {
                timeoutHandler.onError(ConnectionErrorCode.TIMEOUT_OCCURRED);
            }
            // Removes itself from the scheduler after reporting.
            scheduler.remove(this);
        }
    };

    public void connect(ScanResult targetScanResult, long millis) {
        // Removing first means a repeated connect restarts the delay with the new scan result.
        scheduler.remove(connectRunnable);
        this.scanResult = targetScanResult;
        scheduler.schedule(connectRunnable, millis);
    }

    /**
     * Leaves scanResult set and reports nothing to timeoutHandler.
     */
    public void cancel() {
        scheduler.remove(connectRunnable);
    }
}
