/*
 * Cursor over long values addressed by index, extending ProtoList with offset, adjust and limit
 * operations.
 */
package ir.tapsell.plus;

public interface TimeSeriesCursor extends ProtoList {

    TimeSeriesCursor withOffset(int delta);

    long adjustValue(int i, long delta);

    long valueAt(int i);

    void setLimit(long limit);

}
