/*
 * For each index, walks back over up to barCount entries and labels each step a rise or a fall by
 * comparing the indicator value with the one before it. It adds a per-step amount to gainSum or
 * lossSum and returns gainSum as a percentage of the two sums together. The double fields are
 * scratch state that every compute call resets first.
 */
package ir.tapsell.plus;

public class GainPercentIndicator extends zt<Numeric> {

    public final IndexedSequenceAdapter indicator;
    public final PriceSeries series;
    public final int barCount;
    public double lastValue = 0;
    public double gainSum = 0;
    public double lossSum = 0;
    public double gainPercent = 0;

    public GainPercentIndicator(PriceSeries series, IndexedSequenceAdapter indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.series = series;
        this.barCount = barCount;
    }

    @Override
    public final Numeric compute(int index) {
        zt indicator = this.indicator;
        this.lastValue = 0;
        this.gainSum = 0;
        this.lossSum = 0;
        this.gainPercent = 0;

        try {
            // Visits index down to index - barCount + 1; for index 10 and barCount 3 that is 10, 9
            // and 8.
            for (int i = index; i >= index - (barCount - 1); i--) {
                // Positions before the start of the series are skipped, so early indexes use fewer
                // steps.
                if (i >= 0) {
                    // The step amount is the indicator value at i, taken through remainder with
                    // that entry's amount, as a double.
                    lastValue = ((Numeric) indicator.getValue(i)).remainder(series.getEntryAt(i).getAmount()).doubleValue();
                    // Equal neighbouring values add to neither sum; at i = 0 this reads index -1,
                    // and an IndexOutOfBoundsException from it ends the loop through the catch,
                    // keeping the sums gathered so far.
                    if (((Numeric) indicator.getValue(i - 1)).lessThan((Numeric) indicator.getValue(i))) {
                        gainSum += lastValue;

                    } else if (((Numeric) indicator.getValue(i)).lessThan((Numeric) indicator.getValue(i - 1))) {
                        lossSum += lastValue;
                    }
                }

            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // With no rises or falls counted, the result is 0 rather than a division by zero.
        if (gainSum + lossSum == 0) {
            gainPercent = 0;
        } else {
            // For example, gainSum 3 and lossSum 1 give 300 / 4 = 75.
            gainPercent = (gainSum * 100) / (gainSum + lossSum);
        }
        return baseSeries.toNum((Double) gainPercent);
    }
}
