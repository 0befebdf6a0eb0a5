package unnamed

import android.view.View

/** Visibility of the tool pages' views: show makes a view VISIBLE, hide makes it GONE. */
object ViewUtils2 {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}
