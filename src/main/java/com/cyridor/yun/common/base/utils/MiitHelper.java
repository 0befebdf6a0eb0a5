package com.cyridor.yun.common.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the device's MSA (Mobile Security Alliance) service for its OAID. The MSA SDK is not part of this
 * build, so no OAID service can be reached: every request answers 1008612 (device not supported), as MSA
 * does on devices without the service, on the main thread.
 */
public class MiitHelper {
    public static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;

    public interface IdListener {
        void onSuccess(String id);

        void onError(int code);
    }

    private final IdListener listener;

    public MiitHelper(IdListener listener) {
        this.listener = listener;
    }

    public void requestId(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_DEVICE_NOT_SUPPORTED));
    }
}
