/*
 * Read-only view of an app entry as a tree node, with title, subtitle, children, optional category
 * and enabled flag.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppInfoModel extends TreeNode {
    @NotNull
    String getTitle();

    @NotNull
    String getSubtitle();

    @NotNull
    List<TreeNode> getChildren();

    /**
     * May return null.
     */
    @Nullable
    AppCategory getCategory();

    boolean isEnabled();
}
