package unnamed

object BufferDefaults {
    /** Coordinates per vertex of a 2D drawable. */
    @JvmField
    val dimensions: Int = 2
}
