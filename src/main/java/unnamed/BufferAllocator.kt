/*
 * Allocates direct buffers in native byte order; the float variant asks for four bytes per float
 * and views them as floats.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object BufferAllocator {
    @JvmStatic
    fun allocateByteBuffer(size: Int): ByteBuffer {
        val nativeByteOrder = ByteBuffer.allocateDirect(1 * size)
            .order(ByteOrder.nativeOrder())

        nativeByteOrder.limit(nativeByteOrder.capacity())
        return nativeByteOrder
    }

    @JvmStatic
    fun allocateFloatBuffer(size: Int): FloatBuffer {
        // Size counts floats, so 10 gives 40 bytes.
        val floatBuffer = allocateByteBuffer(4 * size).asFloatBuffer()
        return floatBuffer
    }
}
