package com.calvevan.major.business.shortcut

/** Where a shortcut or widget tap comes from. */
enum class ShortcutType {
    WIDGET_RISK,
    PIN_SHORT_WIFI
}
