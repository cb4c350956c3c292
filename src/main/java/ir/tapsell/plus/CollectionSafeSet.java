/*
 * A set whose removeAll goes to SetOperations.removeAllImpl and whose retainAll rejects a null
 * argument.
 */
package ir.tapsell.plus;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class CollectionSafeSet extends AbstractSet
{
    @Override
    public boolean removeAll(Collection collection)
    {
        return SetOperations.removeAllImpl(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection)
    {
        // Calling getClass on a null collection throws NullPointerException before super.retainAll
        // runs.
        collection.getClass();
        return super.retainAll(collection);
    }
}
