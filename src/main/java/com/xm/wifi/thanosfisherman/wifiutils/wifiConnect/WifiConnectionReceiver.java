/*
 * A BroadcastReceiver that reports how a Wi-Fi connection attempt ended to a TimeoutHandler. Each
 * broadcast's action is compared with decoded action strings. When NetworkStatus reports a
 * connection, only a supplicant authentication failure is checked. Otherwise, a connectivity
 * action or a completed supplicant state counts as success only if the device is joined to the
 * stored scan result's BSSID, while a disconnect either fails or triggers a reconnect.
 * setScanResult supplies that target.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.LogUtils;
import unnamed.NetworkStatus;
import unnamed.WifiUtils;
import unnamed.TimeoutHandler;
import unnamed.StreamHelper;
import unnamed.StringDecoder;
import unnamed.ObjectEquals;

public final class WifiConnectionReceiver extends BroadcastReceiver {
    @NonNull
    public final TimeoutHandler callback;
    @NonNull
    public final WifiManager wifiManager;

    @Nullable
    public ScanResult scanResult;

    public WifiConnectionReceiver(@NonNull final TimeoutHandler callback, @NonNull WifiManager wifiManager) {
        this.callback = callback;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // The tracking hook runs first on every broadcast, before any filtering.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        final String action = intent.getAction();
        LogUtils.log(StringDecoder.decode("") + action);
        // While connected, the method returns after this block whatever the action was.
        if (NetworkStatus.isConnected()) {
            if (ObjectEquals.equal(StringDecoder.decode(""), action)) {
                final SupplicantState supl_state = intent.getParcelableExtra(StringDecoder.decode(""));
                final int supl_error = intent.getIntExtra(StringDecoder.decode(""), -1);
                LogUtils.log(StringDecoder.decode("") + supl_state);
                LogUtils.log(StringDecoder.decode("") + supl_error);

                // Only DISCONNECTED paired with error code 1 counts as an authentication failure;
                // every other combination is ignored here.
                if (supl_state == SupplicantState.DISCONNECTED && supl_error == 1) {
                    callback.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                }
            }
            return;
        }

        if (ObjectEquals.equal(StringDecoder.decode(""), action)) {
            // Success needs the current connection to match the target BSSID; a mismatch does
            // nothing and waits for a later broadcast.
            if (WifiUtils.isConnectedTo(wifiManager, StreamHelper.of(scanResult).map(result -> result.BSSID).get())) callback.onSuccess();
            return;
        }

        if (ObjectEquals.equal(StringDecoder.decode(""), action)) {
            final SupplicantState supl_state = intent.getParcelableExtra(StringDecoder.decode(""));
            final int supl_error = intent.getIntExtra(StringDecoder.decode(""), -1);

            // A state-change broadcast without a state extra ends the attempt with
            // COULD_NOT_CONNECT.
            if (supl_state == null) {
                callback.onError(ConnectionErrorCode.COULD_NOT_CONNECT);
                return;
            }

            LogUtils.log(StringDecoder.decode("") + supl_state);
            // A disconnect with any error other than 1, including the -1 default, reconnects to
            // the same scan result, so attempts continue until a later broadcast ends them; states
            // other than the three handled here are ignored.
            switch (supl_state) {
                case DISCONNECTED:
                    if (supl_error == 1) {//难以忽视的错误! 不再重连
                        LogUtils.log(StringDecoder.decode(""));
                        callback.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                    } else {
                        LogUtils.log(StringDecoder.decode(""));
                        WifiUtils.reconnect(wifiManager, scanResult);
                    }
                    break;
                // The handshake state is checked like COMPLETED, so success can be reported before
                // completion if the manager already shows the target BSSID.
                case FOUR_WAY_HANDSHAKE:
                case COMPLETED:
                    if (WifiUtils.isConnectedTo(wifiManager, StreamHelper.of(scanResult).map(result -> result.BSSID).get())) callback.onSuccess();
                    break;
            }
        }
    }

    @NonNull
    public WifiConnectionReceiver setScanResult(@NonNull final ScanResult scanResult, @NonNull final String password, @NonNull final ConnectivityManager connectivityManager) {
        this.scanResult = scanResult;
        return this;
    }
}
