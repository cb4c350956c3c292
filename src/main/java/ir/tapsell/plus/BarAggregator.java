/*
 * Merges runs of consecutive bars into bars of a longer period. The step size comes from the first
 * bar's period. Each output bar takes its open from the first bar in the run, its high and low as
 * the extremes across the run, and its close from the last bar. Volume, amount and trades are
 * summed over the run. A final run that runs out of input is dropped or kept according to
 * skipIncomplete.
 */
package ir.tapsell.plus;

import j$.time.Duration;
import j$.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import org.ta4j.core.num.Num;

public class BarAggregator implements ItemTransformer {

    /**
     * Target length of each output bar; in seconds it must be a whole multiple of the first input
     * bar's period.
     */
    public final Duration timePeriod;

    public final boolean skipIncomplete;

    /**
     * Constructor.
     *
     * @param timePeriod the aggregation time period to be applied
     */
    public BarAggregator(Duration timePeriod) {
        // Defaults to dropping a trailing partial bar.
        this(timePeriod, true);
    }

    /**
     * Constructor.
     *
     * @param timePeriod the aggregation time period to be applied
     * @param skipIncomplete whether a trailing bar that does not fill the whole period is dropped
     */
    public BarAggregator(Duration timePeriod, boolean skipIncomplete) {
        this.timePeriod = timePeriod;
        this.skipIncomplete = skipIncomplete;
    }

    @Override
    public final List<Bar> transform(List<Bar> bars) {
        List<Bar> result = new ArrayList<>();

        if (!bars.isEmpty()) {
            Bar firstBar = bars.get(0);
            Duration firstTimePeriod = firstBar.getTimePeriod();

            // Example: a 15-minute target over 5-minute bars gives 900 % 300 = 0 and passes. A
            // 7-minute target gives 420 % 300 = 120 and throws.
            if (this.timePeriod.getSeconds() % firstTimePeriod.getSeconds() != 0) {
                throw new IllegalArgumentException("Cannot aggregate bars: the new timePeriod must be a multiplication of the actual timePeriod.");
            }

            // Zero is built from the first open price so that the sums use the same Num kind as
            // the input.
            Num zero = firstBar.getOpenPrice().numOf(0);

            int index = 0;
            while (index < bars.size()) {
                Bar firstBarInPeriod = bars.get(index);
                ZonedDateTime beginTime = firstBarInPeriod.getEndTime().minus(firstBarInPeriod.getTimePeriod()); //not related to amount of bars included into new one
                Num open = firstBarInPeriod.getOpenPrice();
                Num high = firstBarInPeriod.getHighPrice();
                Num low = firstBarInPeriod.getLowPrice();
                Num close = null;
                Num volume = zero;
                Num amount = zero;
                long trades = 0L;

                // index keeps advancing past the end so that an incomplete last period can be detected
                for (Duration timePeriodCounter = Duration.ZERO; timePeriodCounter.compareTo(timePeriod) < 0; timePeriodCounter = timePeriodCounter.plus(firstTimePeriod)) {
                    if (index < bars.size()) {
                        Bar bar = bars.get(index);
                        if (high == null || bar.getHighPrice().isGreaterThan(high)) {
                            high = bar.getHighPrice();
                        }
                        if (low == null || bar.getLowPrice().isLessThan(low)) {
                            low = bar.getLowPrice();
                        }
                        close = bar.getClosePrice();
                        if (bar.getVolume() != null) {
                            volume = volume.plus(bar.getVolume());
                        }
                        if (bar.getAmount() != null) {
                            amount = amount.plus(bar.getAmount());
                        }
                        if (bar.getTrades() != 0L) {
                            trades = trades + bar.getTrades();
                        }
                    }
                    index++;
                }
                // index ends beyond the size only when the run ran out of bars. Example: seven
                // 5-minute bars aggregated to 15 minutes. The third run starts at 6 and ends at 9,
                // which is more than 7, so it is dropped unless skipIncomplete is false.
                if (!skipIncomplete || index <= bars.size()) {
                    result.add(new BarRecord(timePeriod, beginTime.plus(timePeriod), open, high, low, close, volume, amount, trades));
                }
            }
        }
        return result;
    }
}
