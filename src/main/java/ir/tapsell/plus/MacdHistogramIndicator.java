package ir.tapsell.plus;

/** MACD histogram: the MACD line minus its signal line. */
public class MacdHistogramIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> macd;
    public final IndicatorSeries<Num> signal;

    public MacdHistogramIndicator(IndicatorSeries<Num> macd, IndicatorSeries<Num> signal) {
        super(macd);
        this.macd = macd;
        this.signal = signal;
    }

    @Override
    public Num createValue(int index) {
        return macd.getValue(index).minus(signal.getValue(index));
    }
}
