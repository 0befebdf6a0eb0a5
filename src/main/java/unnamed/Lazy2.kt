/*
 * Declares read access to a value plus a flag telling whether it is initialized.
 */
package unnamed

public interface Lazy2<T> {
	public val value: T
	
	public val isInitialized: Boolean
}
