/*
 * Declares an empty abstract class, with no members or state, for subclassing.
 */
package unnamed

abstract class AbstractBase
