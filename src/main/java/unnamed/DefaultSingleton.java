/*
 * Provides one shared Marker instance, created when this class initializes.
 */
package unnamed;

// 单例
public final class DefaultSingleton implements Marker {

    public static final DefaultSingleton INSTANCEONCE =  new DefaultSingleton();
}
