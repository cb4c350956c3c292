/*
 * Computes a parabolic stop-and-reverse value for each index of a chart data set, building each
 * value from the value at the previous index. Each step moves the previous value toward the
 * current pivot by the acceleration factor and clamps it against recent bars. When fastSeries or
 * slowSeries crosses the value, the direction flips and the acceleration, pivot and extreme are
 * reset. Direction, acceleration, pivot, extreme and the last reversal index are mutable fields
 * that every call updates, so results are only consistent when indices are evaluated in ascending
 * order, as the recursion through getValue does.
 */
package ir.tapsell.plus;

public class ParabolicSarIndicator extends IndicatorBase<Numeric> {

    public final ItemSeries fastSeries;
    public final ItemListAdapter slowSeries;
    public final Numeric maxAcceleration;
    public final Numeric accelerationStep;
    public final Numeric initialAcceleration;
    /**
     * Current acceleration factor: it starts at initialAcceleration, grows by accelerationStep on
     * each new extreme, and is reset to initialAcceleration on every reversal.
     */
    public Numeric acceleration;
    /**
     * Index of the latest direction flip; the highest and lowest lookup windows are measured from
     * it.
     */
    public int lastReversalIndex = 0;
    public boolean increasing;
    /**
     * Best pivot seen since the last reversal; a pivot beyond it in the trend direction raises the
     * acceleration.
     */
    public Numeric previousExtreme;
    /**
     * Point the value is pulled toward: the lowest slowSeries value in a rising trend and the
     * highest fastSeries value in a falling one, over the bars since the last reversal.
     */
    public Numeric previousPivot;

    /**
     * Parameter order here is initial, step, maximum, unlike the Numeric constructor, which takes
     * initial, maximum, step; each float is converted through dataSet.getValueFor.
     */
    public ParabolicSarIndicator(ChartDataSet dataSet, float initialAcceleration,
                                 float accelerationStep, float maxAcceleration) {
        super(dataSet, 0);
        this.slowSeries = new ItemListAdapter(dataSet, 0);
        this.fastSeries = new ItemSeries(dataSet, 0);
        this.maxAcceleration = dataSet.getValueFor(maxAcceleration);
        this.acceleration = dataSet.getValueFor(initialAcceleration);
        this.accelerationStep = dataSet.getValueFor(accelerationStep);
        this.initialAcceleration = dataSet.getValueFor(initialAcceleration);
    }

    public ParabolicSarIndicator(ChartDataSet dataSet, Numeric initialAcceleration,
                                 Numeric maxAcceleration) {
        // When no step is given, 0.02 is used.
        this(dataSet, initialAcceleration, maxAcceleration, dataSet.getValueFor(Double.valueOf(0.02)));
    }

    public ParabolicSarIndicator(ChartDataSet dataSet) {
        // Defaults: initial acceleration 0.02, maximum 0.2, step 0.02.
        this(dataSet, dataSet.getValueFor(Double.valueOf(0.02)), dataSet.getValueFor(Double.valueOf(0.2)),
                dataSet.getValueFor(Double.valueOf(0.02)));
    }

    public ParabolicSarIndicator(ChartDataSet dataSet, Numeric initialAcceleration,
                                 Numeric maxAcceleration, Numeric accelerationStep) {
        super(dataSet, 0);
        this.slowSeries = new ItemListAdapter(dataSet, 0);
        this.fastSeries = new ItemSeries(dataSet, 0);
        this.maxAcceleration = maxAcceleration;
        this.acceleration = initialAcceleration;
        this.accelerationStep = accelerationStep;
        this.initialAcceleration = initialAcceleration;
    }

    @Override
    public final Numeric getValue4(int index) {
        // Returns zero at getMaxIndex. At the next index the direction is seeded by comparing the
        // two entries' y values, and the pivot starts at the highest fastSeries value (rising) or
        // the lowest slowSeries value (falling) over 2 bars.
        if (index == this.dataSet.getMaxIndex()) {
            return Numerics.ZERO;
        } else if (index == this.dataSet.getMaxIndex() + 1) {
            increasing = this.dataSet.getEntryAt(this.dataSet.getMaxIndex()).getYValue()
                    .isLessThan(this.dataSet.getEntryAt(index).getYValue());
            previousPivot = increasing ? new HighestValueIndicator(fastSeries, 2).getValue(index)
                    : new LowestValueIndicator(slowSeries, 2).getValue(index);
            previousExtreme = previousPivot;
            return previousPivot;
        }

        // Recursive step: each value depends on the previous index, down to the two seeding cases
        // above.
        Numeric sar = getValue(index - 1);

        if (increasing) {

            // Rising case: sar + acceleration × (pivot − sar). For example, sar 10, pivot 12 and
            // acceleration 0.02 give 10.04.
            Numeric newSar = sar.plus(acceleration.multipliedBy(previousPivot.minus(sar)));

            // The rise continues only while fastSeries here is strictly above the new value; a tie
            // counts as a reversal.
            increasing = fastSeries.getValue(index).isGreaterThan(newSar);
            if (!increasing) {
                // On reversal it returns the larger of previousExtreme and slowSeries at this
                // index. It then resets the acceleration, records this index, and replaces both
                // extreme and pivot with a copy of this entry.
                Numeric result = previousExtreme.isGreaterThan(slowSeries.getValue(index))
                        ? previousExtreme : slowSeries.getValue(index);
                increasing = false;
                lastReversalIndex = index;
                acceleration = initialAcceleration;
                previousExtreme = previousPivot = this.dataSet.getEntryAt(index).copy();
                return result;
            }

            // Caps the value at the highest fastSeries over up to two bars ending at the previous
            // index; Math.min shortens the window to one bar right after a reversal.
            Numeric max = new HighestValueIndicator(fastSeries, Math.min(2, index - lastReversalIndex))
                    .getValue(index - 1);
            if (newSar.isGreaterThan(max)) {
                newSar = max;
            }

            // The window spans every bar since the last reversal, inclusive, hence the +1.
            previousPivot = new LowestValueIndicator(slowSeries, index - lastReversalIndex + 1).getValue(index);
            if (previousPivot.isGreaterThan(previousExtreme)) {
                // Raises the acceleration one step per new extreme, holding it at maxAcceleration
                // once reached. With the defaults, nine new extremes take it from 0.02 to 0.2.
                if (acceleration.isGreaterThanOrEqual(maxAcceleration)) {
                    acceleration = maxAcceleration;
                } else {
                    acceleration = acceleration.plus(accelerationStep);
                }
                previousExtreme = previousPivot;
            }
            return newSar;

        } else {

            // Falling case mirrors the rising one: sar − acceleration × (sar − pivot). For
            // example, sar 10, pivot 8 and acceleration 0.02 give 9.96.
            Numeric newSar = sar.minus(acceleration.multipliedBy(sar.minus(previousPivot)));

            // Uses isGreaterThanOrEqual, so slowSeries touching the value also ends the fall.
            increasing = slowSeries.getValue(index).isGreaterThanOrEqual(newSar);
            if (increasing) {
                Numeric result = previousExtreme.isLessThan(fastSeries.getValue(index))
                        ? previousExtreme : fastSeries.getValue(index);
                acceleration = initialAcceleration;
                lastReversalIndex = index;
                previousExtreme = previousPivot = this.dataSet.getEntryAt(index).copy();
                return result;
            }

            // Floors the value at the lowest slowSeries over up to two bars ending at the previous
            // index.
            Numeric min = new LowestValueIndicator(slowSeries, Math.min(2, index - lastReversalIndex))
                    .getValue(index - 1);
            if (newSar.isLessThan(min)) {
                newSar = min;
            }

            previousPivot = new HighestValueIndicator(fastSeries, index - lastReversalIndex + 1).getValue(index);
            if (previousPivot.isLessThan(previousExtreme)) {
                if (acceleration.isGreaterThanOrEqual(maxAcceleration)) {
                    acceleration = maxAcceleration;
                } else {
                    acceleration = acceleration.plus(accelerationStep);
                }
                previousExtreme = previousPivot;
            }
            return newSar;

        }
    }
}
