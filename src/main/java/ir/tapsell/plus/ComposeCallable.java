/*
 * Builds a ValuePair from the primary's mainValue and the secondary's extraValue of one
 * PairSource, reading both fields each time call() runs.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class ComposeCallable implements Callable {

    public final PairSource source;

    public ComposeCallable(PairSource pairSource) {
        this.source = pairSource;
    }

    @Override
    public final Object call() {
        PairSource source = this.source;
        return new ValuePair(source.primary.mainValue, source.secondary.extraValue);
    }
}
