package com.calvevan.major.business.shortcut

import java.io.Serializable

/** What a shortcut or widget tap asks the app to open: its source, a page link, an entry animation, extra data. */
data class ShortcutParcel(
    val type: ShortcutType,
    val link: String,
    val anim: String,
    val extra: String
) : Serializable
