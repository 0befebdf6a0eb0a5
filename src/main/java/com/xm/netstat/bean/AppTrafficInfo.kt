package com.xm.netstat.bean

/** Traffic of one app over a period. */
class AppTrafficInfo
