package unnamed

import java.util.ArrayList

public operator fun <T> Iterable<T>.plus(source: Iterable<T>): Collection<T> {
    val result = ArrayList<T>()
    result.addAll(this)
    result.addAll(source)
    return result
}
