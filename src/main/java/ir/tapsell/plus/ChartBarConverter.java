package ir.tapsell.plus;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/** Turns a chart bar into a bar of the indicators' series. */
public final class ChartBarConverter {
    private ChartBarConverter() {
    }

    /** The bar ends minutes after its start time (seconds). */
    public static Bar toBar(ChartData.Candle bar, int minutes) {
        NumberToNumFunction num = new NumberToNumFunction(4);
        ZonedDateTime end = ZonedDateTime.ofInstant(Instant.ofEpochSecond(bar.time + minutes * 60L), ZoneOffset.UTC);
        return new Bar(end, num.apply(bar.open), num.apply(bar.high), num.apply(bar.low), num.apply(bar.close), num.apply(bar.volume), num.apply(0));
    }
}
