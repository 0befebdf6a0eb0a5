package com.zx.a.store;

/**
 * A sender of the SDK's messages to the host.
 */
public interface ReportChannel {
}
