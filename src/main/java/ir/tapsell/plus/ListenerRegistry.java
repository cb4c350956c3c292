/*
 * Keeps listener entries in insertion order and runs the handler of every entry whose source is a
 * given object. add allows duplicates, and each duplicate fires separately.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRegistry implements Iterable {
    public final ArrayList entries = new ArrayList();

    public ListenerRegistry() {
    }

    public final void add(ListenerEntry entry) {
        this.entries.add(entry);
    }

    public final void remove(ListenerEntry entry) {
        this.entries.remove(entry);
    }

    public final boolean notifyMatching(EventSource source) {
        // Matches are gathered first, so a handler can add or remove entries without disturbing
        // the loop over entries.
        ArrayList matching = new ArrayList();
        for(Object item: this.entries) {
            ListenerEntry entry = (ListenerEntry)item;
            // Compares by reference, not equals.
            if(entry.source == source) {
                matching.add(entry);
            }
        }

        if(matching.isEmpty()) {
            return false;
        }
        for(Object item: matching) {
            ListenerEntry entry = (ListenerEntry)item;
            entry.handler.handle();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.iterator();
    }
}
