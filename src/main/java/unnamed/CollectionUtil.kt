package unnamed

/** Collection helpers of the tool pages. */
object CollectionUtil {
    /** The given items as a fixed-size list, in order. */
    @JvmStatic
    fun <T> arraysAsList(vararg items: T): List<T> = items.asList()
}
