package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/** A connection attempt reports, once its time is up, whether the device joined the network asked for. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectTaskTest {

    private final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    private final ScanResult target = ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:ff", "[WPA2]", -50, 2412);
    private String outcome;

    private final TimeoutHandler handler = new TimeoutHandler() {
        @Override
        public void onSuccess() {
            outcome = "connected";
        }

        @Override
        public void onError(ConnectionErrorCode code) {
            outcome = code.name();
        }
    };

    private void connectedTo(String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void reportsTheNetworkJoinedWhenTimeIsUp() {
        connectedTo(target.BSSID);
        new WifiConnectTask(wifi, new Scheduler2(), handler).connect(target, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(outcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("connected", outcome);
    }

    @Test
    public void otherNetworkIsATimeoutAndCancelStopsTheReport() {
        connectedTo("11:22:33:44:55:66");
        WifiConnectTask task = new WifiConnectTask(wifi, new Scheduler2(), handler);
        task.connect(target, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ConnectionErrorCode.TIMEOUT_OCCURRED.name(), outcome);

        outcome = null;
        task.connect(target, 1000);
        task.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(outcome);
    }
}
