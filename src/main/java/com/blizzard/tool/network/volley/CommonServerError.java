package com.blizzard.tool.network.volley;

import com.android.volley.VolleyError;

/** A server answer that is not "ok": its code, error code and the message to show the user. */
public class CommonServerError extends VolleyError {
    public int code;
    public int errorCode;
    public String toastMsg;

    public CommonServerError(String message) {
        super(message);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
