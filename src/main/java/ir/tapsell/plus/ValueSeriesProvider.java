/*
 * A series whose value at an index combines two span-length indicators built over column 0 of a
 * bar data set. Both indicators are read at the index moved back by offset, which is 26 unless a
 * value is given. Within the data range, it multiplies the fast value by the slow value and
 * subtracts the data set's value for 2; past the range it returns NumericConstants.EMPTY.
 */
package ir.tapsell.plus;

public class ValueSeriesProvider extends BaseSeries<Numeric> {
    public final HighestValueIndicator slowLine;
    public int offset;
    public final PeriodValueIndicator fastLine;

    public ValueSeriesProvider(BarDataSet barDataSet, int span) {
        super(barDataSet);
        this.offset = 26;
        this.fastLine = new PeriodValueIndicator(new ItemListAdapter(barDataSet, 0), span);
        this.slowLine = new HighestValueIndicator(new SeriesValueSource(barDataSet, 0), span);
    }

    @Override
    public final Numeric calculate(int index) {
        // For example, with offset 26, index 30 reads position 4 of both indicators.
        int relativeIndex = index - this.offset;
        BarDataSet series = this.series;
        // Only the upper bound is checked. For example, with 100 entries and offset 26, index 130
        // gives 104, which is past the end, so EMPTY is returned.
        if (relativeIndex < series.getCount()) {
            return this.fastLine.getValue(relativeIndex).multiply(this.slowLine.getValue(relativeIndex)).subtract(series.getValueFor(2));
        }
        return NumericConstants.EMPTY;
    }

    public ValueSeriesProvider(BarDataSet barDataSet, int span, int offset) {
        super(barDataSet);
        this.offset = 26;
        this.fastLine = new PeriodValueIndicator(new ItemListAdapter(barDataSet, 0), span);
        this.slowLine = new HighestValueIndicator(new SeriesValueSource(barDataSet, 0), span);
        // Offset is first set to the default 26 and then replaced by the caller's value.
        this.offset = offset;
    }
}
