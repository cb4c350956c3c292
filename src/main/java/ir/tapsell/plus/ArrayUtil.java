/*
 * Computes how large a growable array's backing store should be, and declares the add operation
 * that subclasses implement. Capacity grows by about one and a half times, with a jump to a power
 * of two when that is not enough, and it is capped at Integer.MAX_VALUE.
 */
package ir.tapsell.plus;

public abstract class ArrayUtil {
    /**
     * A negative newElements means the requested count already overflowed int, so it is rejected.
     * If the current size suffices it is returned unchanged. Example: elements 10, newElements 20
     * gives 10+5+1=16, which is below 20, so highestOneBit(19)*2 = 32. When the sum wraps
     * negative, Integer.MAX_VALUE is returned instead.
     */
    public static int newCapacity(int elements, int newElements) {
        if (newElements < 0) {
            throw new IllegalArgumentException(
                    "cannot store more than MAX_VALUE elements");
        } else if (newElements <= elements) {
            return elements;
        } else {
            int newCap = elements + (elements >> 1) + 1;
            if (newCap < newElements) {
                newCap = Integer.highestOneBit(newElements - 1) * 2;
            }
            if (newCap < 0) {
                return Integer.MAX_VALUE;
            }
            return newCap;
        }
    }

    public abstract ArrayUtil add(Object element);
}
