/*
 * Predicate over a fixed set of filters. test casts its argument according to mode and passes it
 * with the set to an EmbeddingAdapter helper, while and, negate and or build composed predicates
 * through the Predicate$_CC default implementations.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

// Mode 0 tests intents against the filters, any other mode tests activities.
public final class ActivityFilterPredicate implements Predicate {
    /**
     * Only 0 picks the Intent branch; 1 and every other value take the default branch.
     */
    public final int mode;
    public final Set filters;

    /**
     * The argument order is the set first, then the mode.
     */
    public ActivityFilterPredicate(Set set, int i) {
        this.mode = i;
        this.filters = set;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Both branches make the identical call, here and in negate and or, so composition does
        // not depend on mode.
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return EmbeddingAdapter.c(this.filters, (Intent) obj);
            default:
                return EmbeddingAdapter.b(this.filters, (Activity) obj);
        }
    }
}
