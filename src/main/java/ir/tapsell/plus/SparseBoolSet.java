/*
 * Wraps a SparseBooleanArray with index-checked key access and value-based equality and hashing.
 * On SDK 24 and later, equals and hashCode defer to the array's own; on earlier versions they
 * compare and hash the size and the keys in index order.
 */
package ir.tapsell.plus;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

public final class SparseBoolSet {
    public final SparseBooleanArray flags;

    public SparseBoolSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public final int keyAt(int i) {
        // The index is checked against the current size before the key is read.
        Preconditions4.checkElementIndex(i, 0, this.flags.size());
        return this.flags.keyAt(i);
    }

    public final int size() {
        return this.flags.size();
    }

    /**
     * Returns false for a key that was never put.
     */
    public final boolean isSet(int i) {
        return this.flags.get(i);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBoolSet)) {
            return false;
        }
        SparseBoolSet other = (SparseBoolSet) obj;
        if (ImageUtils.SDK_INT >= 24) {
            return this.flags.equals(other.flags);
        }
        if (this.flags.size() != other.flags.size()) {
            return false;
        }
        for (int i = 0; i < this.flags.size(); i++) {
            if (keyAt(i) != other.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (ImageUtils.SDK_INT >= 24) {
            return this.flags.hashCode();
        }
        // Example: keys 3 and 7 give ((2 × 31) + 3) × 31 + 7 = 2022.
        int hashCode = this.flags.size();
        for (int i = 0; i < this.flags.size(); i++) {
            hashCode = hashCode * 31 + keyAt(i);
        }
        return hashCode;
    }
}
