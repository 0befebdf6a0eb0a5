package com.zx.a.store;

/**
 * The last report the SDK made (key, value, time), sent along with the session info.
 */
public class ReportConfig {
    public volatile String key;
    public volatile String value;
    public volatile long timestamp;

    public static class Holder {
        public static final ReportConfig INSTANCE = new ReportConfig();
    }
}
