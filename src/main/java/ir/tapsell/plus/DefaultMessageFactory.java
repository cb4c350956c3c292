/*
 * Shared, stateless factory for BasicEntry objects. Single entries are created with constructor
 * argument 0, and lists are new ArrayLists presized to the requested capacity; a negative capacity
 * makes ArrayList throw IllegalArgumentException.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

public final class DefaultMessageFactory implements EntryFactory {
    public static final DefaultMessageFactory INSTANCE = new DefaultMessageFactory();

    public static DefaultMessageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Entry newEntry() {
        return new BasicEntry(0);
    }

    @Override
    public final List<BasicEntry> newList(int capacity) {
        return new ArrayList<>(capacity);
    }

    public final BasicEntry newBasicEntry() {
        return new BasicEntry(0);
    }
}
