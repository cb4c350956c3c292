/*
 * Holds a key and an id together with either a label or an index. The label constructor sets index
 * to -1. The index constructor leaves label null.
 */
package ir.tapsell.plus;

public final class TaggedValue {
    public final CacheKey key;

    public final long id;
    public final int index;
    /**
     * The only mutable field; it may be null when the index constructor was used.
     */
    public String label;

    public TaggedValue(CacheKey key, String label, long id) {
        this.index = -1;
        this.key = key;
        this.label = label;
        this.id = id;
    }

    public TaggedValue(CacheKey key, int index, long id) {
        this.key = key;
        this.index = index;
        this.id = id;
    }
}
