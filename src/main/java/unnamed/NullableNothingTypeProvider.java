/*
 * Constant value that carries no payload (null is passed up) and gets its type from the module:
 * the scope's nullable nothing type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NullableNothingTypeProvider extends ConstantValue<Void> {
    public NullableNothingTypeProvider() {
        super(null);
    }

    @Override
    @NotNull
    public TypeRef computeType(@NotNull VisitableNode module) {
        Intrinsics.checkNotNullParameter(module, "module");
        TypeRef nullableNothingType = module.getScope().getNullableNothingType();
        // Throws if the scope returned null, so callers always receive a non-null type.
        Intrinsics.checkNotNullExpressionValue(nullableNothingType, "module.builtIns.nullableNothingType");
        return nullableNothingType;
    }
}
