package unnamed

open class VertexBase
