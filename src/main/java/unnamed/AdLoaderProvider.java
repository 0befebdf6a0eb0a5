package unnamed;

import java.util.Set;

/** Hands {@link AdLoadManager#filterLoaders} the entries of one position. */
public interface AdLoaderProvider {
    Set getLoaderSet(String position);
}
