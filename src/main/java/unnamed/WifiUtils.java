package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/** Wi-Fi connection checks of the connection receiver (the pre-Android-10 flow). */
public final class WifiUtils {
    private WifiUtils() {
    }

    /** True when the device is connected to the access point with this BSSID. */
    public static boolean isConnectedTo(WifiManager wifiManager, String bssid) {
        if (bssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && bssid.equals(info.getBSSID());
    }

    /** Re-enables the saved network of this scan result and asks the device to connect again. */
    @SuppressWarnings("deprecation")
    public static void reconnect(WifiManager wifiManager, ScanResult scanResult) {
        if (scanResult == null) {
            return;
        }
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        if (configured == null) {
            return;
        }
        String quotedSsid = "\"" + scanResult.SSID + "\"";
        for (WifiConfiguration config : configured) {
            if (quotedSsid.equals(config.SSID) || (scanResult.BSSID != null && scanResult.BSSID.equals(config.BSSID))) {
                wifiManager.enableNetwork(config.networkId, true);
                wifiManager.reconnect();
                return;
            }
        }
    }

    /** Forgets the saved network of this scan result, so the device leaves it and won't join it again by itself. */
    @SuppressWarnings("deprecation")
    public static void disconnect(WifiManager wifiManager, ScanResult scanResult) {
        if (scanResult == null) {
            return;
        }
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        if (configured == null) {
            return;
        }
        String quotedSsid = "\"" + scanResult.SSID + "\"";
        for (WifiConfiguration config : configured) {
            if (quotedSsid.equals(config.SSID) || (scanResult.BSSID != null && scanResult.BSSID.equals(config.BSSID))) {
                wifiManager.removeNetwork(config.networkId);
            }
        }
        wifiManager.saveConfiguration();
    }
}
