/*
 * Shifts a boolean indicator back by a fixed number of bars: the value at index i is the input's
 * value at i minus lag, and indices earlier than lag reuse the input's first value.
 */
package ir.tapsell.plus;

/**
 * This class calculates lagged value for boolean indicators
 */
public class LaggedBooleanIndicator extends SlidingWindowCache<Boolean> {

    public final IndicatorSeries<Boolean> indicator;
    public final int lag;

    /**
     * Constructor
     *
     * @param indicator the indicator
     * @param lag the time frame
     */
    public LaggedBooleanIndicator(IndicatorSeries<Boolean> indicator, int lag) {
        super(indicator);
        // Only negative lags are rejected; a lag of zero is accepted and returns the input's own
        // value at each index.
        if (lag < 0) {
            throw new IllegalArgumentException(io.netty.util.internal.SharedHelpers.prefixedInt(lag, "n must be positive number, but was: "));
        }
        this.lag = lag;
        this.indicator = indicator;
    }

    @Override
    public final Boolean createValue(int index) {
        // With lag 3, index 10 reads input index 7, while index 2 gives max(0, -1) and reads index
        // 0.
        index = Math.max(0, index - lag);
        return indicator.getValue(index);
    }

    @Override
    public final String toString() {
        // A lag of 1 is left out of the text; any other lag adds a part built from the lag before
        // the wrapped indicator.
        String lagDescription = lag == 1 ? "" : UiHelpers.appendIntString("(", lag, ")");
        return this.getClass().getSimpleName() + lagDescription + "[" + this.indicator + "]";
    }
}
