/*
 * Picks the collection to use for set operations against source: sets, and collections paired with
 * a source of fewer than two elements, are returned unchanged.
 */
package unnamed

import java.util.ArrayList

public fun <T> Iterable<T>.convertToSetForSetOperationWith(source: Iterable<T>): Collection<T> {
    if (this is Set) return this
    if (this is Collection) {
        // A source with zero or one element makes lookups in this collection cheap enough to skip
        // conversion.
        if (source is Collection && source.size < 2) return this
        return if ((this as Collection<T>).isCopyNeeded())
            this.扳舝鰝卩囁胅()
        else
            this
    }
    return if (FeatureFlags.optimizedPlus) this.扳舝鰝卩囁胅() else this.化爋攠骝壄骜陫闦谍()
}
/**
 * Conversion applies only with FeatureFlags.optimizedPlus on, more than 2 elements, and an
 * ArrayList receiver.
 */
private fun <T> Collection<T>.isCopyNeeded(): Boolean =
    FeatureFlags.optimizedPlus && this.size > 2 && this is ArrayList<T>
