/*
 * Holds a lazily created UnknownFieldSet and treats every instance of this class as equal, with a
 * constant hash code.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class DefaultInstance {

    public static final DefaultInstance DEFAULT_INSTANCE = new DefaultInstance();
    public UnknownFieldSet unknownFields;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public final UnknownFieldSet getUnknownFields() {
        // The set is created on the first call, and later calls return that same object.
        if (unknownFields == null) unknownFields = new UnknownFieldSet();
        return unknownFields;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // Equality depends only on the class, so any two DefaultInstance objects compare equal;
        // this matches the fixed hashCode.
        if (obj == null || getClass() != obj.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int hash = 486696559;
        return hash;
    }
}
