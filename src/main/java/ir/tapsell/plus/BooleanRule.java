package ir.tapsell.plus;

public class BooleanRule extends SlidingWindowCache<Boolean> {

    public BooleanRule(IndicatorSeries<?> smaLongTerm) {
        super(smaLongTerm);
    }

    public BooleanRule(BarSeries barSeries) {
        super(barSeries);
    }

    /**
     * Each index takes its value directly from that bar's isBearish().
     */
    @Override
    public final Boolean createValue(int index) {
        return series.getBar(index).isBearish();

    }

}
