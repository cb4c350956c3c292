/*
 * Runs a one-time notification over a listener set.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class OneShotDispatcher extends ListenerSetBase {
    public boolean initialized = false;

    public OneShotDispatcher(Set set) {
        super(set);
    }

    /**
     * Synchronized, so concurrent callers run the listeners at most once. The flag is set only
     * after the loop, so an exception leaves it false and a later call runs them again.
     */
    public final synchronized void dispatchOnce() {
        if (!this.initialized) {
            forEachListener(new TaskInvoker(0));
            this.initialized = true;
        }
    }
}
