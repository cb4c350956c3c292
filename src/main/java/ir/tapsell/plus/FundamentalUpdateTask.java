/*
 * Deferred action that opens a chart sheet for one fundamental ratio. When invoked, it takes the
 * ratio's label, lines up the values list with the indices list, and passes the label, symbol,
 * timestamps, those values and the formatter to the fragment's showChartSheet. All inputs are
 * captured at construction, so the task can be built now and run later.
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

public final class FundamentalUpdateTask implements Function0<kotlin.Unit> {
    public final FundDetailPages fragment;
    public final FundamentalApi.Ratio stockInfo;
    public final String symbol;
    public final ArrayList timestamps;
    public final List indices;
    public final List values;
    public final kotlin.jvm.functions.Function1<Double, String> formatter;

    public FundamentalUpdateTask(FundDetailPages fundDetailPages, FundamentalApi.Ratio ratioRow, String str, ArrayList arrayList, List list, List list2, kotlin.jvm.functions.Function1<Double, String> formatter) {
        this.fragment = fundDetailPages;
        this.stockInfo = ratioRow;
        this.symbol = str;
        this.timestamps = arrayList;
        this.indices = list;
        this.values = list2;
        this.formatter = formatter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        FundDetailPages fundDetailPages = this.fragment;
        FundamentalApi.Ratio ratioRow = this.stockInfo;
        String str = this.symbol;
        ArrayList arrayList = this.timestamps;
        List list = this.indices;
        List list2 = this.values;
        String labelAlias = ratioRow.getLabel();
        // A missing label becomes an empty string, so showChartSheet never receives null as the
        // label.
        if (labelAlias == null) {
            labelAlias = "";
        }
        // Only the positions of indices matter, not its contents. The result has one entry per
        // position, taken from values at the same position, or null when values is shorter.
        // Example: 3 indices and values [1.0, 2.0] give [1.0, 2.0, null].
        IntRange elements = CollectionsKt.getIndices((Collection) list);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements, 10));
        IntIterator it = elements.iterator();
        while (it.hasNext()) {
            arrayList2.add((Double) CollectionsKt.getOrNull(list2, it.nextInt()));
        }
        fundDetailPages.showChartSheet(labelAlias, str, arrayList, arrayList2, this.formatter);
        return kotlin.Unit.INSTANCE;
    }
}
