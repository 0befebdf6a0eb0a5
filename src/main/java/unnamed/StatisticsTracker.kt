package unnamed

/** Widget and notification statistics: an event name and key/value pairs, sent through [EventTracker]. */
object StatisticsTracker {

    @JvmStatic
    fun track(event: String, vararg keyAndValues: String?) = EventTracker.track(event, *keyAndValues)

    @JvmStatic
    fun report(event: String, vararg keyAndValues: String?) = EventTracker.track(event, *keyAndValues)
}
