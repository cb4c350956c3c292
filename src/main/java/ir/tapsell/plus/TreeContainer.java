/*
 * Tree node holding a start time and two ordered child lists, leaves and nested containers, each
 * searchable by id. Lookups scan in order and return the first match or null. The add methods
 * append without checking ids, so a repeated id is shadowed by the earlier entry.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TreeContainer extends TreeNode {

    public final long startTime;

    public final List<LeafNode> leaves;

    public final List<TreeContainer> containers;

    public TreeContainer(int id, long startTime) {
        super(id);
        this.startTime = startTime;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    @Nullable
    public final TreeContainer findContainer(int id) {
        List<TreeContainer> containers1 = this.containers;
        int size = containers1.size();
        for (int index = 0; index < size; index++) {
            TreeContainer c = containers1.get(index);
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    @Nullable
    public final LeafNode findLeaf(int id) {
        List<LeafNode> leaves1 = this.leaves;
        int size = leaves1.size();
        for (int index = 0; index < size; index++) {
            LeafNode leaf = leaves1.get(index);
            if (leaf.id == id) {
                return leaf;
            }
        }
        return null;
    }

    public final void addContainer(TreeContainer container) {
        this.containers.add(container);
    }

    public final void addLeaf(LeafNode leaf) {
        this.leaves.add(leaf);
    }

    /**
     * Prints the formatted id followed by both child lists; each nested container prints through
     * this same method, so the output recurses down the tree.
     */
    @Override
    public final String toString() {
        List<LeafNode> l = this.leaves;
        return TreeNode.formatId(this.id)
                + " leaves: "
                + Arrays.toString(l.toArray())
                + " containers: "
                + Arrays.toString(this.containers.toArray());
    }
}
