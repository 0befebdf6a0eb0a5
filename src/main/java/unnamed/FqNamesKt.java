/*
 * Builds a child qualified name by wrapping a plain string with Name.identifier and appending it
 * to a parent; the childSafe variants start from an FqNameUnsafe and convert with toSafe, while
 * child2 and childSafe2 only delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FqNamesKt {
   public static final FqName child2(FqName parent, String name) {
      return childName(parent, name);
   }

   public static final FqName childName(FqName $this$childName, String name) {
      FqName result = $this$childName.child(Name.identifier(name));
      // checkNotNullExpressionValue throws if child returns null, so callers always get a non-null
      // FqName.
      Intrinsics.checkNotNullExpressionValue(result, "child(Name.identifier(name))");
      return result;
   }

   public static final FqName childSafe(FqNameUnsafe parent, String name) {
      FqName result = parent.child(Name.identifier(name)).toSafe();
      Intrinsics.checkNotNullExpressionValue(result, "child(Name.identifier(name)).toSafe()");
      return result;
   }

   public static final FqName childSafe2(FqNameUnsafe parent, String name) {
      return childSafe(parent, name);
   }
}
