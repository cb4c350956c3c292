package ir.tapsell.plus;

/** Volume of each bar summed over the last barCount bars (fewer at the start of the series). */
public class BarSeriesHolder extends SlidingWindowCache<Num> {
    public final int barCount;

    public BarSeriesHolder(BarSeries series, int barCount) {
        super(series);
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        Num sum = numOf(0);
        for (int i = Math.max(0, index - barCount + 1); i <= index; i++) {
            sum = sum.plus(series.getBar(i).getVolume());
        }
        return sum;
    }
}
