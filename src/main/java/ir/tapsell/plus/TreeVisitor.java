package ir.tapsell.plus;

/**
 * Called when entering and leaving each node, with its position.
 */
public interface TreeVisitor {

    // Tells the traversal how to continue after a node has been visited
    public enum VisitResult {
        CONTINUE,
        SKIP_CHILDREN,
        SKIP_ENTIRELY,
        REMOVE,
        STOP
    }

    VisitResult enterNode(TreeNode node, int position);

    VisitResult leaveNode(TreeNode node, int position);
}
