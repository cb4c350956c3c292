package ir.tapsell.plus;

import java.util.function.Function;

/** Builds the bar series an XChartView computes its indicators on; c turns numbers into Nums. */
public final class BarSeriesBuilder {
    public Function<Number, Num> c = new NumberToNumFunction(4);
    public String name = "XChart";

    public BarSeries build() {
        return new BarSeries(name);
    }
}
