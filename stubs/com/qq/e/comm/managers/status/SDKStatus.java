// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.status.SDKStatus. No SDK plugin is loaded in this build.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /** The version of the stand-in; no vendor plugin is present. */
    public static final String STANDIN_VERSION = "0";

    public static String getPluginVersion() {
        return STANDIN_VERSION;
    }
}
