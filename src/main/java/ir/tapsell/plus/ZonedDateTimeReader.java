package ir.tapsell.plus;

import j$.time.ZonedDateTime;

import java.util.function.Function;

public class ZonedDateTimeReader extends SlidingWindowCache<ZonedDateTime> {
    public final Function converter;

    public ZonedDateTimeReader(BarSeriesContract barSeries) {
        this(barSeries, new BarFunctions(4));
    }

    @Override
    public final ZonedDateTime createValue(int i) {
        // Index i must be within the series; the converter must yield a ZonedDateTime or the cast
        // throws.
        PriceBar bar = this.series.getBar(i);
        return (ZonedDateTime) this.converter.apply(bar);
    }

    public ZonedDateTimeReader(BarSeriesContract barSeries, Function<PriceBar, ZonedDateTime> function) {
        super(barSeries);
        this.converter = function;
    }
}
