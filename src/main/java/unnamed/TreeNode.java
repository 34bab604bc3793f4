package unnamed;

/** A node of a tree of entries (AppInfoModel). */
public interface TreeNode {
}
