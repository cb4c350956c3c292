package ir.tapsell.plus;

import java.util.Comparator;

import kotlin.Pair;

/** Orders (name, share) pairs by share, largest first. */
public final class SortKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Double.compare(((Number) ((Pair) b).getSecond()).doubleValue(), ((Number) ((Pair) a).getSecond()).doubleValue());
    }
}
