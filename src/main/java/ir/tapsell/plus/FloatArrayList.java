/*
 * Growable list of primitive floats backed by an array plus a logical size. Every mutator calls
 * ensureIsMutable first. Boxed Float values pass through the List methods, while addFloat takes a
 * primitive. EMPTY is a shared zero-length instance built with the flag false. copyWithIndex makes
 * copies with a chosen capacity and the flag true. The array grows through SharedHelpers.mulDivAdd
 * when it is full, so its length can exceed size.
 */
package ir.tapsell.plus;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtoList implements RandomAccess, IndexedView, NonBoxingCollection {
    public static final FloatArrayList EMPTY;
    /**
     * Only indexes below size hold elements; later slots are spare capacity.
     */
    public float[] data;
    public int size;

    static {
        // Zero capacity and zero size; the false flag is what ensureIsMutable checks against.
        FloatArrayList floatArrayList = new FloatArrayList(new float[0], 0, false);
        EMPTY = floatArrayList;
    }

    public FloatArrayList(float[] fArr, int i, boolean z) {
        super(z);
        this.data = fArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        // A null argument throws NullPointerException on unboxing, before the mutability check.
        float f = (Float) obj;
        int currentSize;
        ensureIsMutable();
        // The index may equal size, which appends; for example, size 3 accepts 0 to 3.
        if (i < 0 || i > (currentSize = this.size)) {
            throw new IndexOutOfBoundsException(io.netty.util.internal.SharedHelpers.prefixedIntPair(i, this.size, "Index:", ", Size:"));
        }
        float[] fArr = this.data;
        // With spare room, the tail shifts right by one in place. When the array is full, a larger
        // array is allocated and the head and tail are copied around the gap at i.
        if (currentSize < fArr.length) {
            System.arraycopy(fArr, i, fArr, i + 1, currentSize - i);
        } else {
            float[] fArr2 = new float[io.netty.util.internal.SharedHelpers.mulDivAdd(currentSize, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(this.data, i, fArr2, i + 1, this.size - i);
            this.data = fArr2;
        }
        this.data[i] = f;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = InternalUtil.UTF_8;
        // Forces a NullPointerException for a null collection before anything else runs.
        collection.getClass();
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        // Fast path for another FloatArrayList: an empty source returns false and leaves modCount
        // unchanged.
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow of the combined size; for example, size Integer.MAX_VALUE -
        // 1 plus 2 elements throws OutOfMemoryError.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] fArr = this.data;
        if (i3 > fArr.length) {
            // Grows to exactly the needed length, with no extra slack.
            this.data = Arrays.copyOf(fArr, i3);
        }
        // A list added to itself copies its original elements once, because size changes only
        // after the copy.
        System.arraycopy(floatArrayList.data, 0, this.data, this.size, floatArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void addFloat(float f) {
        ensureIsMutable();
        int i = this.size;
        float[] fArr = this.data;
        // Grows only when every slot is in use.
        if (i == fArr.length) {
            float[] fArr2 = new float[io.netty.util.internal.SharedHelpers.mulDivAdd(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.data = fArr2;
        }
        this.data[this.size++] = f;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final IndexedView copyWithIndex(int i) {
        // The requested capacity must be at least the current size, or IllegalArgumentException is
        // thrown. The copy keeps the same size and is built with the flag true.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.data, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types fall back to the superclass comparison.
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.data;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, which keeps
            // this consistent with hashCode.
            if (Float.floatToIntBits(this.data[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(io.netty.util.internal.SharedHelpers.prefixedIntPair(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.data[i]);
    }

    @Override
    public final int hashCode() {
        // For example, the list [1.0f] hashes to 31 * 1 + Float.floatToIntBits(1.0f).
        int iFloatToIntBits = 1;
        for (int i = 0; i < this.size; i++) {
            iFloatToIntBits = (iFloatToIntBits * 31) + Float.floatToIntBits(this.data[i]);
        }
        return iFloatToIntBits;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null and non-Float arguments give -1.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float fFloatValue = ((Float) obj).floatValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses ==, so a NaN is never found and 0.0f matches -0.0f here, unlike in equals.
            if (this.data[i] == fFloatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        float[] fArr = this.data;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; the freed slot lies beyond size.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        // Only the order of the bounds is checked. For example, removeRange(1, 3) on [a,b,c,d,e]
        // copies d and e to indexes 1 and 2, and size drops from 5 to 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.data;
        System.arraycopy(fArr, i2, fArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // A null value throws NullPointerException on unboxing, before the mutability and index
        // checks.
        float fFloatValue = (Float) obj;
        ensureIsMutable();
        checkIndex(i);
        float[] fArr = this.data;
        float f2 = fArr[i];
        fArr[i] = fFloatValue;
        return Float.valueOf(f2);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        // Always returns true, as the List contract requires for a list that accepted the element.
        addFloat((Float) obj);
        return true;
    }
}
