/*
 * A named rule that checks a function descriptor. The default failure message is the description
 * when isValid fails, and null when it passes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionCheck {
  @NotNull
  String getDescription();

  boolean isValid(@NotNull FunctionDescriptor functionDescriptor);

  @Nullable
  String getFailureMessage(@NotNull FunctionDescriptor functionDescriptor);

  final class FunctionCheckDefaults {
    @Nullable
    public static String getFailureMessage(@NotNull FunctionCheck $this, @NotNull FunctionDescriptor functionDescriptor) {
      Intrinsics.checkNotNullParameter($this, "this");
      Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
      // For example, an invalid descriptor yields getDescription(), and a valid one yields null.
      return !$this.isValid(functionDescriptor) ? $this.getDescription() : null;
    }
  }
}
