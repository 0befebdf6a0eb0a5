/*
 * Holds a decoded string and its bytes in Transformation.charset, computed once when the companion
 * object is initialized, plus two ShapeUtils extensions.
 */
package unnamed

class ShapeUtils : ShapeBase() {
    companion object {
        @JvmField
        val EMPTY: String = StringDecoder.decode("")
        @JvmField
        val emptyBytes: ByteArray = StringDecoder.decode("").toByteArray(Transformation.charset)

        @JvmStatic
        fun ShapeUtils.measure(): Float {
            throw NullPointerException()
        }

        @JvmStatic
        fun ShapeUtils.count(): Int {
            throw NullPointerException()
        }
    }
}
