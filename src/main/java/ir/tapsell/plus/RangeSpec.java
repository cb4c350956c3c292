/*
 * Holds nullable minimum, maximum and scale values, and an entries list that starts as the
 * immutable empty list.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class RangeSpec {
    @Nullable
    public Integer minimum;
    @Nullable
    public Integer maximum;
    @Nullable
    public Double scale;
    public List entries = Collections.EMPTY_LIST;
}
