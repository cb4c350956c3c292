/*
 * Abstract two-string combiner with three shared IndexedCombiner instances made with kinds 0, 1
 * and 2.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public abstract class Combiner {
    public static final Combiner KIND_ZERO = new IndexedCombiner(0);
    public static final Combiner KIND_ONE = new IndexedCombiner(1);
    public static final Combiner KIND_TWO = new IndexedCombiner(2);

    public Combiner() {
    }

    public abstract String combine(@Nullable String first, String second);

    /**
     * The kind argument is not kept here.
     */
    public Combiner(int kind) {
    }
}
