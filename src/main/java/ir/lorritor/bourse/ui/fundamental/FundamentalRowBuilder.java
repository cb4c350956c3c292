/*
 * Clears the container and refills it with four parts: a headline value, a row of two
 * percent-change views, a trend chart and a legend. All of them describe items[selectedIndex] at
 * column periodIndex. The same periodIndex picks the value, the mom and yoy entries and the period
 * label, so these lists are indexed alike. Both IntRefs are read on every call, so invoking again
 * after they change draws the card for the new state. The trend chart setup receives the same
 * periodIndex and onSelect holders.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.FundamentalApi;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.List;

// Rebuilds the monthly metric card for the selected metric and period:
// headline value, month-over-month and year-over-year changes, trend chart and legend.
public final class FundamentalRowBuilder extends Lambda implements Function0 {
    public final LinearLayout container;
    public final List items;
    public final Ref.IntRef selectedIndex;
    public final Ref.IntRef periodIndex;
    public final boolean isIncome;
    public final FundamentalCards styles;
    public final List labels;
    public final Integer compareMonth;
    public final Ref.ObjectRef onSelect;

    public FundamentalRowBuilder(final LinearLayout container, final List items, final Ref.IntRef selectedIndex, final Ref.IntRef periodIndex, final boolean isIncome, final FundamentalCards styles, final List labels, final Integer compareMonth, final Ref.ObjectRef onSelect) {
        super(0);
        this.container = container;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.periodIndex = periodIndex;
        this.isIncome = isIncome;
        this.styles = styles;
        this.labels = labels;
        this.compareMonth = compareMonth;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        final LinearLayout container = this.container;
        // Clearing first stops repeated invocations from stacking duplicate views.
        container.removeAllViews();
        final int selected = this.selectedIndex.element;
        // selectedIndex.element must be a valid index into items. Otherwise get throws before any view
        // is added.
        final FundamentalApi.MonthlyMetric metric = (FundamentalApi.MonthlyMetric) this.items.get(selected);
        final List<Double> currentList = metric.getValues();
        final List currentValues = currentList == null ? CollectionsKt.emptyList() : currentList;
        // The unit is compared with a fixed string. On a match the value goes through tomanParts.
        // Otherwise it goes through toUnitParts with the metric's own unit, or with an empty unit
        // when none is set.
        final boolean isRial = Intrinsics.areEqual(metric.getUnit(), "\u0631\u06cc\u0627\u0644");
        final Ref.IntRef periodIndex = this.periodIndex;
        final Object emptyText = "";
        Pair parts;
        if (isRial) {
            // getOrNull yields null when periodIndex is outside the values list, so the formatter
            // decides how a missing value is shown.
            parts = FundFormat.INSTANCE.tomanParts((Double) CollectionsKt.getOrNull(currentValues, periodIndex.element));
        }
        else {
            final FundFormat instance = FundFormat.INSTANCE;
            final Double value = (Double) CollectionsKt.getOrNull(currentValues, periodIndex.element);
            final String unitText = metric.getUnit();
            parts = instance.toUnitParts(value, unitText == null ? "" : unitText);
        }
        final String s2 = (String) parts.getFirst();
        final String s3 = (String) parts.getSecond();
        String s4;
        // The noun in the sub-line is chosen in priority order: the isIncome flag first, then the
        // production_qty key, then a default.
        if (this.isIncome) {
            s4 = "\u062f\u0631\u0622\u0645\u062f";
        }
        else if (Intrinsics.areEqual(metric.getKey(), "production_qty")) {
            s4 = "\u062a\u0648\u0644\u06cc\u062f";
        }
        else {
            s4 = "\u0641\u0631\u0648\u0634";
        }
        final FundamentalCards styles = this.styles;
        final FundViews viewFactory = styles.viewFactory;
        final int period = periodIndex.element;
        final List labels = this.labels;
        // labels.get is unguarded, so periodIndex must also be a valid index into labels, or get
        // throws after the container has been cleared.
        container.addView(viewFactory.createValueWithSub(s2, s3 + " \u00b7 " + s4 + " " + (String) labels.get(period)));
        final List<Double> momList = metric.getMom();
        Double mom;
        Double momRatio;
        if (momList != null && (mom = CollectionsKt.getOrNull(momList, periodIndex.element)) != null) {
            // mom is held in percent and divided by 100 for createPercentChange, so 12.5 becomes
            // 0.125. A missing list or entry gives null.
            momRatio = mom / 100;
        }
        else {
            momRatio = null;
        }
        final TextView percentChange = viewFactory.createPercentChange(momRatio, "\u0646\u0633\u0628\u062a \u0628\u0647 \u0645\u0627\u0647 \u0642\u0628\u0644");
        final List<Double> yoyList = metric.getYoy();
        Double yoy;
        Double yoyRatio;
        if (yoyList != null && (yoy = CollectionsKt.getOrNull(yoyList, periodIndex.element)) != null) {
            // The same percent-to-ratio step is applied to yoy, so -4.0 becomes -0.04.
            yoyRatio = yoy / 100;
        }
        else {
            yoyRatio = null;
        }
        container.addView(viewFactory.createFlowLayout(percentChange, viewFactory.createPercentChange(yoyRatio, "\u0646\u0633\u0628\u062a \u0628\u0647 \u0645\u0627\u0647 \u0645\u0634\u0627\u0628\u0647 \u067e\u0627\u0631\u0633\u0627\u0644")));
        final Ref.ObjectRef onSelect = this.onSelect;
        FundamentalCards.addCustomView(styles, container, new FundamentalTrendChartSetup(labels, periodIndex, metric, currentValues, onSelect, styles));
        final Integer primaryColor = styles.primaryColor;
        final Integer compareMonth = this.compareMonth;
        String string;
        // A null compareMonth gives an empty legend label instead of the text null.
        if (compareMonth == null || (string = compareMonth.toString()) == null) {
            string = "";
        }
        final FundViews.LegendEntry legendEntry = new FundViews.LegendEntry(primaryColor, string, false);
        final Integer compareColor = styles.compareColor;
        final String compareText = new StringBuilder("\u0645\u0627\u0647 \u0645\u0634\u0627\u0628\u0647 ")
                .append(compareMonth != null ? Integer.valueOf(compareMonth.intValue() - 1) : emptyText).toString();
        // The first two entries use the card's primary and compare colours. The third has a null
        // colour and carries only fixed hint text.
        container.addView(viewFactory.createEntriesView(CollectionsKt.listOf(new FundViews.LegendEntry[] { legendEntry, new FundViews.LegendEntry(compareColor, compareText, false), new FundViews.LegendEntry(null, "\u00b7 \u0631\u0648\u06cc \u0647\u0631 \u0645\u0627\u0647 \u0628\u0632\u0646\u06cc\u062f", false) }), false));
        return Unit.INSTANCE;
    }
}
