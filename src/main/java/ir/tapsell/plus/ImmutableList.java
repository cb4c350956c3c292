/*
 * Gives an abstract random-access immutable list its read operations in terms of size() and
 * get(i), which subclasses supply. Searching, equality, hashing and copying all walk indices
 * through get. Iterators come from listIterator(index), which returns one shared empty iterator
 * for an empty list and otherwise an IndexedListIterator over this list. The four index-taking
 * mutators throw UnsupportedOperationException, while replaceAll and sort call the List$_CC
 * default helpers.
 */
package ir.tapsell.plus;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess, j$.util.List {
    public static final int START_INDEX = 0;
    /**
     * A single instance handed out by listIterator for every empty list, so empty lists allocate
     * no iterator.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public void copyInto(Object[] array) {
        int size = this.size();
        for (int i = 0; i < size; ++i) {
            array[i] = this.get(i);
        }

    }

    public final boolean contains(@NullableDecl Object object) {
        return this.indexOf(object) >= 0;
    }

    public final boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof List)) {
            return false;
        } else {
            List other = (List) object;
            int size = this.size();
            if (size != other.size()) {
                return false;
            } else if (other instanceof RandomAccess) {
                for (int i = 0; i < size; ++i) {
                    if (!EqualsUtils.equal(this.get(i), other.get(i))) {
                        return false;
                    }
                }

                return true;
            } else {
                Iterator iterator = this.iterator();
                Iterator otherIterator = other.iterator();

                while (iterator.hasNext()) {
                    if (!otherIterator.hasNext() ||
                            !EqualsUtils.equal(iterator.next(), otherIterator.next())) {
                        return false;
                    }
                }

                // Sizes already matched, so this last check only matters if the other iterator
                // yields more elements than its size reported.
                return !otherIterator.hasNext();
            }
        }
    }

    public final int hashCode() {
        int size = this.size();
        int hash = 1;

        for (int i = 0; i < size; ++i) {
            // Uses the List.hashCode formula. For example, for elements with hashes a and b the
            // result is (31 + a) * 31 + b, and an empty list gives 1.
            hash = hash * 31 + this.get(i).hashCode();
        }

        return hash;
    }

    public final int indexOf(@NullableDecl Object object) {
        // Null is never found, so contains(null) is false. Otherwise object.equals is called on
        // each element from index 0 up, and the first match wins.
        if (object == null) {
            return -1;
        } else {
            int size = this.size();

            for (int i = 0; i < size; ++i) {
                if (object.equals(this.get(i))) {
                    return i;
                }
            }

            return -1;
        }
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return this.listIterator(0);
    }

    public final int lastIndexOf(@NullableDecl Object object) {
        if (object == null) {
            return -1;
        } else {
            // Scans from the end, so the highest matching index is returned.
            for (int i = this.size() - 1; i >= 0; --i) {
                if (object.equals(this.get(i))) {
                    return i;
                }
            }

            return -1;
        }
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public ImmutableList subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size(). A full range returns this list itself and
        // an empty range returns the shared empty list. For example, subList(2, 5) on a list of 8
        // gives a SubList starting at 2 with length 3.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        if (length == this.size()) {
            return this;
        } else if (length == 0) {
            return RegularImmutableList.EMPTY;
        } else {
            return new SubList(this, fromIndex, length);
        }
    }

    @Override
    public final UnmodifiableListIterator listIterator(int index) {
        // The index may equal size(), which places the cursor after the last element; for an empty
        // list only 0 passes.
        IndexChecks.checkPositionIndex(index, this.size(), "index");
        if (this.isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new IndexedListIterator(this, index);
        }
    }

    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        List$_CC.$default$replaceAll(this, operator);
    }

    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }
}
