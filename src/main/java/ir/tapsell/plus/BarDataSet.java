/*
 * Declares the operations of a serializable, indexed series of LedgerEntry items. There are
 * methods to add entries of several arities, made of numbers, Numeric values, string labels or a
 * Duration with a long. Other methods read entries by position, by first or last, or as a whole
 * list, and take a subset between two ints. Further methods cover naming, labels, range, scale,
 * visibility and index bookkeeping.
 */
package ir.tapsell.plus;

import java.time.Duration;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

/**
 * Because the type extends Serializable, implementations must keep their fields serializable or
 * transient so that instances can be serialized.
 */
public interface BarDataSet
        extends Serializable {
    void addFiveValueEntry(final long p0, final Number p1, final Number p2, final Number p3, final Number p4);

    void addFiveValueEntryLong(final long p0, final Numeric p1, final Numeric p2, final Numeric p3, final Numeric p4, final Numeric p5);

    void addFiveValueEntryTimed(final long p0, final Number p1, final Number p2, final Number p3, final Number p4, final Number p5);

    void addFourLabelEntry(final long p0, final String p1, final String p2, final String p3, final String p4);

    void addLabeledEntry(final long p0, final String p1, final String p2, final String p3, final String p4, final String p5);

    void addPairEntry(final Number p0, final Number p1);

    void addSevenLabelEntry(final long p0, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6);

    void addSevenValueEntry(final long p0, final Numeric p1, final Numeric p2, final Numeric p3, final Numeric p4, final Numeric p5, final Numeric p6);

    void addSixValueEntry(final long p0, final Number p1, final Number p2, final Number p3, final Number p4, final Number p5, final Number p6);

    void addTimedEntry(final Duration p0, final long p1, final Numeric p2, final Numeric p3, final Numeric p4, final Numeric p5, final Numeric p6, final Numeric p7);

    void addTimedEntryWithSpan(final Duration p0, final long p1, final Numeric p2, final Numeric p3, final Numeric p4, final Numeric p5, final Numeric p6);

    void addTimedMarker(final Duration p0, final long p1);

    /**
     * Returns the entries as a List<LedgerEntry>, the same element type that the single-entry
     * getters return.
     */
    List<LedgerEntry> getBarData();

    String getDescription();

    LedgerEntry getEntryAt(final int p0);

    LedgerEntry getFirstEntry();

    int getIndex();

    LedgerEntry getLastEntry();

    int getMaxIndex();

    int getMinIndex();

    String getName();

    /**
     * Returns another BarDataSet, so callers can use the result through this same interface.
     */
    BarDataSet getSubSet(final int p0, final int p1);

    /**
     * Exposes a mapping from Number to Numeric, the same input and output types that getValueFor
     * uses.
     */
    Function<Number, Numeric> getValueFunction();

    Numeric getValueFor(final Number p0);

    int getOffset();

    boolean isEmpty();

    void removeEntry(final LedgerEntry p0);

    void setEntryVisible(final LedgerEntry p0, final boolean p1);

    void setIndex(final int p0);

    void setLabels(final String p0, final String p1);

    void setName(final String p0);

    void setRange(final Numeric p0, final Numeric p1);

    void setScale(final Number p0);

    void setValue(final Numeric p0);

    int getCount();
}
