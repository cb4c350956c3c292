/*
 * Adapter over a bar data set whose item at each position is the numeric value of that bar.
 */
package ir.tapsell.plus;

public class ItemListAdapter extends ListAdapterBase<Numeric>
{
    public ItemListAdapter(final BarDataSet barDataSet) {
        super(barDataSet);
    }
    
    @Override
    public final Numeric getItem(final int n) {
        return this.series.getBar(n).getValue();
    }

    public ItemListAdapter(final BarDataSet barDataSet, final int n) {
        super(barDataSet);
    }
}
