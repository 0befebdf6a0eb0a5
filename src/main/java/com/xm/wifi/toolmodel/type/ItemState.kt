package com.xm.wifi.toolmodel.type

/** State of a tool or guide item: all fine, or something found that needs the user. */
enum class ItemState {
    STATE_NORMAL,
    STATE_EXCEPTION
}
