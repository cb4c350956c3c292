/*
 * Configures a FundBarChartView whose column labels are shortened dates. Selection is read from
 * the shared holder: the highlighted column is selection.element at the time of the call, and
 * SelectedColor colours bars from the same IntRef. SelectColumn receives that IntRef together with
 * the onSelect holder. All bars form one group built from seriesData.
 */
package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.SelectColumn;
import ir.tapsell.plus.SelectedColor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

// Configures a bar chart labelled by dates, shortening each date to characters 2..7.
public final class FundamentalLabelChart extends Lambda implements Function1 {
    public final List dates;
    public final FundFormat.ChartInfo stats;
    public final Ref.IntRef selection;
    public final List seriesData;
    public final Ref.ObjectRef onSelect;
    public final FundamentalCards styles;

    public FundamentalLabelChart(final List dates, final FundFormat.ChartInfo stats, final Ref.IntRef selection, final List seriesData, final Ref.ObjectRef onSelect, final FundamentalCards styles) {
        super(1);
        this.dates = dates;
        this.stats = stats;
        this.selection = selection;
        this.seriesData = seriesData;
        this.onSelect = onSelect;
        this.styles = styles;
    }

    @Override
    public final Object invoke(final Object formatter) {
        final FundBarChartView fundBarChartView = (FundBarChartView) formatter;
        Intrinsics.checkNotNullParameter(fundBarChartView, "$this$chart");
        final Iterable dates = (Iterable) this.dates;
        final int capacity = CollectionsKt.collectionSizeOrDefault(dates, 10);
        final ArrayList<String> list = new ArrayList<>(capacity);
        for (String s : (Iterable<String>) dates) {
            // Only strings of 7 or more characters are cut, keeping indices 2 through 6 because
            // the substring end is exclusive. A 10-character string keeps 5 characters, and a
            // 6-character string stays whole.
            if (s.length() >= 7) {
                s = s.substring(2, 7);
                Intrinsics.checkNotNullExpressionValue(s, "substring(...)");
            }
            list.add(s);
        }
        // There is one label per date, in date order.
        fundBarChartView.setLabels(list);
        fundBarChartView.setTop(this.stats.topFormatter);
        final Ref.IntRef selection = this.selection;
        // The shared selection is read now, so a later invocation shows whatever column the holder
        // then points to.
        fundBarChartView.setSelected(selection.element);
        final Ref.ObjectRef onSelect = this.onSelect;
        fundBarChartView.setOnSelect(new SelectColumn(selection, onSelect));
        final FundamentalCards styles = this.styles;
        final SelectedColor barColors = new SelectedColor(selection, styles);
        final List seriesData = this.seriesData;
        fundBarChartView.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(seriesData, null, barColors)));
        return Unit.INSTANCE;
    }
}
