/*
 * Base for entries tied to an ItemSet slot. Subclasses supply the scoring and matching rules.
 */
package ir.tapsell.plus;

public abstract class ItemSetEntry {
    public final int id;
    public final ItemSet set;
    public final int position;
    public final Dimension dimension;

    public abstract int score();

    public abstract boolean matches(
            ItemSetEntry itemSetEntry);

    public ItemSetEntry(int i, ItemSet itemSet, int i2) {
        this.id = i;
        this.set = itemSet;
        this.position = i2;
        // The position must be a valid index into the set's dimensions, or the constructor throws
        // ArrayIndexOutOfBoundsException.
        this.dimension = itemSet.dimensions[i2];
    }
}
