package unnamed

/**
 * A function that takes no arguments.
 * @param R return type of the function.
 */

fun interface Callback2<R> : Function<R> {
    fun invoke(): R
}
