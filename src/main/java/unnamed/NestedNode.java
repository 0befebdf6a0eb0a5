package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * TreeNode that can have other TreeNode as children
 */
public interface NestedNode extends TreeNode {

    /**
     * Returns list of children
     */
    @NotNull
    public List<TreeNode> getChildren();

}
