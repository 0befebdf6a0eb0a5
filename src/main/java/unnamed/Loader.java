/*
 * Generic source whose one method, load, produces a value of type T.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

public interface Loader<T> extends Source {

    @ExperimentalCoroutinesApi
    T load();
}
