/*
 * Flow implementation with no members of its own.
 */
package unnamed;

public final class DefaultPlaceholder implements Flow {
}
