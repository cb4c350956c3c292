package ir.tapsell.plus;

/**
 * Accelerator oscillator: the awesome oscillator of the bars' midpoints (shortCount against
 * longCount bars) minus its own simple average over shortCount bars.
 */
public class AcIndicator extends SlidingWindowCache<Num> {
    public final AoDiffIndicator awesome;
    public final AverageIndicator awesomeAverage;

    public AcIndicator(BarSeries series, int longCount, int shortCount) {
        super(series);
        this.awesome = new AoDiffIndicator(new MidpointIndicator(series), shortCount, longCount);
        this.awesomeAverage = new AverageIndicator(awesome, shortCount);
    }

    @Override
    public Num createValue(int index) {
        return awesome.getValue(index).minus(awesomeAverage.getValue(index));
    }
}
