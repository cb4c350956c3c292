package ir.tapsell.plus;

/** Triple exponential moving average: 3 * ema - 3 * ema(ema) + ema(ema(ema)). */
public class TemaIndicator extends SlidingWindowCache<Num> {
    public final EmaIndicator ema;
    public final EmaIndicator emaEma;
    public final EmaIndicator emaEmaEma;

    public TemaIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.ema = new EmaIndicator(indicator, barCount);
        this.emaEma = new EmaIndicator(ema, barCount);
        this.emaEmaEma = new EmaIndicator(emaEma, barCount);
    }

    @Override
    public Num createValue(int index) {
        Num three = numOf(3);
        return three.multipliedBy(ema.getValue(index).minus(emaEma.getValue(index))).plus(emaEmaEma.getValue(index));
    }
}
