/*
 * List-backed wrapped multimap collection that adds the RandomAccess marker. It passes the
 * multimap, the object, the list and the enclosing wrapper to WrappedCollection unchanged.
 */
package ir.tapsell.plus;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessCollection extends WrappedCollection implements RandomAccess {
    public WrappedRandomAccessCollection(MultimapImpl multimapImpl, Object obj,
                                         List list, WrappedCollection wrappedCollection) {
        super(multimapImpl, obj, list, wrappedCollection);
    }
}
