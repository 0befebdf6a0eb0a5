package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide's options hook of a module under the project's name (Glide's own AppliesOptions is not public):
 * a module changes the builder's options before Glide is built.
 */
@Deprecated
public interface LegacyRegistrar {
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
