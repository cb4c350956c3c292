/*
 * Scoring filter that gives 1 when the target matches the held Dimensions and 0 otherwise.
 */
package ir.tapsell.plus;

import java.util.HashMap;

public final class FilterPredicate implements ScoringFilter {
    public final Dimensions filter;

    public FilterPredicate(Dimensions dimensions) {
        this.filter = dimensions;
    }

    @Override
    public final int test(Object obj) {
        // Any object that is not a FilterTarget throws ClassCastException here.
        FilterTarget target = (FilterTarget) obj;
        HashMap registry = FilterRegistry.FILTERS;
        return target.matches(this.filter) ? 1 : 0;
    }
}
