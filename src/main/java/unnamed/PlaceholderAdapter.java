/*
 * A final AdSource implementation that declares no members of its own.
 */
package unnamed;

public final class PlaceholderAdapter implements AdSource {
}
