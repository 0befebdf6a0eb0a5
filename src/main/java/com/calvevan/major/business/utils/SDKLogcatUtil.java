package com.calvevan.major.business.utils;

/** Which SDK's log the app's logcat lines are tagged with. */
public final class SDKLogcatUtil {

    public enum SdkType {
        SCENE
    }

    static SdkType sdkType;

    private SDKLogcatUtil() {
    }

    public static void setSdkType(SdkType type) {
        sdkType = type;
    }
}
