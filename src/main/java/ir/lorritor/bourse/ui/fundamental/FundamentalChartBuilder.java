package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.h60;
import ir.tapsell.plus.jp3;
import ir.tapsell.plus.k60;
import ir.tapsell.plus.ou;
import ir.tapsell.plus.qm1;
import ir.tapsell.plus.qq;
import ir.tapsell.plus.s60;
import ir.tapsell.plus.sy4;
import ir.tapsell.plus.v62;
import ir.tapsell.plus.vd2;
import ir.tapsell.plus.yx0;
import ir.tapsell.plus.zj1;

import java.util.ArrayList;
import java.util.List;

// Configures the bar chart of one series: labels, selection, bar group and the extra value row.
public final class FundamentalChartBuilder extends vd2 implements zj1 {
    public final ou.v0 report;
    public final FundFormat.ChartInfo stats;
    public final int selectedIndex;
    public final List seriesData;
    public final FundamentalCards styles;
    public final List extraValues;
    public final jp3.f selection;
    public final jp3.h onSelect;

    public FundamentalChartBuilder(final ou.v0 report, final FundFormat.ChartInfo stats, final int selectedIndex, final List seriesData, final FundamentalCards styles, final List extraValues, final jp3.f selection, final jp3.h onSelect) {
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
        v62.p(fundBarChartView, "$this$chart");
        final List<String> labelsValue = this.report.h();
        // A null label list becomes the empty list, so the chart is never given null labels.
        fundBarChartView.setLabels(labelsValue == null ? yx0.a_4 : labelsValue);
        fundBarChartView.setTop(this.stats.topFormatter);
        final int selectedIndex = this.selectedIndex;
        // The highlighted bar is the index resolved by the caller, which may have been clamped to
        // the last entry.
        fundBarChartView.setSelected(selectedIndex);
        final jp3.f selection = this.selection;
        final jp3.h onSelect = this.onSelect;
        // Taps update the shared selection holder and then notify onSelect, so the owning card can
        // rebuild with the new column.
        fundBarChartView.setOnSelect(new qm1(selection, onSelect));
        final s60 indexCheck = new s60(selectedIndex, 1);
        final FundamentalCards styles = this.styles;
        final List seriesData = this.seriesData;
        final FundamentalCards.Companion companion = FundamentalCards.Companion;
        final qq barColors = new qq(seriesData, 1, indexCheck, styles);
        // A single bar group is drawn from seriesData. barColors is built from the selected index
        // and the styles, so bar colours track the selection.
        fundBarChartView.setGroups(h60.e(new FundBarChartView.BarGroup(seriesData, null, barColors, 2, null)));
        final Iterable extraValues = (Iterable) this.extraValues;
        final int capacity = k60.G(extraValues, 10);
        final ArrayList<String> extraRow = new ArrayList<>(capacity);
        // Each extra value is formatted as a decimal under its bar. Position i of extraValues
        // lines up with bar i only when both lists come from the same columns.
        for (final Double value : (Iterable<Double>) extraValues) {
            extraRow.add(FundFormat.formatDecimalOrDefault(FundFormat.INSTANCE, value, 0, 2, null));
        }
        fundBarChartView.setExtraRow(extraRow);
        return sy4.a;
    }
}
