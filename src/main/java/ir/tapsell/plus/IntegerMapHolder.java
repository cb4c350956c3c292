/*
 * Holds an insertion-ordered map from Integer to Integer, restricted to the library group; the map
 * passed in is stored directly.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

import java.util.LinkedHashMap;
import java.util.Map;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class IntegerMapHolder {
    public final Map<Integer, Integer> entries;

    public IntegerMapHolder(LinkedHashMap entries) {
        this.entries = entries;
    }
}
