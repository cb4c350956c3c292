/*
 * Prepares a FundBarChartView for monthly data. Each label is cut to its first space-separated
 * word, and the shared selection is set as the chosen column. The select callback is wired with
 * the same holders. The first group draws previous values in the owner's fixed compare color. The
 * second draws the comparison list with SelectedColor, which receives the selection holder and the
 * owner.
 */
package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.FixedColor;
import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.SelectColumn;
import ir.tapsell.plus.SelectedColor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a two-group bar chart from the series' previous values and comparison, sharing the selected index with
 * the caller through the selection holder.
 */
public final class FundamentalTrendChartSetup extends Lambda implements Function1 {
    public final List labels;
    public final FundamentalCards owner;
    /**
     * Only its previous values are read here; the second group's data comes from comparison.
     */
    public final FundamentalApi.MonthlyMetric series;
    public final Ref.IntRef selection;
    public final List comparison;
    public final Ref.ObjectRef onSelect;

    public FundamentalTrendChartSetup(List list, Ref.IntRef intHolder, FundamentalApi.MonthlyMetric chartData, List list2, Ref.ObjectRef genericHolder, FundamentalCards fundamentalCards) {
        super(1);
        this.labels = list;
        this.selection = intHolder;
        this.series = chartData;
        this.comparison = list2;
        this.onSelect = genericHolder;
        this.owner = fundamentalCards;
    }

    @Override
    public final Object invoke(Object obj) {
        FundBarChartView chart = (FundBarChartView) obj;
        Intrinsics.checkNotNullParameter(chart, "$this$chart");
        Iterable iterable = (Iterable) this.labels;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Only the first word of each label
        for (String str : (Iterable<String>) iterable) {
            // split returns at least one part, so first never throws. A label with no space stays
            // whole, and one with a leading space becomes "".
            arrayList.add((String) CollectionsKt.first(StringsKt.split(str, new String[]{" "}, false, 0)));
        }
        chart.setLabels(arrayList);
        chart.setSelected(this.selection.element);
        chart.setOnSelect(new SelectColumn(this.selection, this.onSelect));
        // Null previous values fall back to CollectionsKt.emptyList(), so the first group always gets a list.
        List list = this.series.getPreviousValues();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Group order matters for drawing: previous values come first and the comparison list
        // second. Only the second group's color depends on the selection.
        List listOf = CollectionsKt.listOf(new FundBarChartView.BarGroup[]{new FundBarChartView.BarGroup(list, null, new FixedColor(this.owner.compareColor)), new FundBarChartView.BarGroup(this.comparison, null, new SelectedColor(this.selection, this.owner))});

        chart.setGroups(listOf);
        return Unit.INSTANCE;
    }
}
