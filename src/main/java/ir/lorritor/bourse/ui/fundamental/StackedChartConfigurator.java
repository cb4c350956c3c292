package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.SelectColumn;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** نمودار پشته ای حقوق صاحبان سهام و بدهیها، با خط و ردیف درصدها در صورت نیاز. */
public final class StackedChartConfigurator extends Lambda implements Function1 {

    public final List labels;
    public final Ref.IntRef selected;
    public final FundamentalApi.BalanceSheet section;
    public final FundamentalCards helper;
    public final boolean stacked;
    public final List lineValues;
    public final int lineIndex;
    public final Ref.ObjectRef onSelect;

    public StackedChartConfigurator(List labels, Ref.IntRef selected, FundamentalApi.BalanceSheet section, FundamentalCards helper, boolean stacked, List lineValues, int lineIndex, Ref.ObjectRef onSelect) {
        super(1);
        this.labels = labels; this.selected = selected; this.section = section; this.helper = helper;
        this.stacked = stacked; this.lineValues = lineValues; this.lineIndex = lineIndex; this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1) {
        FundBarChartView chart = (FundBarChartView) p1;
        chart.setLabels(labels);
        // The selected holder is the same object passed to SelectColumn and read by OwnershipRenderer, so a
        // tap changes the index that the card shows.
        chart.setSelected(selected.element);
        chart.setOnSelect(new SelectColumn(selected, onSelect));
        FundamentalApi.BalanceSheet it = section;
        List<Double> equityValue = it.getEquity();
        List equity = equityValue == null ? CollectionsKt.emptyList() : equityValue;
        FundBarChartView.StackSegment equitySegment = new FundBarChartView.StackSegment(equity, helper.primaryColor);
        List<Double> liabilitiesValue = it.getLiabilities();
        List liabilities = liabilitiesValue == null ? CollectionsKt.emptyList() : liabilitiesValue;
        // Equity comes first and liabilities second, with the primary and secondary colours. This
        // matches the legend order in OwnershipRenderer.
        chart.setStack(CollectionsKt.listOf(new FundBarChartView.StackSegment[]{
                equitySegment,
                new FundBarChartView.StackSegment(liabilities, helper.secondaryColor)}));
        // stacked is the caller's showSelect flag. Only then are lineValues drawn and iterated, so
        // they must be non-null in that case.
        if (stacked) {
            chart.setLine(new FundBarChartView.TrendLine(lineValues, lineIndex));
            // There is one text per line value, so the extra row has exactly as many entries as
            // lineValues. Null entries are passed straight to formatPercent.
            ArrayList<String> extraRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineValues, 10));
            for (Double dv : (Iterable<Double>) lineValues) {
                extraRow.add(FundFormat.INSTANCE.formatPercent(dv));
            }
            chart.setExtraRow(extraRow);
        }
        return Unit.INSTANCE;
    }
}
