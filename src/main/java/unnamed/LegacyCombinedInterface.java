/*
 * Deprecated interface that only joins GlideModuleRegistrar and LegacyRegistrar into one type.
 */
package unnamed;

@Deprecated
public interface LegacyCombinedInterface extends GlideModuleRegistrar, LegacyRegistrar {}
