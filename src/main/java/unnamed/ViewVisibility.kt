package unnamed

import android.view.View

/** Hides the view (GONE). */
fun View?.hide() {
    if (this != null && visibility != View.GONE) {
        visibility = View.GONE
    }
}

/** Shows the view (VISIBLE). */
fun View?.show() {
    if (this != null && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
