/*
 * A value node that returns the same stored object for every index. The series is passed only to
 * the base class.
 */
package ir.tapsell.plus;

public class ConstantValueNode<T> extends LazyValueBase<T> {

    public final Object value;

    public ConstantValueNode(BarSeries ohlcSeries, T value) {
        super(ohlcSeries);
        this.value = value;
    }

    @Override
    public final T getValue(int index) {
        // The index is ignored; the stored object is cast to T without a check.
        return (T) value;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + " Value: " + value;
    }
}
