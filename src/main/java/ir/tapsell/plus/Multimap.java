/*
 * Minimal multimap contract: entry lookup, a values view, a map view, size and clear.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Map;

public interface Multimap {
    //region ABSTRACT METHODS
    boolean containsEntry(Object key, Object value);
    Collection values();
    Map asMap();
    int size();
    void clear();
    //endregion
}
