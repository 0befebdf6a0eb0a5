/*
 * Titled loading state; all fields but title are mutable, defaulting to loading, unanimated, zero
 * duration.
 */
package unnamed

data class LoadingState(
    val title: String,
    var isLoading: Boolean = true,
    var isAnimation: Boolean = false,
    var duration: Long = 0
)
