/*
 * Pairs an index with a score and orders entries by ascending score through Double.compareTo, so
 * NaN sorts above every other value.
 */
package ir.tapsell.plus;

public final class ScoredEntry implements Comparable {
    public int index;
    public double score;

    @Override
    public final int compareTo(Object obj) {
        return Double.valueOf(this.score).compareTo(Double.valueOf(((ScoredEntry) obj).score));
    }
}
