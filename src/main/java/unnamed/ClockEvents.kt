package unnamed

import androidx.lifecycle.MutableLiveData

/** Signals of the clock tab: "refresh" is posted after a clock was edited. */
object ClockEvents {
    @JvmField
    val refreshEvent = MutableLiveData<String>()
}
