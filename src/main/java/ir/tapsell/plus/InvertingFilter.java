/*
 * Rule decorator whose result is the negation of the wrapped rule for the same index and trading
 * record.
 */
package ir.tapsell.plus;

public class InvertingFilter extends BaseRule {
    public final Rule delegate;

    public  InvertingFilter(Rule rule) {
        this.delegate = rule;
    }

    // Met exactly when the wrapped rule is not
    @Override  
    public final boolean isSatisfied(int i, TradingRecord tradingRecord) {
        boolean result = this.delegate.isSatisfied(i, tradingRecord);
        boolean satisfied = !result;
        // The inverted value, not the delegate's, is what gets traced.
        traceIsSatisfied(i, satisfied);
        return satisfied;
    }

    public final Rule getDelegate() {
        return this.delegate;
    }
}
