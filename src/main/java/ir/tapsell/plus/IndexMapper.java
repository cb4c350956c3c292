/*
 * Builds an index map from an array of window indices. It first collects the distinct indices seen
 * within bufferCapacity, then passes both the full array and the distinct set to IndexMaps.build.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

import java.util.Map;
import java.util.Set;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class IndexMapper {
    public static Map<Integer, Integer> createIndexMap(int[] windowIndices, int bufferCapacity) {
        // Only the keys of the tally's counts are used, so the counts themselves are discarded.
        // The distinct indices keep whatever order that key set iterates in.
        Set<Integer> uniqueWindowIndicesSet = new IndexTally(0).tally(windowIndices, bufferCapacity).counts.keySet();
        int[] uniqueWindowIndices = new int[uniqueWindowIndicesSet.size()];
        int index = 0;
        for (int window : uniqueWindowIndicesSet) {
            uniqueWindowIndices[index] = window;
            index++;
        }
        return IndexMaps.build(windowIndices, uniqueWindowIndices, bufferCapacity);
    }
}
