/*
 * Immutable pair of a non-null name and an int count, read through getName and getCount.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public final class NamedValue {
    public final String name;
    public final int count;

    public NamedValue(@NonNull String name, int count) {
        this.name = name;
        this.count = count;
    }

    public final String getName() {
        return name;
    }

    public final int getCount() {
        return count;
    }
}
