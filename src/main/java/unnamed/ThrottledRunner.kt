/*
 * Runs a callback only when more than 1000 ms have passed since the last run it allowed.
 */
package unnamed

class ThrottledRunner {
    @JvmField
    var lastRunTime = 0L

    fun runIfElapsed(callback: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastRunTime
        StringDecoder.decode("")
        val message = "${StringDecoder.decode("")}${elapsedTime}${StringDecoder.decode("")}"

        if (elapsedTime > 1000) {
            // Only an allowed run resets the timestamp, so skipped calls never delay the next run.
            lastRunTime = currentTime
            callback()
        }
    }

    companion object
}
