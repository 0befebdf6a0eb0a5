package unnamed

/** Base of mutable sets (Kotlin's AbstractMutableSet). */
abstract class AbstractSetBase<E> : AbstractMutableSet<E>()
