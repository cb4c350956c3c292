/*
 * Collects key/value pairs into one flat array, growing it as needed, and passes the pair count
 * and array to ImmutableArrayMap.create on build. A DuplicateKeyFactory found in error makes build
 * throw instead of returning a map.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ImmutableMapBuilder {
    /**
     * Pair i lives in slots 2i and 2i+1, so the length is twice the pair capacity.
     */
    public Object[] entries;
    public int size;
    public DuplicateKeyFactory error;

    public ImmutableMapBuilder() {
        // Default room is 4 pairs, that is 8 slots.
        this(4);
    }

    public ImmutableMapBuilder(int initialCapacity) {
        this.entries = new Object[initialCapacity + initialCapacity];
        this.size = 0;
    }

    public final ImmutableMapBuilder put(Object key, Object value) {
        int requiredEntries = this.size + 1;
        Object[] currentEntries = this.entries;
        int currentSpace = currentEntries.length;
        int neededSpace = requiredEntries + requiredEntries;
        // Grows when the next pair would run past the end; e.g. with 4 pairs in 8 slots, a fifth
        // needs 10 slots, so the array is copied to the length ArrayUtil.expand returns.
        if (neededSpace > currentSpace) {
            this.entries = Arrays.copyOf(currentEntries, ArrayUtil.expand(currentSpace, neededSpace));
        }
        // Growth happens before this check, so a rejected pair can still leave the array enlarged.
        Preconditions5.checkEntryNotNull(key, value);
        Object[] currentEntries2 = this.entries;
        int currentSize = this.size;
        int index = currentSize + currentSize;
        currentEntries2[index] = key;
        currentEntries2[index + 1] = value;
        this.size = currentSize + 1;
        return this;
    }

    public final ImmutableMapBuilder putAll(Iterable entries) {
        // A Collection grows the array once for all incoming pairs; any other Iterable grows pair
        // by pair inside put.
        if (entries instanceof Collection) {
            int requiredEntries = this.size + ((Collection) entries).size();
            Object[] currentEntries = this.entries;
            int currentSpace = currentEntries.length;
            int neededSpace = requiredEntries + requiredEntries;
            if (neededSpace > currentSpace) {
                this.entries = Arrays.copyOf(currentEntries, ArrayUtil.expand(currentSpace, neededSpace));
            }
        }
        // Every element must be a Map.Entry, or the cast throws ClassCastException.
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public final ImmutableResult build() {
        DuplicateKeyFactory duplicateError = this.error;
        if (duplicateError != null) {
            throw duplicateError.createDuplicateKeyError();
        }
        // The builder itself is passed to create, and error is read again afterwards, so an error
        // recorded during creation also makes build throw.
        ImmutableArrayMap builtMap = ImmutableArrayMap.create(this.size, this.entries, this);
        DuplicateKeyFactory duplicateError2 = this.error;
        if (duplicateError2 != null) {
            throw duplicateError2.createDuplicateKeyError();
        }
        return builtMap;
    }
}
