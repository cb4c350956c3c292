package ir.tapsell.plus;


public class MidpointIndicator extends SlidingWindowCache<Num> {

    public MidpointIndicator(BarSeries series) {
        super(series);
    }

    /**
     * Average of the bar's high and low prices at the given index.
     */
    @Override
    public final Num createValue(int index) {
        BarSeries series = this.series;
        Bar bar = series.getBar(index);
        return bar.getHighPrice().plus(bar.getLowPrice()).dividedBy(series.numOf(2));
    }

    public MidpointIndicator(BarSeries series, int ignored) {
        super(series);
    }

}
