/*
 * Wraps a list of ProtoBuf.VersionRequirement entries taken from a VersionRequirementTable.
 * Companion.fromTable returns the shared EMPTY instance for a table with no requirements and
 * otherwise wraps the table's requirement list, so every empty result is the same object.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import org.jetbrains.annotations.NotNull;

public final class VersionRequirements {

   @NotNull
   public final List<ProtoBuf.VersionRequirement> requirements;

   @NotNull
   public static final Companion companion = new Companion(null);

   @NotNull
   public static final VersionRequirements EMPTY = new VersionRequirements(CollectionUtils.emptyList());

   public VersionRequirements(List<ProtoBuf.VersionRequirement> requirements) {
      this.requirements = requirements;
   }

   public static final VersionRequirements emptyRequirements() {
      return EMPTY;
   }

   /**
    * The marker argument is ignored; this constructor only forwards to the one-argument one, and
    * fromTable calls it with null.
    */
   public VersionRequirements(List requirements, EmptyMarker marker) {
      this(requirements);
   }

   public static final class Companion {

      public Companion() {
      }

      @NotNull
      public final VersionRequirements fromTable(@NotNull ProtoBuf.VersionRequirementTable table) {
         EqualityUtil.checkNotNullParameter(table, "table");
         // A count of zero returns EMPTY without reading the requirement list.
         if (table.getRequirementCount() == 0) {
            return this.getEmpty();
         }
         List<ProtoBuf.VersionRequirement> requirementList = table.getRequirementList();
         EqualityUtil.checkNotNullExpressionValue(requirementList, "table.requirementList");
         return new VersionRequirements(requirementList, null);
      }

      @NotNull
      public final VersionRequirements getEmpty() {
         return VersionRequirements.emptyRequirements();
      }

      public Companion(EmptyMarker marker) {
         this();
      }
   }
}
