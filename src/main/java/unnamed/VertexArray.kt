/*
 * The base for vertex arrays: subclasses supply the dimensions and the float buffer.
 */
package unnamed

import java.nio.FloatBuffer

abstract class VertexArray : VertexBase() {
    var handle: Int = 0
        private set

    val data: FloatArray

    abstract fun release()

    abstract val dimensions: Int

    abstract val buffer: FloatBuffer

    open val vertexCount: Int
        get() = buffer.limit() / dimensions

    open val vertexStride: Int
        get() = dimensions * 4

    init {
        data = FloatBufferFactory.create(BufferDefaults.dimensions)
    }
}
