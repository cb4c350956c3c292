package ir.tapsell.plus;

/**
 * Rule wrapper that negates its delegate.
 */
public class InvertingFilter extends RuleBase {
    public final TradeRule delegate;

    public  InvertingFilter(TradeRule rule) {
        this.delegate = rule;
    }

    // Met exactly when the wrapped rule is not
    @Override  
    public final boolean isMet(int i, TradeHistory tradingRecord) {
        boolean result = this.delegate.isMet(i, tradingRecord);
        boolean satisfied = !result;
        // The negated outcome is traced, not the delegate's.
        trace(i, satisfied);
        return satisfied;
    }

    public final TradeRule getDelegate() {
        return this.delegate;
    }
}
