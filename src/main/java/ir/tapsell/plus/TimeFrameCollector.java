/*
 * Stores each emitted value into the shared time frame, overwriting the previous one, and then
 * returns the unit value.
 */
package ir.tapsell.plus;

public final class TimeFrameCollector implements ValueCollector {
    public final ActivityListener.TimeFrame frame;

    public TimeFrameCollector(ActivityListener.TimeFrame frame) {
        this.frame = frame;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        this.frame.value = obj;
        return UnitValue.INSTANCE;
    }
}
