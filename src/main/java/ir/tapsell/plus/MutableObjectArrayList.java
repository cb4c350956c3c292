/*
 * Array-backed list of objects that grows on demand and supports append, insert, get, set and
 * remove by index. Only the first size slots of elements are live. Each mutating call first checks
 * mutability through the base class and then bumps modCount, so iterators from AbstractList can
 * detect concurrent changes. EMPTY is a shared instance with no storage, built with the mutability
 * flag false, and copyWithCapacity yields a mutable copy with a larger backing array.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectArrayList extends AbstractProtoList implements RandomAccess {
    public static final MutableObjectArrayList EMPTY = new MutableObjectArrayList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    public MutableObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object e) {
        ensureIsMutable();
        int i2 = this.size;
        // An index equal to size appends; anything outside 0..size throws with both the index and
        // the size in the message.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(io.netty.util.internal.SharedHelpers.prefixedIntPair(i, this.size, "Index:", ", Size:"));
        }
        Object[] objArr = this.elements;
        // With spare capacity, the tail is shifted one slot right in place; otherwise a larger
        // array is allocated and the head and tail are copied around the gap left at index i.
        if (i2 < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
        } else {
            Object[] objArr2 = new Object[io.netty.util.internal.SharedHelpers.mulDivAdd(i2, 3, 2, 1)];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = e;
        this.size++;
        modCount++;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(io.netty.util.internal.SharedHelpers.prefixedIntPair(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object e = objArr[i];
        int i2 = this.size;
        // The tail shifts left only when the removed element is not the last one; in either case,
        // reducing size drops the final slot from view.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return e;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object e) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        objArr[i] = e;
        modCount++;
        return obj;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override // ir.tapsell.plus.ProtoList
    public final ProtoList copyWithCapacity(int i) {
        // The new capacity must hold every current element; Arrays.copyOf pads with nulls, so size
        // 3 copied to capacity 10 keeps 3 elements and 7 empty slots.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new MutableObjectArrayList(Arrays.copyOf(this.elements, i), this.size, true);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(Object e) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // When full, capacity grows to size*3/2+1, for example 4 to 7, and 0 to 1, so a
        // zero-length array can still grow.
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = e;
        modCount++;
        return true;
    }
}
