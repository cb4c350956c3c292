/*
 * Chart data made of EntryDataSet instances plus a list of string labels, which can be set from a
 * list or from an array.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.data.Entry;

import java.util.Arrays;
import java.util.List;

public class LabeledDataSet extends ChartDataBase<EntryDataSet> {
    public List labels;

    public LabeledDataSet() {
    }

    public final List<String> getLabels() {
        return this.labels;
    }

    public final void setLabels(List<String> list) {
        this.labels = list;
    }

    /**
     * Arrays.asList wraps the array in a fixed-size list, so adding to or removing from the labels
     * afterwards throws.
     */
    public final void setLabelArray(String... strArr) {
        this.labels = Arrays.asList(strArr);
    }

    @Override // ir.tapsell.plus.ChartDataBase
    public final Entry getEntryForHighlight(ViewListener viewListener) {
        // Picks the data set by the highlight's index and truncates its x value to an entry index;
        // for example, x of 3.7 selects entry 3.
        return ((EntryDataSet) getDataSetByIndex(viewListener.dataSetIndex)).getEntryForIndex((int) viewListener.x);
    }

    public LabeledDataSet(List<EntryDataSet> list) {
        super(list);
    }

    public LabeledDataSet(EntryDataSet... dataSets) {
        super(dataSets);
    }
}
