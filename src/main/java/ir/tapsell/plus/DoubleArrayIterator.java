package ir.tapsell.plus;

import java.util.NoSuchElementException;

/**
 * An iterator over an array of primitive `double` values.
 */
public final class DoubleArrayIterator extends DoubleIteratorBase {
    /**
     * Creates an iterator over the given array.
     */
    public DoubleArrayIterator(double[] array) {
        // The base class is given 0.
        super(0);
        this.array = array;
    }

    /**
     * The array backing this iterator.
     */
    public final double[] array;

    /**
     * The index of the next element to return, or array.length if no such element exists.
     */
    public int index;

    @Override
    public final boolean hasNext() {
        // A null array throws NullPointerException here.
        return index < array.length;
    }

    @Override
    public final double nextDouble() {
        try {
            // index++ is evaluated before the array access, so index already exceeds the length
            // when the exception is thrown.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The decrement restores index to array.length, so hasNext stays false after a failed
            // call.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
