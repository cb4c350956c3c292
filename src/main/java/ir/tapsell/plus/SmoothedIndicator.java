/*
 * Smoothing indicator over a series that passes a period and a factor to its base class.
 */
package ir.tapsell.plus;


public class SmoothedIndicator extends SmoothingIndicatorBase {
    public SmoothedIndicator(IndicatorSeries<Num> indicator, int i) {
        // The factor is 1 / i in double arithmetic; for example, i = 14 gives about 0.0714, and i
        // = 0 gives Infinity rather than an exception.
        super(indicator, i, 1.0d / i);
    }

    public SmoothedIndicator(IndicatorSeries indicator, int i, double d) {
        super(indicator, i, d);
    }
}
