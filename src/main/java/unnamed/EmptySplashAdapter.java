/*
 * Splash source type that adds no members beyond AdSource2's defaults.
 */
package unnamed;

public final class EmptySplashAdapter implements AdSource2 {
}
