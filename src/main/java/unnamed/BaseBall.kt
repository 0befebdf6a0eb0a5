package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A floating ball of the live wallpaper. A tap on it hides it until the wallpaper moves to the next style
 * ([reset]); the tap's work runs on the main thread through [handler].
 */
abstract class BaseBall : WallpaperEffect {

    val handler = Handler(Looper.getMainLooper())

    private var hidden = false

    /** The ball's key, for events. */
    abstract fun getTag(): String

    /** The ball's name, for events. */
    abstract fun getTitle(): String

    fun isHidden(): Boolean = hidden

    fun onBallClicked() {
        hidden = true
    }

    override fun reset() {
        hidden = false
    }
}
