/*
 * Concurrent fixed-capacity hash table with weakly held keys, updated by compare-and-set on two
 * parallel arrays: HashedWeakReference keys and their values. getOrPut probes backwards from a
 * hashed slot and returns REHASH once load reaches threshold or a value is marked. resize marks
 * values so writers to the old table get REHASH, then copies live entries into a new table.
 * clearSlot drops values of collected keys and decrements the owner's size.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class WeakKeyConcurrentMap {
    public final WeakMapOwner sizer;
    public final int capacity;
    public final int shift;
    public final int threshold;
    public final AtomicReferenceArray keys;
    public final AtomicReferenceArray values;
    @VolatileField
    private volatile int load;
    /**
     * The name string must match the load field, which must stay a volatile int, or newUpdater
     * throws when the class initializes.
     */
    public static final AtomicIntegerFieldUpdater LOAD_UPDATER = AtomicIntegerFieldUpdater.newUpdater(WeakKeyConcurrentMap.class, "load");

    public WeakKeyConcurrentMap(WeakMapOwner sizer, int capacity) {
        this.sizer = sizer;
        this.capacity = capacity;
        // Example: capacity 16 has 27 leading zeros, so shift is 28 and seed >>> 28 picks slots 0
        // to 15; threshold is 16 * 2 / 3 = 10.
        shift = Integer.numberOfLeadingZeros(capacity) + 1;
        threshold = capacity * 2 / 3;
        keys = new AtomicReferenceArray(capacity);
        values = new AtomicReferenceArray(capacity);
    }

    public final Object getOrPut(Object key, Object value, HashedWeakReference scheduled) {
        boolean counted = false;
        int hash = key.hashCode();
        // multiplicative (Fibonacci) hashing, top bits select the slot
        int seed = hash * 0x9E3779B9;
        int offset = seed >>> shift;
        outer:
        for (; ; ) {
            HashedWeakReference slot = (HashedWeakReference) keys.get(offset);
            if (slot == null) {
                if (value == null) return null;
                // Load is claimed once per call before the first insert, so a retry after a lost
                // race does not claim again.
                if (!counted) {
                    int current;
                    for (;;) {
                        current = LOAD_UPDATER.get(this);
                        if (current >= threshold) return WeakMapMarkers.REHASH;
                        if (LOAD_UPDATER.compareAndSet(this, current, current + 1)) break;
                    }
                    counted = true;
                }
                if (scheduled == null) {
                    scheduled = new HashedWeakReference<>(key, sizer.queue);
                }
                // retry the insert only while the slot is still empty, otherwise re-examine it
                do {
                    if (keys.compareAndSet(offset, null, scheduled)) {
                        break outer;
                    }
                } while (keys.get(offset) == null);
                continue;
            }
            Object existing = slot.get();
            if (key.equals(existing)) {
                if (counted) {
                    LOAD_UPDATER.decrementAndGet(this);
                }
                break;
            }
            // The dead key stays in keys, so its slot still counts toward load and is only probed
            // past, never reused, in this table.
            if (existing == null) {
                clearSlot(offset);
            }
            // probe backwards, wrapping around at the start
            if (offset == 0) {
                offset = capacity;
            }
            offset--;
        }
        for (; ; ) {
            Object previous = values.get(offset);
            // A marked value means resize is copying this table, so REHASH is returned instead of
            // writing.
            if (previous instanceof MarkedValue) return WeakMapMarkers.REHASH;
            if (values.compareAndSet(offset, previous, value)) {
                return previous;
            }
        }
    }

    public final WeakKeyConcurrentMap resize() {
        outer:
        for (; ; ) {
            // Example: a current size of 10 gives highestOneBit 8 and a 32-slot table with
            // threshold 21; sizes below 4 give 16 slots.
            int spares = sizer.currentSize();
            if (spares < 4) spares = 4;
            WeakKeyConcurrentMap adjusted =
                    new WeakKeyConcurrentMap(sizer, Integer.highestOneBit(spares) * 4);
            for (int index = 0; index < capacity; index++) {
                HashedWeakReference ref = (HashedWeakReference) keys.get(index);
                Object value;
                value = ref == null ? null : ref.get();
                if (ref != null && value == null) {
                    clearSlot(index);
                }
                Object previous;
                // mark the value so concurrent writers fail and retry on the new table
                for (; ; ) {
                    previous = values.get(index);
                    // After a restart, values marked on the earlier pass are unwrapped rather than
                    // marked twice.
                    if (previous instanceof MarkedValue) {
                        previous = ((MarkedValue) previous).value;
                        break;
                    }
                    if (values.compareAndSet(index, previous, WeakMapMarkers.mark(previous))) {
                        break;
                    }
                }
                if (value == null || previous == null) {
                    continue;
                }
                // The existing reference is passed on, so no new HashedWeakReference is made;
                // REHASH from the new table restarts the copy with a freshly sized table.
                Object scheduled = adjusted.getOrPut(value, previous, ref);
                if (scheduled == WeakMapMarkers.REHASH) {
                    continue outer;
                }
            }
            return adjusted;
        }
    }

    public final void clearSlot(int index) {
        for (; ; ) {
            Object previous = values.get(index);
            // Empty or marked slots are left alone, and only the thread whose swap to null
            // succeeds decrements the owner's size.
            if (previous == null || previous instanceof MarkedValue) return;
            if (values.compareAndSet(index, previous, null)) {
                WeakMapOwner.decrementSize(sizer);
                return;
            }
        }
    }
}
