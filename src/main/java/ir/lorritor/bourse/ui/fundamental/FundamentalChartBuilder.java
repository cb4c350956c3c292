/*
 * Configures a FundBarChartView for one series when invoked with the chart as its receiver. Labels
 * come from the report, the top formatter from the precomputed ChartInfo, and the highlighted
 * column from an index fixed at construction. Column taps go to a SelectColumn that holds the
 * caller's shared IntRef and ObjectRef. The bars form one group whose colours come from
 * FundamentalCards.createListSelector keyed on the fixed index, and the extra values become a
 * formatted text row under the bars.
 */
package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.IsIndex;
import ir.tapsell.plus.SelectColumn;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

// Configures the bar chart of one series: labels, selection, bar group and the extra value row.
public final class FundamentalChartBuilder extends Lambda implements Function1 {
    public final FundamentalApi.SeriesReport report;
    public final FundFormat.ChartInfo stats;
    /**
     * Highlighted column and the index IsIndex compares bar positions against. It is fixed for
     * this instance, unlike selection, which the tap handler receives.
     */
    public final int selectedIndex;
    public final List seriesData;
    public final FundamentalCards styles;
    public final List extraValues;
    /**
     * Only handed on to SelectColumn and never read here, so the drawn highlight comes from
     * selectedIndex, not from this holder.
     */
    public final Ref.IntRef selection;
    public final Ref.ObjectRef onSelect;

    public FundamentalChartBuilder(final FundamentalApi.SeriesReport report, final FundFormat.ChartInfo stats, final int selectedIndex, final List seriesData, final FundamentalCards styles, final List extraValues, final Ref.IntRef selection, final Ref.ObjectRef onSelect) {
        super(1);
        this.report = report;
        this.stats = stats;
        this.selectedIndex = selectedIndex;
        this.seriesData = seriesData;
        this.styles = styles;
        this.extraValues = extraValues;
        this.selection = selection;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object formatter) {
        final FundBarChartView fundBarChartView = (FundBarChartView) formatter;
        Intrinsics.checkNotNullParameter(fundBarChartView, "$this$chart");
        final List<String> labelsValue = this.report.getLabels();
        // A report without labels gets an empty label list instead of null.
        fundBarChartView.setLabels(labelsValue == null ? CollectionsKt.emptyList() : labelsValue);
        fundBarChartView.setTop(this.stats.topFormatter);
        final int selectedIndex = this.selectedIndex;
        fundBarChartView.setSelected(selectedIndex);
        final Ref.IntRef selection = this.selection;
        final Ref.ObjectRef onSelect = this.onSelect;
        fundBarChartView.setOnSelect(new SelectColumn(selection, onSelect));
        final IsIndex indexCheck = new IsIndex(selectedIndex);
        final FundamentalCards styles = this.styles;
        final List seriesData = this.seriesData;
        final FundamentalCards.Companion companion = FundamentalCards.Companion;
        // The bar colour function is built once from seriesData and IsIndex(selectedIndex), so
        // both stay fixed for this builder.
        final kotlin.jvm.functions.Function1 barColors = FundamentalCards.createListSelector(styles, seriesData, indexCheck);
        fundBarChartView.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(seriesData, null, barColors)));
        final Iterable extraValues = (Iterable) this.extraValues;
        // Capacity is the list size when extraValues is a Collection and 10 otherwise; it only
        // presizes the row and does not limit it.
        final int capacity = CollectionsKt.collectionSizeOrDefault(extraValues, 10);
        final ArrayList<String> extraRow = new ArrayList<>(capacity);
        // The row holds one formatted string per extra value, in the same order as extraValues.
        for (final Double value : (Iterable<Double>) extraValues) {
            extraRow.add(FundFormat.INSTANCE.formatDecimal(value));
        }
        fundBarChartView.setExtraRow(extraRow);
        return Unit.INSTANCE;
    }
}
