package ir.tapsell.plus;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Base of the rules: traces each outcome at FINE level. */
public abstract class BaseRule implements Rule {
    private static final Logger LOG = Logger.getLogger(BaseRule.class.getName());

    public final void traceIsSatisfied(int index, boolean isSatisfied) {
        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine(getClass().getSimpleName() + "#isSatisfied(" + index + "): " + isSatisfied);
        }
    }
}
