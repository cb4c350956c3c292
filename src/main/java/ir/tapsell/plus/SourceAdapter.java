package ir.tapsell.plus;

/**
 * Series whose items are read from a SeriesValues source, cast to Numeric. The convenience
 * constructors wrap an input series or indicator in a RollingSumSeries, passing 3 when no int is
 * given.
 */
public class SourceAdapter extends BaseSeries<Numeric> {
    public final SeriesValues<Numeric> source;

    public SourceAdapter(SeriesValues<Numeric> seriesValues) {
        super(seriesValues);
        this.source = seriesValues;
    }

    public SourceAdapter(InputSeries inputSeries) {
        this(new RollingSumSeries(inputSeries, 3));
    }

    public SourceAdapter(InputSeries inputSeries, int i) {
        this(new RollingSumSeries(inputSeries, i));
    }

    public SourceAdapter(InputIndicator inputIndicator, int i) {
        this(new RollingSumSeries(inputIndicator, i));
    }

    @Override // ir.tapsell.plus.BaseSeries
    public final Numeric getItem(int i) {
        // Each value at index i is cast to Numeric, so the source must hold Numeric values or this
        // throws ClassCastException.
        return (Numeric) this.source.getValue(i);
    }

    public final String toString() {
        // Gives the simple class name, a space, then the source's own toString.
        return getClass().getSimpleName() + " " + this.source;
    }
}
