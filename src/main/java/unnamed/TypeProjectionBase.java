/*
 * Gives TypeProjection implementations value equality, hashing and printing, all built from the
 * star flag, the projection kind and the type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionBase implements TypeProjection {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares with any TypeProjection, not only subclasses of this class.
        if (!(obj instanceof TypeProjection)) return false;

        TypeProjection projection = (TypeProjection) obj;
        if (isStarProjection() != projection.isStarProjection()) return false;
        if (getProjectionKind() != projection.getProjectionKind()) return false;
        if (!getType().equals(projection.getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getProjectionKind().hashCode();
        // Kind hash times 31, plus 19 for special types, plus 17 for stars, otherwise plus the
        // type's hash.
        return (TypeUtil.isSpecialType(getType())) ? result * 31 + 19 : result * 31 + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override
    public String toString() {
        // A star projection prints *, an invariant projection prints only its type, and any other
        // kind prints the kind, a space and then the type.
        return (isStarProjection()) ? "*" : getProjectionKind() == Variance.INVARIANT ? getType().toString() : getProjectionKind() + " " + getType();
    }
}
