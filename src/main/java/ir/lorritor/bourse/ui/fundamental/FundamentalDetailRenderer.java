/*
 * Rebuilds the cash-flow detail panel inside one container on each call. Two int holders drive it:
 * selection chooses which metric in items is shown, and position chooses the period column. It
 * clears the container, then adds views in this order: a headline value with its period, a flow of
 * badges, the bar chart, a legend and a caption. The chart is built by FundamentalChartSetup and
 * gets position as its selection holder, so the chart's selected column is the same index that
 * picks the period here. The metric's values and ratios feed both the text and the chart.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.FundamentalApi;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.SpreadBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FundamentalDetailRenderer extends Lambda implements Function0 {
    public final List items;
    public final LinearLayout container;
    public final List endLabels;
    public final FundamentalCards owner;
    public final Ref.ObjectRef onSelect;
    public final Ref.IntRef selection;
    public final FundamentalApi.CashFlows footnote;
    public final Ref.IntRef position;
    /**
     * This is the index of the most recent period. At that position the footnote's last-period
     * label is shown instead of an end label.
     */
    public final int lastIndex;

    public FundamentalDetailRenderer(LinearLayout linearLayout, List list, Ref.IntRef intHolder, Ref.IntRef intHolder2, FundamentalCards fundamentalCards, int i, FundamentalApi.CashFlows correlationRows, List list2, Ref.ObjectRef genericHolder) {
        super(0);
        this.container = linearLayout;
        this.items = list;
        this.selection = intHolder;
        this.position = intHolder2;
        this.owner = fundamentalCards;
        this.lastIndex = i;
        this.footnote = correlationRows;
        this.endLabels = list2;
        this.onSelect = genericHolder;
    }

    @Override
    public final Object invoke() {
        String latestName;
        LinearLayout linearLayout = this.container;
        // Clearing the container first means a repeated call replaces the panel instead of
        // stacking a second copy under it.
        linearLayout.removeAllViews();
        // selection.element must be a valid index into items, or get throws IndexOutOfBoundsException.
        FundamentalApi.CashFlowMetric cashFlowMetric = (FundamentalApi.CashFlowMetric) this.items.get(this.selection.element);
        // A metric with no values or no ratios is treated as an empty list. Later lookups then
        // yield null instead of throwing.
        List list = cashFlowMetric.getValues();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        List list2 = cashFlowMetric.getRatio();
        if (list2 == null) {
            list2 = CollectionsKt.emptyList();
        }
        // getOrNull returns null when position is past the end of values, so tomanParts receives
        // null rather than an exception being thrown.
        Pair tomanParts = FundFormat.INSTANCE.tomanParts((Double) CollectionsKt.getOrNull(list, this.position.element));
        String str = (String) tomanParts.getFirst();
        String str2 = (String) tomanParts.getSecond();
        // The summary covers the whole value series, not just the current column. It is reused for
        // the chart's top formatter and for the caption's note.
        FundFormat.ChartInfo summarizeSeries = FundFormat.INSTANCE.summarizeSeries(list);
        FundamentalCards fundamentalCards = this.owner;
        FundViews fundViews = fundamentalCards.viewFactory;

        StringBuilder append = io.netty.util.internal.SharedHelpers.builderOf(str2, " \u00b7 جریان نقد ");

        String labelValue = cashFlowMetric.getLabel();
        if (labelValue == null) {
            labelValue = "";
        }
        StringBuilder append2 = append.append(labelValue).append(' ');
        // Example: if position is 2 and lastIndex is 5, the text is the fixed prefix followed by
        // endLabels[2]. If position is 5, it is the footnote's last period, or "" when that is
        // null. endLabels must be long enough for position.
        if (this.position.element == this.lastIndex) {
            latestName = this.footnote.getLastPeriod();
            if (latestName == null) {
                latestName = "";
            }
        } else {
            latestName = "فصل منتهی به 14" + ((String) this.endLabels.get(this.position.element));
        }
        // The headline shows the main amount part, with the unit, label and period as its sub
        // line.
        linearLayout.addView(fundViews.createValueWithSub(str, append2.append(latestName).toString()));

        // Every metric except the selected one
        Iterable iterable = (Iterable) this.items;
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object obj : iterable) {
            int i = index + 1;
            // The index can only go negative if the counter overflows, and that case is reported
            // instead of wrapping silently.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (index != this.selection.element) {
                result.add(obj);
            }
            index = i;
        }
        // Each remaining metric becomes a plain badge showing its label and its value at the same
        // position. A null values list or a short list passes null to formatToman.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
        Iterator it = result.iterator();
        while (it.hasNext()) {
            FundamentalApi.CashFlowMetric cashFlowMetric2 = (FundamentalApi.CashFlowMetric) it.next();
            FundViews fundViews2 = this.owner.viewFactory;

            String otherLabel = cashFlowMetric2.getLabel();
            if (otherLabel == null) {
                otherLabel = "";
            }
            StringBuilder append3 = new StringBuilder().append(otherLabel).append(' ');

            List<Double> otherValues = cashFlowMetric2.getValues();
            arrayList.add(fundViews2.createBadge(append3.append(FundFormat.INSTANCE.formatToman(otherValues != null ? CollectionsKt.getOrNull(otherValues, this.position.element) : null)).toString(), FundViews.Tone.PLAIN));
        }

        // The ratio badge goes first, with the INFO tone. The other metrics' badges are spread in
        // after it, in their original order.
        SpreadBuilder collector = new SpreadBuilder(2);
        // The ratio at the current position is shown with zero decimals. It is null when list2 is
        // shorter than position.
        collector.add(this.owner.viewFactory.createBadge("به درآمد " + FundFormat.INSTANCE.isolateLtr(FundFormat.INSTANCE.formatDecimal((Double) CollectionsKt.getOrNull(list2, this.position.element), 0)), FundViews.Tone.INFO));
        collector.addSpread(arrayList.toArray(new TextView[0]));
        linearLayout.addView(this.owner.viewFactory.createFlowLayout((View[]) collector.toArray(new View[collector.size()])));

        // The chart uses endLabels as column labels, position as its selection, values as bars and
        // ratios as the trend line and extra row.
        FundamentalCards.addCustomView(this.owner, linearLayout, new FundamentalChartSetup(this.endLabels, summarizeSeries, this.position, list, this.owner, list2, this.onSelect));

        Integer primaryColor = this.owner.primaryColor;
        String entryLabel = cashFlowMetric.getLabel();
        FundViews.LegendEntry entry = new FundViews.LegendEntry(primaryColor, "جریان نقد ".concat(entryLabel == null ? "" : entryLabel), false);
        Integer secondaryColor = this.owner.secondaryColor;
        String keyValue = cashFlowMetric.getRatioLabel();
        if (keyValue == null) {
            keyValue = "";
        }
        // The legend has the primary-color entry for the metric and a secondary-color entry for
        // the ratio label; only the ratio entry is built with true.
        linearLayout.addView(this.owner.viewFactory.createEntriesView(CollectionsKt.listOf(new FundViews.LegendEntry[]{entry, new FundViews.LegendEntry(secondaryColor, keyValue, true)}), false));

        // The series summary note comes first in the caption, followed by the fixed explanatory
        // text.
        linearLayout.addView(this.owner.viewFactory.createCaption(summarizeSeries.note.concat(" · هر ستون همان ۳ ماه · نسبت: ۱۲ ماه منتهی به فصل · روی هر ستون بزنید")));
        return Unit.INSTANCE;
    }
}
