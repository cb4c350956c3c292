package ir.tapsell.plus;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * A comparator that orders in the reverse of a wrapped comparator by swapping the arguments it
 * passes on. It implements both java.util.Comparator and the desugared j$.util.Comparator.
 * reversed() returns the wrapped comparator, and the whole thenComparing family delegates to the
 * desugar defaults with this reversed order as the first stage.
 */
public final class ReversedComparator implements Comparator, j$.util.Comparator {
    public final Comparator comparator;

    public ReversedComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments, rather than negating the result, stays correct even when the
        // inner comparator returns Integer.MIN_VALUE, whose negation is itself.
        return this.comparator.compare(obj2, obj);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Reversing twice yields the original comparator without a new wrapper: new
        // ReversedComparator(c).reversed() returns c.
        return this.comparator;
    }

    @Override // java.util.Comparator
    public final Comparator thenComparing(Comparator comparator) {
        // Only pairs that tie under the reversed order reach the given comparator, and that
        // comparator is applied in its own, non-reversed order.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }
}
