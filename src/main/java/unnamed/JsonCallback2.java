/*
 * Callback that receives a result object or a JSON error, either of which may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsonCallback2 {
    void onResult(@Nullable Object obj, @Nullable JSONObject err);
}
