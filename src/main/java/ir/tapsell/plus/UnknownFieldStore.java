/*
 * Append-only list of field tags paired with objects, kept in two parallel arrays whose first
 * count slots are in use. Instances from newInstance() start mutable with room for eight entries.
 * addField grows both arrays together, and makeImmutable() makes any further add throw. Equality
 * and hashing look only at the used slots, so spare capacity never affects them.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * The shared default has zero capacity and is not mutable, so addField on it always throws.
     */
    public static final UnknownFieldStore DEFAULT_INSTANCE =
            new UnknownFieldStore(0, new int[0], new Object[0], false /* isMutable */);

    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean mutable;

    public UnknownFieldStore(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFieldStore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldStore newInstance() {
        int initialCapacity = 8;
        return new UnknownFieldStore(0, new int[initialCapacity], new Object[initialCapacity], true);
    }

    public final void makeImmutable() {
        mutable = false;
    }

    public final void addField(int field, Object object) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Growth adds 8 slots while count is below 4 and otherwise adds half of count; a full
            // store of 8 grows to 12, then 18, then 27.
            int increment = count < 4 ? 8 : count >> 1;
            int size = count + increment;
            tags = Arrays.copyOf(tags, size);
            objects = Arrays.copyOf(objects, size);
        }

        // Both arrays are written at the same index, so tags[i] always pairs with objects[i].
        tags[count] = field;
        objects[count] = object;
        count++;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore other = (UnknownFieldStore) obj;
        if (count != other.count) {
            return false;
        }

        int[] tags = this.tags;
        int[] otherTags = other.tags;
        // Only the first count entries are compared, so two stores with different array capacities
        // can still be equal.
        for (int i = 0; i < count; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }

        Object[] objects = this.objects;
        Object[] otherObjects = other.objects;
        int size = count;
        for (int i = 0; i < size; i++) {
            if (!objects[i].equals(otherObjects[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in the same count-limited tags and objects that equals compares, so equal
        // stores produce equal hashes.
        int hash = 17;
        hash = 31 * hash + count;
        {
            int[] tags = this.tags;
            int hc = 17;
            for (int i = 0; i < count; i++) {
                hc = 31 * hc + tags[i];
            }
            hash = 31 * hash + hc;
        }
        {
            Object[] objects = this.objects;
            int hc = 17;
            int size = count;
            for (int i = 0; i < size; i++) {
                hc = 31 * hc + objects[i].hashCode();
            }
            hash = 31 * hash + hc;
        }
        return hash;
    }
}
