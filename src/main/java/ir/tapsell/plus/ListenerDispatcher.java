/*
 * Runnable that hands the first pending key of its owner and the first entry of a captured results
 * list to the owner's callback.
 */
package ir.tapsell.plus;

import java.util.ArrayList;

public final class ListenerDispatcher implements Runnable {
    public final DispatchSource this$0;
    public final ArrayList results;

    public ListenerDispatcher(DispatchSource owner, ArrayList results) {
        this.this$0 = owner;
        this.results = results;
    }

    @Override
    public final void run() {
        DispatchSource owner = this.this$0;
        // Both lists must be non-empty when this runs, because get(0) throws on an empty list.
        DispatchKey key = (DispatchKey) owner.pending.get(0);
        DispatchValue value = (DispatchValue) results.get(0);
        owner.callback.onResult(key, value);
    }
}
