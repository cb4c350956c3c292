/*
 * Presents a held List through the c2 base. b reports the list's size. add, f, set and get forward
 * to the list after passing the index, together with this wrapper, through p60.l0 for inserts or
 * p60.j0 otherwise. Changes write through to the list object given to the constructor, and every
 * iterator is an fv3 over this wrapper.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListWrapper extends c2 {
    public final List list;

    public ListWrapper(List listParam) {
        super(0);
        list = listParam;
    }

    @Override
    public final int b() {
        return list.size();
    }

    @Override
    public final void add(int index, Object value) {
        list.add(p60.l0(this, index), value);
    }

    @Override
    public final Object f(int index) {
        return list.remove(p60.j0(this, index));
    }

    @Override
    public final Object set(int index, Object value) {
        return list.set(p60.j0(this, index), value);
    }

    @Override
    public final Object get(int index) {
        return list.get(p60.j0(this, index));
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final ListIterator listIterator() {
        return new fv3(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new fv3(this, index);
    }

    @Override
    public final Iterator iterator() {
        return new fv3(this, 0);
    }
}
