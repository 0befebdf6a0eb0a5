/*
 * An open subclass of BaseComponent that adds no members of its own.
 */
package unnamed

open class BaseHelper : BaseComponent() {
}
