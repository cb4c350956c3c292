/*
 * List view of the values stored under one key of a MultimapImpl, backed by the collection that
 * the owner's map holds for that key. Each mutation changes the owner's totalSize by the size
 * difference. It removes the key from the map when the view becomes empty and puts the delegate
 * back when the view goes from empty to non-empty. Sublists are views whose ancestor is always the
 * root view. Most methods call refreshDelegate first, which lets an empty root pick up a list
 * stored under the key elsewhere and makes a sublist throw once the root's delegate has been
 * replaced.
 */
package ir.tapsell.plus;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedCollection extends AbstractCollection implements List {
    public final Object key;
    /**
     * Root view for a sublist, or null for the root itself. subList always passes the root, so
     * chains are at most one level deep.
     */
    public final WrappedCollection ancestor;
    /**
     * The root's delegate at the moment this sublist was made; refreshDelegate compares against it
     * to detect that the root has switched to another list.
     */
    public final Collection ancestorDelegate;
    public final MultimapImpl owner;
    /**
     * Not final, because the root replaces it in refreshDelegate when it is empty and the map
     * holds another collection for the key.
     */
    public Collection delegate;
    public final MultimapImpl multimap;

    public WrappedCollection(MultimapImpl multimap, Object key, List delegate, WrappedCollection ancestor) {
        Collection collection = null;
        this.multimap = multimap;
        this.owner = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        if (ancestor != null) {
            collection = ancestor.delegate;
        }
        this.ancestorDelegate = collection;
    }

    /**
     * Only the root writes to the map, storing its own delegate under the key. A sublist forwards
     * the call so that the full list, not the slice, is stored.
     */
    public final void addToMap() {
        if (this.ancestor != null) {
            this.ancestor.addToMap();
        } else {
            this.owner.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final void add(int index, Object value) {
        refreshDelegate();
        // Emptiness is read before inserting so the key is re-added only on the first element.
        // List.add(index, value) either inserts or throws, so the count is raised unconditionally.
        boolean wasEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, value);
        this.multimap.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate. Adding 3 elements to an empty view raises totalSize
        // by 3 and puts the key back into the map.
        int oldSize = size();
        boolean changed = ((List) this.delegate).addAll(index, c);
        if (!changed) {
            return changed;
        }
        int newSize = this.delegate.size();
        this.multimap.totalSize += newSize - oldSize;
        if (oldSize != 0) {
            return changed;
        }
        addToMap();
        return changed;
    }

    /**
     * Only the root is checked, since an empty slice says nothing about the whole list under the
     * key.
     */
    public final void removeIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.owner.map.remove(this.key);
        }
    }

    @Override
    public final void clear() {
        int oldSize = size();
        // Clearing an empty view does nothing. Otherwise the whole old size is subtracted before
        // the now-empty key is dropped.
        if (oldSize != 0) {
            this.delegate.clear();
            MultimapImpl owner = this.owner;
            owner.totalSize -= oldSize;
            removeIfEmpty();
        }
    }

    @Override
    public final boolean contains(Object o) {
        refreshDelegate();
        return this.delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection c) {
        refreshDelegate();
        return this.delegate.containsAll(c);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(object);
    }

    @Override
    public final Object get(int index) {
        refreshDelegate();
        return ((List) this.delegate).get(index);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final int indexOf(Object o) {
        refreshDelegate();
        return ((List) this.delegate).indexOf(o);
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshDelegate();
        return ((List) this.delegate).lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    @Override
    public final Object remove(int index) {
        refreshDelegate();
        // List.remove(index) returns the element or throws, so the decrement is correct whenever
        // it returns.
        Object value = ((List) this.delegate).remove(index);
        MultimapImpl multimap = this.multimap;
        multimap.totalSize--;
        removeIfEmpty();
        return value;
    }

    @Override
    public final boolean remove(Object o) {
        refreshDelegate();
        boolean changed = this.delegate.remove(o);
        if (changed) {
            MultimapImpl abstractMapBasedMultimap = this.owner;
            abstractMapBasedMultimap.totalSize--;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean add(Object value) {
        refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        boolean changed = this.delegate.add(value);
        // The count and the map change only when the delegate reports that it accepted the
        // element.
        if (changed) {
            this.owner.totalSize++;
            if (wasEmpty) {
                addToMap();
                return true;
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = this.delegate.addAll(c);
        if (!changed) {
            return changed;
        }
        int newSize = this.delegate.size();
        this.owner.totalSize += newSize - oldSize;
        if (oldSize != 0) {
            return changed;
        }
        addToMap();
        return changed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = this.delegate.removeAll(c);
        if (!changed) {
            return changed;
        }
        // For [a, b, a] with removeAll([a]), the size drops from 3 to 1 and totalSize falls by 2.
        // The key stays because the list is not empty.
        int newSize = this.delegate.size();
        this.owner.totalSize += newSize - oldSize;
        removeIfEmpty();
        return changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        // A null argument throws NullPointerException here before anything changes. An empty
        // argument clears the view; for example, [x, y] lowers totalSize by 2 and removes the key.
        c.getClass();
        int oldSize = size();
        boolean changed = this.delegate.retainAll(c);
        if (!changed) {
            return changed;
        }
        int newSize = this.delegate.size();
        this.owner.totalSize += newSize - oldSize;
        removeIfEmpty();
        return changed;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshDelegate();
        return ((List) this.delegate).set(index, element);
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List subDelegate = ((List) this.delegate).subList(fromIndex, toIndex);
        WrappedCollection ancestor = this.ancestor;
        if (ancestor == null) {
            ancestor = this;
        }
        MultimapImpl multimap = this.multimap;
        if (subDelegate instanceof RandomAccess) {
            return new RandomAccessWrappedList(multimap, this.key, subDelegate, ancestor);
        }
        return new WrappedCollection(multimap, this.key, subDelegate, ancestor);
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    public final void refreshDelegate() {
        if (this.ancestor != null) {
            this.ancestor.refreshDelegate();
            // The root may have picked up a new list from the map after being emptied, while this
            // slice still points into the old one, so it throws ConcurrentModificationException.
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
            return;
        }
        // A non-empty root delegate is taken as current. Only an empty one is swapped for the
        // collection the map holds under the key, and it is kept if the map has no entry.
        if (this.delegate.isEmpty()) {
            Collection newDelegate = (Collection) this.owner.map.get(this.key);
            if (newDelegate != null) {
                this.delegate = newDelegate;
            }
        }
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }
}
