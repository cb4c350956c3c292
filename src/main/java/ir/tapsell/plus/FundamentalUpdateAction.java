/*
 * Zero-argument Kotlin function that opens a chart sheet for one metric row. It pairs each label
 * index with the value at the same index and passes them to the fragment's showChartSheet. The
 * label comes from the row, the value formatter is kept unchanged, and the prebuilt items list is
 * passed through as is.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundDetailPages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class FundamentalUpdateAction implements Function0<kotlin.Unit> {
    public final FundDetailPages fragment;
    public final FundamentalApi.MetricRow labelSource;
    public final ArrayList items;
    public final List labels;
    public final List values;
    public final kotlin.jvm.functions.Function1<Double, String> formatter;

    public FundamentalUpdateAction(FundDetailPages fundDetailPages, FundamentalApi.MetricRow statementRow, ArrayList arrayList, List list, List list2, kotlin.jvm.functions.Function1<Double, String> formatter) {
        this.fragment = fundDetailPages;
        this.labelSource = statementRow;
        this.items = arrayList;
        this.labels = list;
        this.values = list2;
        this.formatter = formatter;
    }

    @Override
    public final kotlin.Unit invoke() {
        // A missing label becomes an empty string, so the sheet title is never null.
        String labelRef = this.labelSource.getLabel();
        if (labelRef == null) {
            labelRef = "";
        }
        // Iterates over the label indices, not the value indices, so the output always has exactly
        // one entry per label.
        IntRange indices = CollectionsKt.getIndices((Collection) this.labels);
        // collectionSizeOrDefault presizes the list to the range's size, falling back to 10 only
        // when the size cannot be known.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        IntIterator it = indices.iterator();
        while (it.hasNext()) {
            // getOrNull gives null when values is shorter than labels. For example, 3 labels with
            // values [1.0, 2.0] give [1.0, 2.0, null], while extra values beyond the labels are
            // dropped.
            arrayList.add((Double) CollectionsKt.getOrNull(this.values, it.nextInt()));
        }
        this.fragment.showChartSheet(labelRef, null, this.items, arrayList, this.formatter);
        return kotlin.Unit.INSTANCE;
    }
}
