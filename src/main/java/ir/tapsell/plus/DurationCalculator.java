/*
 * Computes a value for each list index from a bar data set by comparing each entry with the one
 * before it.
 */
package ir.tapsell.plus;

public class DurationCalculator extends ListAdapterBase<Numeric> {

    public DurationCalculator(BarDataSet set) {
        super(set);
    }

    @Override
    public final Numeric computeItem(int i) {
        Integer previous = 0;
        BarDataSet set = dataSet;
        // Index 0 has no predecessor, so it always gets the data set's value for key 0.
        if (i == 0)
            return set.getValueFor(previous);
        LedgerEntry leftEntry = set.getEntryAt(i - 1);
        LedgerEntry rightEntry = set.getEntryAt(i);
        Numeric newMax = rightEntry.getTax().max(leftEntry.getTax());
        // For later indices, the larger tax wins only if it is below both the larger fee and the
        // default value. For example, taxes 3 and 5, fees 4 and 7 and default 6 give 5.
        if (newMax.lessThan(leftEntry.getFee().max(rightEntry.getFee())) && newMax.lessThan(set.getValueFor(previous)))
            return newMax;
        return set.getValueFor(previous);
    }

    public DurationCalculator(BarDataSet set, int i) {
        super(set);
    }
}
