/*
 * Stateless final class with a static initializer and its own equality and hash-code overrides.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ConstantHolder {
    static {
        Integer.toString(0, 36);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
