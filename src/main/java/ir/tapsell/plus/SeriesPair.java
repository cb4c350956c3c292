package ir.tapsell.plus;

/**
 * True at an index where seriesA has just crossed below seriesB: seriesA is below now, and was
 * above before (equal stretches are looked through back to the last difference).
 */
public class SeriesPair extends SlidingWindowCache<Boolean> {
    public final IndicatorSeries<Num> seriesA;
    public final IndicatorSeries<Num> seriesB;

    public SeriesPair(IndicatorSeries<Num> seriesA, IndicatorSeries<Num> seriesB) {
        super(seriesA);
        this.seriesA = seriesA;
        this.seriesB = seriesB;
    }

    @Override
    public Boolean createValue(int index) {
        int i = index;
        if (i == 0 || seriesA.getValue(i).isGreaterThanOrEqual(seriesB.getValue(i))) {
            return false;
        }
        i--;
        if (seriesA.getValue(i).isGreaterThan(seriesB.getValue(i))) {
            return true;
        }
        while (i > 0 && seriesA.getValue(i).isEqual(seriesB.getValue(i))) {
            i--;
        }
        return i != 0 && seriesA.getValue(i).isGreaterThan(seriesB.getValue(i));
    }
}
