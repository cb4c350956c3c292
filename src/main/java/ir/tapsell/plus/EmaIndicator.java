package ir.tapsell.plus;

/** Exponential moving average: smoothing factor 2 / (barCount + 1). */
public class EmaIndicator extends SmoothingIndicatorBase {
    public EmaIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator, barCount, 2.0 / (barCount + 1));
    }
}
