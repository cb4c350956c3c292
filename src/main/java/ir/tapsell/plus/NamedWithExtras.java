/*
 * Exposes a non-null name and optional raw extra bytes.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NamedWithExtras {
    @Nullable
    byte[] getExtras();

    @NonNull
    String getName();
}
