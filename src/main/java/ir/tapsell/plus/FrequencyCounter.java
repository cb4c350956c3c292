/*
 * Counts how often each int occurs in an array and keeps the latest map in counts. getCounts
 * returns that map, or null before the first countOccurrences call.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

import java.util.LinkedHashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FrequencyCounter {

    public LinkedHashMap counts;

    public FrequencyCounter() {
    }

    public final Map<Integer, Integer> getCounts() {
        return counts;
    }

    public final IntegerMapHolder countOccurrences(int[] values, int i) {
        // LinkedHashMap keeps keys in the order they first appear: {3, 1, 3} gives {3=2, 1=1}, and
        // an empty array gives an empty map.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (int value : values) {
            Integer num = (Integer) linkedHashMap.get(value);
            linkedHashMap.put(value, Integer.valueOf(num != null ? num.intValue() + 1 : 1));
        }
        counts = linkedHashMap;
        return new IntegerMapHolder(linkedHashMap);
    }

    public FrequencyCounter(int i) {
    }
}
