/*
 * Describes a property that may carry a constant value, with const, initializer and external
 * flags.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ConstantProperty
        extends AdListener {
  boolean isConst();

  boolean hasInitializer();

  boolean isExternal();

  @Nullable
  ConstantValue<?> getConstantValue();
}
