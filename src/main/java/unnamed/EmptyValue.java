/*
 * Immutable holder for a single non-null value; toString prints it inside an Empty[...] marker.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class EmptyValue {
   @JvmField
   @NotNull
   public final Object value;

   @Override
   @NotNull
   public String toString() {
      return "Empty[" + this.value + ']';
   }

   public EmptyValue(@NotNull Object value) {
      this.value = value;
   }
}
