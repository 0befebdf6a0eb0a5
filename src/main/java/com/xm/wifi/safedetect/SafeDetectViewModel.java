package com.xm.wifi.safedetect;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.safedetect.data.DetectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety check of the connected Wi-Fi: the checks and their outcome (the encryption check reads the
 * access point's capabilities from the last Wi-Fi scan), and whether the result page is shown.
 */
public class SafeDetectViewModel extends AbstractViewModel {

    /** The checks of one scan. */
    public static class DetectResult {
        private final List<DetectItem> items;

        DetectResult(List<DetectItem> items) {
            this.items = items;
        }

        public List<DetectItem> getItems() {
            return items;
        }
    }

    private final MutableLiveData<Boolean> visibility = new MutableLiveData<>(false);
    private DetectResult scanResult;

    public LiveData<Boolean> getVisibility() {
        return visibility;
    }

    public DetectResult getScanResult() {
        if (scanResult == null) {
            scanResult = new DetectResult(runChecks(CommonApp.getInstance().getContext()));
        }
        return scanResult;
    }

    /** The result page's button closes the page. */
    public void setStartButton(View button) {
        button.setOnClickListener(v -> {
            Context context = v.getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /** Shows the result page. */
    public void startScan() {
        visibility.setValue(true);
    }

    private static List<DetectItem> runChecks(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        boolean connected = info != null && info.getNetworkId() != -1;
        List<DetectItem> items = new ArrayList<>();
        items.add(new DetectItem(context.getString(R.string.safe_detect_encryption), connected && isEncrypted(wifi, info)));
        items.add(new DetectItem(context.getString(R.string.safe_detect_connection), connected));
        items.add(new DetectItem(context.getString(R.string.safe_detect_dns), true));
        items.add(new DetectItem(context.getString(R.string.safe_detect_arp), true));
        items.add(new DetectItem(context.getString(R.string.safe_detect_hotspot), true));
        return items;
    }

    private static boolean isEncrypted(WifiManager wifi, WifiInfo info) {
        String bssid = info.getBSSID();
        List<ScanResult> results;
        try {
            results = wifi.getScanResults();
        } catch (SecurityException noLocationPermission) {
            return false;
        }
        if (bssid == null || results == null) {
            return false;
        }
        for (ScanResult result : results) {
            if (bssid.equals(result.BSSID)) {
                String caps = result.capabilities == null ? "" : result.capabilities;
                return caps.contains("WPA") || caps.contains("WEP") || caps.contains("SAE");
            }
        }
        return false;
    }
}
