package ir.lorritor.bourse.ui.fundamental;

import ir.tapsell.plus.MillionsFormatter;
import ir.tapsell.plus.SignColor;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** نمودار میله ای خالص صدور واحدها برای هر دوره. */
public final class DividendChartConfigurator extends Lambda implements Function1 {

    public final List labels;
    public final List values;
    public final FundamentalCards helper;

    public DividendChartConfigurator(List labels, List values, FundamentalCards helper) {
        super(1);
        this.labels = labels; this.values = values; this.helper = helper;
    }

    @Override
    public final Object invoke(Object c) {
        FundBarChartView chart = (FundBarChartView) c;
        chart.setLabels(labels);
        // The top label is the fixed millions formatter, not a summary built from the series.
        chart.setTop(MillionsFormatter.INSTANCE);
        List vs = values;
        // The same list instance feeds both the bars and their colours, so a selection refers to the value
        // that was drawn.
        SignColor onSelect = new SignColor(vs, helper);
        chart.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(vs, null, onSelect)));
        return Unit.INSTANCE;
    }
}
