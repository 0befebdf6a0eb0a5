/*
 * Declares no members and adds nothing beyond AdSource2 itself.
 */
package unnamed;

public final class EmptyHandler implements AdSource2 {
}
