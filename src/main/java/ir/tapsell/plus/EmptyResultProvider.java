/*
 * Base item source that returns an immutable empty collection for every query. Subclasses override
 * findItems to return real items.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Collections;

public abstract class EmptyResultProvider implements ItemSource {
    public EmptyResultProvider() {
    }

    @Override
    public Collection<SourceItem> findItems(ItemQuery query) {
        return Collections.emptyList();
    }

    public EmptyResultProvider(int unused) {
    }
}
