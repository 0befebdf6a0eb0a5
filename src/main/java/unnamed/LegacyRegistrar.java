package unnamed;

/** Glide's AppliesOptions under the project's name. */
public interface LegacyRegistrar extends com.bumptech.glide.module.AppliesOptions {
}
