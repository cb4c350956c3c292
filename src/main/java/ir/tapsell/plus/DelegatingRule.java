package ir.tapsell.plus;

public class DelegatingRule extends BaseRule {
    public final Rule delegate;
    public boolean finished;

    public DelegatingRule() {
        this(null);
    }

    /**
     * Once finished, further calls return false without reaching the delegate. With no delegate,
     * the first call calls traceIsSatisfied(i, true) and returns true.
     */
    @Override
    public final boolean isSatisfied(int i, TradingRecord context) {
        if (this.finished) {
            return false;
        }
        if (this.delegate == null) {
            this.finished = true;
            traceIsSatisfied(i, true);
            return true;
        }
        boolean f = this.delegate.isSatisfied(i, context);
        // A false result from the delegate leaves the rule unfinished, so it gets called again
        // later.
        this.finished = f;
        return f;
    }

    public DelegatingRule(Rule rule) {
        this.finished = false;
        this.delegate = rule;
    }
}
