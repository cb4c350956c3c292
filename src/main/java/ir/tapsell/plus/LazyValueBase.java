package ir.tapsell.plus;

/** An indicator over a bar series that computes each value when asked. */
public abstract class LazyValueBase<T> implements IndicatorSeries<T> {
    protected final BarSeries series;

    public LazyValueBase(BarSeries series) {
        this.series = series;
    }

    @Override
    public BarSeries getBarSeries() {
        return series;
    }

    @Override
    public Num numOf(Number number) {
        return series.numOf(number);
    }
}
