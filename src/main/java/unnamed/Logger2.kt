package unnamed

import android.util.Log

/** Marks in the log that a waited-for backend answer has arrived (the sign-in flow's "dismiss" point). */
object Logger2 {
    @JvmStatic
    fun dismiss() {
        Log.d("AuthHelper", "backend answered")
    }
}
