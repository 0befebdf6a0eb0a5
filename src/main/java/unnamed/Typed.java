/*
 * Contract for objects that report their own ApiType, which must never be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Typed {
    @NotNull
    ApiType getType();
}
