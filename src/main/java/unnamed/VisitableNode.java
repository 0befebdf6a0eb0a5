/*
 * Declares a node that takes visitors, resolves names to results, compares itself with other nodes
 * and exposes its scope and children. The nested class adds static helpers over it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VisitableNode extends 相关接口 {
    @Nullable
    <T> T acceptVisitor(@NotNull 访问者接口<T> visitor);

    @NotNull
    返回类型 resolve(@NotNull u4e69u8b12u85adu72adu5e9eu7324u8e98u8a1du8ce4u6726 name);

    boolean isEquivalentTo(@NotNull VisitableNode other);

    @NotNull
    作用域类型 getScope();

    @NotNull
    List<VisitableNode> getChildren();

    @NotNull
    Collection<u4e69u8b12u85adu72adu5e9eu7324u8e98u8a1du8ce4u6726> filterChildren(@NotNull u4e69u8b12u85adu72adu5e9eu7324u8e98u8a1du8ce4u6726 child, @NotNull u684fu5b95<? super u556fu7ed6u879b, Boolean> predicate);

    public static final class VisitableNodes {
        /**
         * Passes each argument with its label to u6ed8u809du740f, then returns whatever
         * visitor.visitNode gives for this node and data.
         */
        public static <R, D> R visit(@NotNull VisitableNode visitableNode, @NotNull 访客类型<R, D> visitor, D data) {
            u6ed8u809du740f.啛寋骽葭紮黩躆(visitableNode, "this");
            u6ed8u809du740f.啛寋骽葭紮黩躆(visitor, "visitor");
            return visitor.visitNode(visitableNode, data);
        }

        @Nullable
        public static 相关接口 findParent(@NotNull VisitableNode visitableNode) {
            u6ed8u809du740f.啛寋骽葭紮黩躆(visitableNode, "this");
            return null;
        }
    }
}
