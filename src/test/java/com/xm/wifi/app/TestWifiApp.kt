package com.xm.wifi.app

/**
 * The Application of each test (Robolectric takes `Test` + the manifest's Application from the same package).
 * ARouter keeps the first Application it is given for the whole JVM, so later tests' pages would start on a
 * gone Application; this lets each test's Application start ARouter afresh, as a new process would.
 */
class TestWifiApp : WifiApp() {
    override fun onCreate() {
        for (name in arrayOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        super.onCreate()
    }
}
