package com.xm.wifi.toolmodel.type

/** The checks the first-run function guide walks the user through, in their default order. */
enum class FunctionGuideItemType {
    TYPE_WIFI_DEFEND,
    TYPE_WIFI_SAFE,
    TYPE_SIGNAL_OPT,
    TYPE_TRAFFIC_SAFE
}
