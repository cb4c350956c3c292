/*
 * Configures the bar chart it receives from its caller and returns Unit. It sets the column
 * labels, the top formatter, a single bar group and a trend line with a matching text row. One
 * Ref.IntRef is read in three places: the initially selected column, the SelectColumn select
 * callback and the IsSelected test inside the group's color selector. Because all three read the
 * same holder, the selected column is not held in a separate copy.
 */
package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.IsSelected;
import ir.tapsell.plus.SelectColumn;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class FundamentalChartSetup extends Lambda implements Function1 {
    public final List labels;
    public final Ref.IntRef selection;
    public final List groups;
    public final FundFormat.ChartInfo top;
    public final FundamentalCards owner;
    public final Ref.ObjectRef onSelect;
    public final List extraValues;

    public FundamentalChartSetup(List list, FundFormat.ChartInfo chartInfo, Ref.IntRef intHolder, List list2, FundamentalCards fundamentalCards, List list3, Ref.ObjectRef genericHolder) {
        super(1);
        this.labels = list;
        this.top = chartInfo;
        this.selection = intHolder;
        this.groups = list2;
        this.owner = fundamentalCards;
        this.extraValues = list3;
        this.onSelect = genericHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        FundBarChartView chart = (FundBarChartView) obj;
        Intrinsics.checkNotNullParameter(chart, "$this$chart");
        chart.setLabels(this.labels);
        chart.setTop(this.top.topFormatter);
        chart.setSelected(this.selection.element);
        // SelectColumn receives the same selection holder that seeded setSelected, plus the
        // callback holder, so whatever a tap does acts on the shared index.
        chart.setOnSelect(new SelectColumn(this.selection, this.onSelect));
        // Exactly one group is drawn, and its colors come from the owner's list selector, which
        // checks each column against the shared selection.
        chart.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(this.groups, null, FundamentalCards.createListSelector(this.owner, this.groups, new IsSelected(this.selection)))));
        List list = this.extraValues;
        // The same extra values feed both the trend line, drawn in the owner's secondary color,
        // and the text row built below.
        chart.setLine(new FundBarChartView.TrendLine(list, this.owner.secondaryColor));
        Iterable iterable = (Iterable) list;
        // The capacity is the list's size, or 10 when the iterable is not a Collection.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Each element must be a Double or the loop throws ClassCastException; each one is
        // formatted with zero decimals.
        for (Double d : (Iterable<Double>) iterable) {
            arrayList.add(FundFormat.INSTANCE.formatDecimal(d, 0));
        }
        chart.setExtraRow(arrayList);
        return Unit.INSTANCE;
    }
}
