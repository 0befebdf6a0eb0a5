package unnamed

/** kotlin.Function under the project's name. */
interface BaseFunction<out R> : Function<R>
