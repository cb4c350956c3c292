/*
 * Hands a request's item list to a callback once; after a dispatch that returns, later calls do
 * nothing.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ListFlusher {
    public final List<?> items;
    public final ClockHandle callback;
    public boolean dispatched = false;

    public ListFlusher(RequestConfig items, ClockHandle callback) {
        this.items = items.items;
        this.callback = callback;
    }

    public final void dispatchOnce() {
        if (!dispatched) {
            // The flag is set only after dispatch returns, so if dispatch throws, the next call
            // tries again.
            callback.dispatch(items);
            dispatched = true;
        }
    }

}
