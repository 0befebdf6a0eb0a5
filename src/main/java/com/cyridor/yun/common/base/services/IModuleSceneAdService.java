package com.cyridor.yun.common.base.services;

import android.app.Application;

import org.json.JSONObject;

import unnamed.ModuleService;

/**
 * The ad-scene module's settings as the request, device-info and tracking code reads them: the app, ids,
 * channels, SDK and app versions, the server mode (0, 2 or 3 pick the host), the signing key pair, privacy
 * gates; and its event tracking.
 */
public interface IModuleSceneAdService extends ModuleService {

    Application getApplication();

    boolean isDebug();

    /** Server mode: 0, 2 or 3 pick the request host. */
    int getNetMode();

    String getPrdId();

    String getActivityChannel();

    String getCurChannel();

    /** Where the app was started from (the install source channel). */
    String getStartFrom();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppVersionCode();

    int getAppPversionCode();

    /** Access key and secret key that sign requests. */
    String getAk();

    String getSk();

    String getMidInfoDeviceId();

    String getOaId();

    String getCdId();

    String getShumeiDeviceId();

    /** Privacy gates: no ANDROID_ID; only the pre-init (no device ids read before consent). */
    boolean isDisableAndroidId();

    boolean isOnlyPreInit();

    void trackEvent(String event, JSONObject properties);
}
