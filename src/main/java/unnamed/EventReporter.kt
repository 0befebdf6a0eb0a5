package unnamed

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * In-process event bus: `report(key, value)` delivers `value` to every live observer of `key`.
 * An observer only gets values reported after it subscribed (no replay of the last one).
 * Observers follow their LifecycleOwner: they get values while it is started and are removed on destroy.
 */
object EventReporter {

    private class Event(val seq: Long, val value: Any?)

    private val channels = HashMap<String, MutableLiveData<Event>>()
    private var nextSeq = 0L

    private fun channel(key: String): MutableLiveData<Event> = synchronized(channels) {
        channels.getOrPut(key) { MutableLiveData() }
    }

    @JvmStatic
    fun report(key: String, value: Any?) {
        val event = synchronized(channels) { Event(++nextSeq, value) }
        val live = channel(key)
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = event else live.postValue(event)
    }

    @JvmStatic
    fun reportStep(key: String, step: Int) = report(key, step)

    @JvmStatic
    fun reportSkip(key: String, value: String) = report(key, value)

    @JvmStatic
    fun reportEvent(key: String, value: String) = report(key, value)

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: (Any?) -> Unit) {
        val live = channel(key)
        val since = live.value?.seq ?: 0L
        live.observe(owner, Observer { event ->
            if (event != null && event.seq > since) observer(event.value)
        })
    }
}
