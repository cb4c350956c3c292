/*
 * Supplies a ZonedDateTime for each bar of a series through SlidingWindowCache. createValue looks
 * up the bar at the index and converts it with the stored function.
 */
package ir.tapsell.plus;

import java.time.ZonedDateTime;
import java.util.function.Function;

public class ZonedDateTimeReader extends SlidingWindowCache<ZonedDateTime> {
    public final Function converter;

    public ZonedDateTimeReader(BarSeries barSeries) {
        // The default converter takes each bar's end time.
        this(barSeries, Bar::getEndTime);
    }

    @Override
    public final ZonedDateTime createValue(int i) {
        Bar bar = this.series.getBar(i);
        // A converter that returns a different type would cause ClassCastException at this cast.
        return (ZonedDateTime) this.converter.apply(bar);
    }

    public ZonedDateTimeReader(BarSeries barSeries, Function<Bar, ZonedDateTime> function) {
        super(barSeries);
        this.converter = function;
    }
}
