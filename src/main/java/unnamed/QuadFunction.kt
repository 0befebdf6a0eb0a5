/*
 * Declares a four-argument callable type returning R, extending Kotlin's Function marker.
 */
package unnamed

interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(param1: P1, param2: P2, param3: P3, param4: P4): R
}
