package unnamed

/** Values made on first use. */
object LazyFactory {
    fun <T> create(initializer: () -> T): kotlin.Lazy<T> = lazy(initializer)
}
