/*
 * Empty final implementation of AdSource2 that adds no members of its own.
 */
package unnamed;

public final class EmptyPlaceholder2 implements AdSource2 {
}
