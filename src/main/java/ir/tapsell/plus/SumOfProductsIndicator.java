package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class SumOfProductsIndicator extends IndicatorBase<Num> {
    public final SmoothingIndicator firstIndicator;
    public final SmoothingIndicator secondIndicator;
    public final int barCount;

    public SumOfProductsIndicator(BarSeriesContract series, int barCount, int sma) {
        super(series);
        CombinedIndicator product = new CombinedIndicator(new PrimaryPriceIndicator(series), new SecondaryPriceIndicator(series));
        this.firstIndicator = new SmoothingIndicator(product, barCount);
        this.secondIndicator = new SmoothingIndicator(this.firstIndicator, barCount);
        this.barCount = sma;
    }

    @Override
    public final Num createValue(int index) {
        int startIndex = UiHelpers.clampedOffset(index, this.barCount, 1, 0);
        Num sum = series.numOf(Integer.valueOf(0));
        for (int i = startIndex; i <= index; i++) {
            sum = sum.h1(this.firstIndicator.getValue(i).g3(this.secondIndicator.getValue(i)));
        }
        return sum;
    }
}
