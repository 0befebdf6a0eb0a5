package com.zx.a.store;

/**
 * The device profile that the SDK's native library reads ({@link DeviceInfo#d(android.content.Context)}).
 */
public class DeviceProfile {
}
