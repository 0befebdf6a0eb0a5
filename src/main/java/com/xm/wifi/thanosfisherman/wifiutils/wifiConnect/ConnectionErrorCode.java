package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

/** Why connecting to a Wi-Fi network failed. */
public enum ConnectionErrorCode {
    /** The network refused the credentials. */
    AUTHENTICATION_ERROR_OCCURRED,
    /** The network could not be joined. */
    COULD_NOT_CONNECT,
    /** No connection within the allowed time. */
    TIMEOUT_OCCURRED
}
