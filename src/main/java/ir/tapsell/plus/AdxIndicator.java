package ir.tapsell.plus;

/**
 * Average directional index: Wilder's smoothing over adxBarCount of the directional movement
 * index |+DI - -DI| / (+DI + -DI) * 100, the DIs taken over diBarCount bars.
 */
public class AdxIndicator extends SlidingWindowCache<Num> {
    public final SmoothedIndicator average;

    public AdxIndicator(BarSeries series, int diBarCount, int adxBarCount) {
        super(series);
        this.average = new SmoothedIndicator(new DirectionalMovement(series, diBarCount), adxBarCount);
    }

    @Override
    public Num createValue(int index) {
        return average.getValue(index);
    }

    /** |+DI - -DI| / (+DI + -DI) * 100; 0 where both are 0. */
    public static final class DirectionalMovement extends SlidingWindowCache<Num> {
        public final PlusDiIndicator plus;
        public final MinusDiIndicator minus;

        public DirectionalMovement(BarSeries series, int barCount) {
            super(series);
            this.plus = new PlusDiIndicator(series, barCount);
            this.minus = new MinusDiIndicator(series, barCount);
        }

        @Override
        public Num createValue(int index) {
            Num sum = plus.getValue(index).plus(minus.getValue(index));
            if (sum.isZero()) {
                return numOf(0);
            }
            return plus.getValue(index).minus(minus.getValue(index)).abs().dividedBy(sum).multipliedBy(numOf(100));
        }
    }
}
