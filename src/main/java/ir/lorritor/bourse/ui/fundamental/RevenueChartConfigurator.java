/*
 * Configures the FundBarChartView passed as the argument. It sets the labels, takes the top
 * formatter from a ChartInfo already computed by the caller, and adds a single bar group over
 * values. That group's selection callback comes from FundamentalCards.createSelectionHandler,
 * using the helper and the index fixed at construction.
 */
package ir.lorritor.bourse.ui.fundamental;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** نمودار میله ای یک سری مقدار، با برچسب بالای نمودار از خلاصه سری و انتخاب ستون. */
public final class RevenueChartConfigurator extends Lambda implements Function1 {

    public final List labels;
    public final FundFormat.ChartInfo top;
    public final List values;
    public final FundamentalCards helper;
    public final int index;

    public RevenueChartConfigurator(List labels, FundFormat.ChartInfo top, List values, FundamentalCards helper, int index) {
        super(1);
        this.labels = labels; this.top = top; this.values = values;
        this.helper = helper; this.index = index;
    }

    @Override
    public final Object invoke(Object c) {
        FundBarChartView chart = (FundBarChartView) c;
        chart.setLabels(labels);
        chart.setTop(top.topFormatter);
        // A new handler is built on each invoke, always with the index given at construction.
        Function1 onSelect = FundamentalCards.createSelectionHandler(helper, index);
        chart.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(values, null, onSelect)));
        return Unit.INSTANCE;
    }
}
