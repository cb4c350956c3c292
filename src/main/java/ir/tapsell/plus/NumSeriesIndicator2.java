/*
 * Num indicator whose values come straight from a wrapped IndicatorSeries. The first two
 * constructors build an AverageIndicator over a BarValueIndicator with s and pass it to the third
 * constructor, which stores it.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class NumSeriesIndicator2 extends IndicatorBase<Num> {
    public final IndicatorSeries<Num> series;

    public NumSeriesIndicator2(BarSeriesContract series, int start, int end, int s){
        this(new AverageIndicator(new BarValueIndicator(series, start, end),s));
    }

    @Override
    public final Num createValue(int index) {
        return series.getValue(index);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + " " + series;
    }

    public NumSeriesIndicator2(BarValueIndicator source, int s) {
        this(new AverageIndicator(source, s));
    }

    public NumSeriesIndicator2(IndicatorSeries<Num> series) {
        super(series);
        this.series = series;
    }
}
