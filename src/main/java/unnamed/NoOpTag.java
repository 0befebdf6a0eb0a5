/*
 * Final, empty Flow implementation that adds no members or state of its own.
 */
package unnamed;

public final class NoOpTag implements Flow {
}
