/*
 * A ThrowableFilter that hands its source to the parent and reports nothing, because shouldReport
 * always returns false.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FatalErrorFilter extends ThrowableFilter {
    public FatalErrorFilter(@Nullable Source source) {
        super(source);
    }

    @Override
    public boolean shouldReport(@NotNull Throwable throwable) {
        return false;
    }
}
