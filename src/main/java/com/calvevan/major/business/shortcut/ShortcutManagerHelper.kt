package com.calvevan.major.business.shortcut

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/** Pinned home-screen shortcuts of the app. */
object ShortcutManagerHelper {

    /** The shortcut's [ShortcutType] name, in the Intent the shortcut opens. */
    const val EXTRA_SHORTCUT_TYPE = "shortcutType"

    /** At start: the pinned shortcuts whose type this version no longer has are disabled. */
    @JvmStatic
    fun init(application: Application) {
        val stale = ShortcutManagerCompat.getShortcuts(application, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            .filter { info ->
                val type = info.intent.getStringExtra(EXTRA_SHORTCUT_TYPE)
                type != null && ShortcutType.values().none { it.name == type }
            }
            .map { it.id }
        if (stale.isNotEmpty()) ShortcutManagerCompat.disableShortcuts(application, stale, null)
    }

    /** Whether a shortcut with this id is pinned on the home screen. */
    @JvmStatic
    fun hasShortcut(context: Context, id: String): Boolean =
        ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).any { it.id == id }

    /** Asks the launcher to pin a shortcut that opens the app; false when the launcher can't pin. */
    @JvmStatic
    fun pinShortcut(context: Context, id: String, type: ShortcutType, @DrawableRes iconRes: Int, label: String): Boolean {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return false
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN))
            .setPackage(context.packageName)
            .putExtra(EXTRA_SHORTCUT_TYPE, type.name)
        val info = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
        return ShortcutManagerCompat.requestPinShortcut(context, info, null)
    }
}
