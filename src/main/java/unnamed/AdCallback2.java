/*
 * Declares an interface that adds nothing beyond what AdListener declares.
 */
package unnamed;

public interface AdCallback2
extends AdListener {
}
