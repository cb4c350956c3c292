package ir.tapsell.plus;

public class SumOfProductsIndicator extends SlidingWindowCache<Num> {
    public final EmaIndicator firstIndicator;
    public final EmaIndicator secondIndicator;
    public final int barCount;

    public SumOfProductsIndicator(BarSeries series, int barCount, int sma) {
        super(series);
        DifferenceIndicator product = new DifferenceIndicator(new HighPriceIndicator(series), new BarLowPriceIndicator(series));
        this.firstIndicator = new EmaIndicator(product, barCount);
        this.secondIndicator = new EmaIndicator(this.firstIndicator, barCount);
        // The window length comes from the sma argument, while the constructor's barCount sets
        // both EMA periods.
        this.barCount = sma;
    }

    @Override
    public final Num createValue(int index) {
        // The start comes from clampedOffset, and the loop covers start through index inclusive,
        // adding each term with h1 from a zero sum.
        int startIndex = UiHelpers.clampedOffset(index, this.barCount, 1, 0);
        Num sum = series.numOf(Integer.valueOf(0));
        for (int i = startIndex; i <= index; i++) {
            sum = sum.h1(this.firstIndicator.getValue(i).g3(this.secondIndicator.getValue(i)));
        }
        return sum;
    }
}
