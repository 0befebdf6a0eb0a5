package unnamed;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

/** Outcome of connecting to a Wi-Fi network: connected, or the reason it failed (timeout included). */
public interface TimeoutHandler {

    void onSuccess();

    void onError(ConnectionErrorCode code);
}
