package ir.tapsell.plus;

/** Middle line of the Keltner channel: the exponential moving average of the price. */
public class KeltnerMiddleIndicator extends EmaIndicator {
    public KeltnerMiddleIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator, barCount);
    }
}
