/*
 * Returns a Version made from the fixed numbers 1, 6 and 10.
 */
package unnamed

object VersionProvider {
    @JvmStatic
    fun createVersion() = Version(1, 6, 10)
}
