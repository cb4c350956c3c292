/*
 * Indicator over a bar series whose values are given directly, as doubles or as decimal strings,
 * each turned into a Num by the series' number factory and added in the order given.
 */
package ir.tapsell.plus;

import java.math.BigDecimal;

import org.ta4j.core.num.Num;

public class NumericSeries extends ValueListIndicator<Num> {

    public NumericSeries(BarSeriesContract barSeries, double... values) {
        super(barSeries, new Num[0]);
        for (Double value : values) {
            addValue(numFactory.numOf(value));
        }
    }

    public NumericSeries(BarSeriesContract barSeries, String... values) {
        super(barSeries, new Num[0]);
        for (String value : values) {
            // Parsing through BigDecimal keeps the exact decimal digits, and a malformed string
            // throws NumberFormatException.
            addValue(numFactory.numOf(new BigDecimal(value)));
        }
    }
}
