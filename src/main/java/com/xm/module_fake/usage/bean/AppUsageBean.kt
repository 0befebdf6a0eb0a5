package com.xm.module_fake.usage.bean

/** One app's use over a period: time in the foreground (ms), starts, their shares of all apps' (percent), its icon (Base64 PNG). */
class AppUsageBean(
    val packageName: String,
    val appName: String,
    val usageTime: Long,
    val startCount: Int,
    var usagePercent: Int,
    var countPercent: Int,
    val icon: String
)
