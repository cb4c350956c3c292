/*
 * Recursive, cached indicator that turns a smoothed oscillator value into a logarithmic term and
 * combines it with its own previous value. Every constructor feeds the eight-argument one. That
 * constructor builds an OscillatorIndicator from the input series, a HighestIndicator and a
 * BarCountIndicator over the chosen window. createValue reads that smoother, clamps it and
 * combines it with getValue(i - 1), so each value depends on every earlier index.
 */
package ir.tapsell.plus;

public class FisherTransformIndicator extends RecursiveCachedIndicator<Num> {
    public final Num alpha;
    public final Num beta;
    public final IndicatorSeries series;
    public final Num scale;
    public final OscillatorIndicator smoother;

    public FisherTransformIndicator(BarSeries barSeriesContract) {
        // Defaults: midpoint series, window 10, oscillator factors 0.33 and 0.67, alpha and beta
        // 0.5, scale 1.0, and price-based window bounds.
        this(new MidpointIndicator(barSeriesContract, 0), 10);
    }

    @Override // ir.tapsell.plus.RecursiveCachedIndicator
    public final Num createValue(int i) {
        BarSeries barSeriesContract = getBarSeries();
        // Index 0 and below form the base case of the recursion and yield zero.
        if (i <= 0) {
            return barSeriesContract.numOf(0);
        }
        Num num = (Num) this.smoother.getValue(i);
        // Clamp the value so the logarithm stays finite.
        if (num.M2(barSeriesContract.numOf(0.999))) {
            num = barSeriesContract.numOf(0.999);
        } else if (num.m3(barSeriesContract.numOf(-0.999))) {
            num = barSeriesContract.numOf(-0.999);
        }
        // alpha is applied to the log term and beta to the value at the previous index; with the
        // defaults both are 0.5.
        return this.alpha.o2(barSeriesContract.numOf(Math.log(barSeriesContract.numOf(1).h1(num).g3(barSeriesContract.numOf(1).i1(num)).doubleValue()))).h1(this.beta.o2(getValue(i - 1)));
    }

    public FisherTransformIndicator(IndicatorSeries<Num> indicatorSeries, int i) {
        this(indicatorSeries, i, 0.33d, 0.67d, 0.5d, 0.5d, 1.0d, true);
    }

    public FisherTransformIndicator(IndicatorSeries<Num> indicatorSeries, int i, double d, double d2) {
        this(indicatorSeries, i, d, d2, 0.5d, 0.5d, 1.0d, true);
    }

    public FisherTransformIndicator(IndicatorSeries<Num> indicatorSeries, int i, double d, double d2, double d3, double d4) {
        this(indicatorSeries, i, d, d2, d3, d4, 1.0d, true);
    }

    public FisherTransformIndicator(IndicatorSeries<Num> indicatorSeries, int i, boolean z) {
        this(indicatorSeries, i, 0.33d, 0.67d, 0.5d, 0.5d, 1.0d, z);
    }

    public FisherTransformIndicator(IndicatorSeries<Num> indicatorSeries, int i, double d, boolean z) {
        this(indicatorSeries, i, 0.33d, 0.67d, 0.5d, 0.5d, d, z);
    }

    public FisherTransformIndicator(IndicatorSeries<Num> indicatorSeries, int i, double d, double d2, double d3, double d4, double d5, boolean z) {
        super(indicatorSeries);
        this.series = indicatorSeries;
        this.alpha = getBarSeries().numOf(Double.valueOf(d3));
        this.beta = getBarSeries().numOf(Double.valueOf(d4));
        this.scale = getBarSeries().numOf(Double.valueOf(d5));
        Num numA = getBarSeries().numOf(Double.valueOf(d));
        Num numA2 = getBarSeries().numOf(Double.valueOf(d2));
        // When z is true, the window input comes from the bar series' low prices rather than from
        // the input series itself.
        IndicatorSeries indicatorSeriesB = z ? new BarLowPriceIndicator(this.series.getBarSeries()) : indicatorSeries;
        BarCountIndicator barCountIndicator = new BarCountIndicator(indicatorSeriesB, i);
        // The variable is reused here to choose the HighestIndicator input, which is the high
        // price when z is true.
        indicatorSeriesB = z ? new HighPriceIndicator(indicatorSeries.getBarSeries()) : indicatorSeries;
        this.smoother = new OscillatorIndicator(this, indicatorSeries, new HighestIndicator(indicatorSeriesB, i), barCountIndicator, numA, numA2);
    }
}
