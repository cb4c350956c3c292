/*
 * An immutable set backed by two arrays. elements holds the members in iteration order, and table
 * is an open-addressed hash table used only by contains. size and the precomputed hash are stored
 * rather than recomputed. Iteration, copyIntoArray and asList all read elements, and none of them
 * touch table. EMPTY_SET has an empty table, so contains returns false for it without probing.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class SmallImmutableSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final SmallImmutableSet EMPTY_SET = new SmallImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    /**
     * Used to wrap probe indexes, so every value of index & mask must be a valid index into table.
     */
    public final transient int mask;
    public final transient int size;

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int offset() {
        return 0;
    }

    public SmallImmutableSet(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int elementCount() {
        return size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        Object[] objArr = elements;
        int count = size;
        // dst must have room for size entries starting at offset. Otherwise arraycopy throws.
        System.arraycopy(objArr, 0, dst, offset, count);
        // The return value is the next free index. For example, offset 2 with size 3 returns 5.
        return offset + count;
    }

    @Override
    public final fva listIterator() {
        return list().listIterator(0);
    }

    @Override
    public final ksa asList() {
        Object[] objArr = elements;
        return ksa.I(size, objArr);
    }

    @Override
    public final Iterator iterator() {
        return list().listIterator(0);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean contains(Object o) {
        boolean found;
        // A null argument is never a member and returns false without any hashing.
        if (o != null) {
            Object[] objArr = table;
            if (objArr.length != 0) {
                // open-addressing probe over the hash table
                int smear = Providers.hashOf(o);
                // The loop only ends on a match or a null slot, so the table must keep at least
                // one empty slot. Otherwise a lookup for an absent element never stops.
                while (true) {
                    // The mask is reapplied on each pass, so stepping past the end wraps around.
                    // For example, with mask 7 and hash 13 the probe checks slots 5, 6 and 7, then
                    // 8 & 7 = 0.
                    smear &= mask;
                    Object obj = objArr[smear];
                    // An empty slot means no later slot in this chain can hold o.
                    if (obj == null) {
                        found = false;
                        break;
                    } else if (obj.equals(o)) {
                        found = true;
                        break;
                    } else {
                        smear++;
                    }
                }
                return found;
            }
        }
        return false;
    }
}
