package unnamed

object FloatBufferFactory {
    @JvmStatic
    fun create(size: Int): FloatArray = FloatArray(size)
}
