/*
 * Declares what a concrete callback must supply: result delivery, response-data conversion, a tag
 * and cancel handling, while onBegin defaults to doing nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCallback extends BaseCallback {
    public abstract void deliverResult(@NotNull ResultWrapper<?> result);

    @Nullable
    public abstract SentinelValue convertResponse(@Nullable BaseCallback.ResultData resultData);

    @Nullable
    public abstract Object getTag();

    public void onBegin() {
    }

    public abstract void onCancel();
}
