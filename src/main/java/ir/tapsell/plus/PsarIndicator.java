package ir.tapsell.plus;

/**
 * Parabolic SAR. The first bar has none (NaN); the second starts the trend from the two closes.
 * While the trend holds, the SAR moves towards the extreme price by the acceleration factor, which
 * grows by increment (up to maxAcceleration) at each new extreme; a bar crossing the SAR reverses
 * the trend. Values are worked out in bar order, as each one builds on the state left by the last.
 */
public class PsarIndicator extends RecursiveCachedIndicator<Num> {
    public final Num accelerationStart;
    public final Num maxAcceleration;
    public final Num accelerationIncrement;
    public Num accelerationFactor;
    public boolean uptrend;
    public int startTrendIndex;
    public Num currentExtremePoint;
    public Num minMaxExtremePoint;

    public PsarIndicator(BarSeries series, Num accelerationStart, Num maxAcceleration, Num accelerationIncrement) {
        super(series);
        this.accelerationStart = accelerationStart;
        this.maxAcceleration = maxAcceleration;
        this.accelerationIncrement = accelerationIncrement;
        this.accelerationFactor = accelerationStart;
    }

    private Num high(int index) {
        return series.getBar(index).getHighPrice();
    }

    private Num low(int index) {
        return series.getBar(index).getLowPrice();
    }

    private Num highest(int index, int count) {
        Num value = high(index);
        for (int i = Math.max(series.getBeginIndex(), index - count + 1); i < index; i++) {
            value = value.max(high(i));
        }
        return value;
    }

    private Num lowest(int index, int count) {
        Num value = low(index);
        for (int i = Math.max(series.getBeginIndex(), index - count + 1); i < index; i++) {
            value = value.min(low(i));
        }
        return value;
    }

    private void incrementAcceleration() {
        accelerationFactor = accelerationFactor.isGreaterThanOrEqual(maxAcceleration)
                ? maxAcceleration : accelerationFactor.plus(accelerationIncrement);
    }

    @Override
    public Num createValue(int index) {
        int begin = series.getBeginIndex();
        if (index == begin) {
            return NaNHolder.NaN;
        }
        if (index == begin + 1) {
            startTrendIndex = begin;
            accelerationFactor = accelerationStart;
            uptrend = series.getBar(begin).getClosePrice().isLessThan(series.getBar(index).getClosePrice());
            Num sar = uptrend ? lowest(index, 2) : highest(index, 2);
            currentExtremePoint = sar;
            minMaxExtremePoint = sar;
            return sar;
        }
        Num priorSar = getValue(index - 1);
        Num sar;
        if (uptrend) {
            sar = priorSar.plus(accelerationFactor.multipliedBy(currentExtremePoint.minus(priorSar)));
            uptrend = low(index).isGreaterThan(sar);
            if (!uptrend) {
                sar = minMaxExtremePoint.isGreaterThan(high(index)) ? minMaxExtremePoint : high(index);
                startTrendIndex = index;
                accelerationFactor = accelerationStart;
                currentExtremePoint = low(index);
                minMaxExtremePoint = currentExtremePoint;
            } else {
                Num lowestOfPrevious = lowest(index - 1, Math.min(2, index - startTrendIndex));
                if (sar.isGreaterThan(lowestOfPrevious)) {
                    sar = lowestOfPrevious;
                }
                currentExtremePoint = highest(index, index - startTrendIndex + 1);
                if (currentExtremePoint.isGreaterThan(minMaxExtremePoint)) {
                    incrementAcceleration();
                    minMaxExtremePoint = currentExtremePoint;
                }
            }
        } else {
            sar = priorSar.minus(accelerationFactor.multipliedBy(priorSar.minus(currentExtremePoint)));
            uptrend = high(index).isGreaterThanOrEqual(sar);
            if (uptrend) {
                sar = minMaxExtremePoint.isLessThan(low(index)) ? minMaxExtremePoint : low(index);
                startTrendIndex = index;
                accelerationFactor = accelerationStart;
                currentExtremePoint = high(index);
                minMaxExtremePoint = currentExtremePoint;
            } else {
                Num highestOfPrevious = highest(index - 1, Math.min(2, index - startTrendIndex));
                if (sar.isLessThan(highestOfPrevious)) {
                    sar = highestOfPrevious;
                }
                currentExtremePoint = lowest(index, index - startTrendIndex + 1);
                if (currentExtremePoint.isLessThan(minMaxExtremePoint)) {
                    incrementAcceleration();
                    minMaxExtremePoint = currentExtremePoint;
                }
            }
        }
        return sar;
    }
}
