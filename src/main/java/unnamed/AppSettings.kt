package unnamed

/** App-wide switches. */
object AppSettings {
    /** Whether the app module is on; it is unless switched off. */
    @JvmStatic
    var enabled: Boolean = true
}
