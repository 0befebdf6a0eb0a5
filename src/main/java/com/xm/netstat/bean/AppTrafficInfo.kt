package com.xm.netstat.bean

/** Traffic of one app over a period: its uid, package and bytes received and sent. */
class AppTrafficInfo(val uid: Int = 0, val packageName: String? = null, val rxBytes: Long = 0, val txBytes: Long = 0)
