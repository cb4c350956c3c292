/*
 * Rebuilds a balance-sheet card for the period index held in selection.element. The card has a
 * debt-ratio headline with a period subtitle, badges for equity, debt, their total and optionally
 * the facilities ratio, a stacked chart, a legend and a caption. The same selection holder and
 * onSelect reference are passed on to StackedChartConfigurator, so each invoke shows whatever
 * index the holder contains at that moment.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.FundamentalApi;
import kotlin.jvm.internal.Ref;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * «نسبت بدهی» = بدهی ÷ (بدهی + حقوق صاحبان سهام).
 * لمس هر ستون نمودار، ارقام همان دوره را در کارت نشان میدهد.
 */
public final class OwnershipRenderer extends Lambda implements Function0 {

    public final LinearLayout layout;
    public final FundamentalApi.BalanceSheet item;
    public final Ref.IntRef selection;
    public final FundamentalCards helper;
    /**
     * Index that counts as the latest period; that period is named from getLastPeriod instead of
     * from a label.
     */
    public final int selectedIndex;
    public final List labels;
    public final boolean showSelect;
    public final List values;
    public final int valueIndex;
    public final Ref.ObjectRef onSelect;

    public OwnershipRenderer(LinearLayout layout, FundamentalApi.BalanceSheet item, Ref.IntRef selection, FundamentalCards helper, int idxLast, List lbl, boolean hasSelect, List selValue, int selIdx, Ref.ObjectRef onSelect) {
        super(0);
        this.layout = layout; this.item = item; this.selection = selection; this.helper = helper;
        this.selectedIndex = idxLast; this.labels = lbl; this.showSelect = hasSelect;
        this.values = selValue; this.valueIndex = selIdx; this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        layout.removeAllViews();
        final FundamentalApi.BalanceSheet it = item;
        final int last = selectedIndex;
        final List lbl = labels;
        List<Double> equityValue = it.getEquity();
        // getOrNull turns an index outside the series into null instead of throwing, and a null
        // series also gives null.
        Double equity = equityValue != null ? (Double) CollectionsKt.getOrNull(equityValue, selection.element) : null;
        List<Double> liabilitiesValue = it.getLiabilities();
        Double debt = liabilitiesValue != null ? (Double) CollectionsKt.getOrNull(liabilitiesValue, selection.element) : null;
        // The total exists only when both parts exist: debt 300 and equity 700 give 1000, and the
        // ratio below is then 0.3.
        final Double total = (equity != null && debt != null) ? debt + equity : null;
        FundViews views = helper.viewFactory;
        // A zero total gives a null ratio instead of a division by zero.
        Double ratio = total != null && !Intrinsics.areEqual(total, 0.0) ? Double.valueOf(debt / total) : null;
        String val = FundFormat.INSTANCE.formatPercent(ratio);
        StringBuilder sbSub = new StringBuilder("نسبت بدهی به دارایی · ");
        String periodName;
        // At the latest index the period name comes from getLastPeriod, with null shown as empty.
        // Any other index builds the name from that period's label.
        if (selection.element == last) {
            periodName = it.getLastPeriod();
            if (periodName == null) periodName = "";
        } else {
            periodName = "پایان 14" + (String) lbl.get(selection.element);
        }
        layout.addView(views.createValueWithSub(val, sbSub.append(periodName).toString()));
        FundViews.Tone tone = FundViews.Tone.PLAIN;
        TextView equityBadge = views.createBadge("حقوق صاحبان سهام " + FundFormat.INSTANCE.formatToman(equity), tone);
        TextView debtBadge = views.createBadge("بدهی\u200cها " + FundFormat.INSTANCE.formatToman(debt), tone);
        TextView totalBadge = views.createBadge("دارایی\u200cها " + FundFormat.INSTANCE.formatToman(total), tone);
        // When showSelect is false, null is passed to createFlowLayout in place of the fourth
        // badge.
        TextView usageBadge = showSelect
                ? views.createBadge("تسهیلات به دارایی " + FundFormat.INSTANCE.isolateLtr(FundFormat.INSTANCE.formatPercent((Double) CollectionsKt.getOrNull(values, selection.element))), tone)
                : null;
        layout.addView(views.createFlowLayout(equityBadge, debtBadge, totalBadge, usageBadge));
        FundamentalCards.addCustomView(helper, layout, new StackedChartConfigurator(lbl, selection, it, helper, showSelect, values, valueIndex, onSelect));
        FundViews.LegendEntry[] array = new FundViews.LegendEntry[]{
            new FundViews.LegendEntry(helper.primaryColor, "حقوق صاحبان سهام", false),
            new FundViews.LegendEntry(helper.secondaryColor, "جمع بدهی\u200cها", false),
            showSelect ? new FundViews.LegendEntry(Integer.valueOf(valueIndex), "نسبت تسهیلات به دارایی", true) : null};
        layout.addView(views.createEntriesView(ArraysKt.filterNotNull(array), false));
        layout.addView(views.createCaption("روی هر ستون بزنید تا ارقام همان فصل را ببینید"));
        return Unit.INSTANCE;
    }
}
