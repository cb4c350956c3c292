/*
 * Key whose equals and hashCode both throw NullPointerException, so it cannot be compared or
 * hashed.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ThrowingEqualityKey implements ServiceApi.ServiceOptions.Key {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
