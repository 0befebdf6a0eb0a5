package unnamed

/** Reads a GL enum value as the Int that GLES calls take. */
object GlLookup {
    @JvmStatic
    fun lookup(value: Int): Int = value
}
