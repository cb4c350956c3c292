/*
 * Adapts a ChartDataSet so that each index yields one Numeric computed from that entry's high, low
 * and close prices.
 */
package ir.tapsell.plus;

public class IndexedSequenceAdapter extends ListAdapterBase<Numeric> {
	public IndexedSequenceAdapter(ChartDataSet data) {
		super(data);
	}

	public IndexedSequenceAdapter(ChartDataSet data, int i) {
		super(data);
	}

	// Mean of the three values of the entry at the index.
	@Override
	public final Numeric calculate(int i) {
		ChartDataSet data = this.dataSet;
		Numeric highPrice = data.getEntryAt(i).getHighPrice();
		Numeric lowPrice = data.getEntryAt(i).getLowPrice();
		Numeric closePrice = data.getEntryAt(i).getClosePrice();
		// If getValueFor(3) yields 3, then high 12, low 8 and close 10 give 30/3 = 10.
		return highPrice.plus(lowPrice).plus(closePrice).dividedBy(data.getValueFor(3));
	}
}
