/*
 * A deprecated hook that lets a module add components to a Glide Registry, given the Context and
 * the ImageLoader.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModuleRegistrar {
  void registerComponents(@NonNull Context context, @NonNull ImageLoader imageLoader,
      @NonNull Registry registry);
}
