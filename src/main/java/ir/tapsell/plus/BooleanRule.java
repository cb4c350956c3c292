package ir.tapsell.plus;

public class BooleanRule extends IndicatorBase<Boolean> {

    public BooleanRule(IndicatorSource smaLongTerm) {
        super(smaLongTerm);
    }

    public BooleanRule(PriceSeries barSeries) {
        super(barSeries);
    }

    /**
     * Each index takes its value directly from that bar's Q().
     */
    @Override
    public final Boolean createValue(int index) {
        return series.getBar(index).Q();

    }

}
