/*
 * Rebuilds a correlation panel in one container on each call. The selected entry's first part is a
 * key: it picks a correlation list from seriesByKey and a range label from labelsByKey. The panel
 * then shows a summary sentence built from the item keyed "total". Below that are a -1/0/+1 axis
 * header and one row per correlation with its name, a CorrelationBar and the value. A color legend
 * closes the panel. Every call clears the container first, so calling it again replaces the whole
 * panel.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.CorrelationBar;
import ir.tapsell.plus.FundamentalApi;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FundamentalReturnRenderer extends Lambda implements Function0 {
    public final Map seriesByKey;
    /**
     * This is declared as Object and cast to Map where it is read.
     */
    public final Object labelsByKey;
    public final LinearLayout container;
    public final FundamentalCards owner;
    public final List entries;
    public final Ref.IntRef selection;

    public FundamentalReturnRenderer(LinearLayout linearLayout, List list, Ref.IntRef intHolder, Map map, FundamentalCards fundamentalCards, Map map2) {
        super(0);
        this.container = linearLayout;
        this.entries = list;
        this.selection = intHolder;
        this.seriesByKey = map;
        this.owner = fundamentalCards;
        this.labelsByKey = map2;
    }

    @Override
    public final Object invoke() {
        Object obj;
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        // The first part of the selected entry is the key for both seriesByKey and labelsByKey.
        // selection.element must be in range.
        String key = (String) ((Pair) this.entries.get(this.selection.element)).getFirst();
        // An unknown key gives an empty list. That leads to the fallback sentence, the header and
        // legend, and no data rows.
        List list = (List) this.seriesByKey.get(key);
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Iterable iterable = (Iterable) list;
        // Correlation with the overall index
        Iterator it = iterable.iterator();
        // The first item whose key is "total" drives the summary sentence. If there is none, or
        // its value is null, the fallback text is shown instead.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (Intrinsics.areEqual(((FundamentalApi.Correlation) obj).getKey(), "total")) {
                    break;
                }
            }
        }
        FundamentalApi.Correlation correlationItem = (FundamentalApi.Correlation) obj;
        Double valueValue = correlationItem != null ? correlationItem.getValue() : null;
        FundamentalCards fundamentalCards = this.owner;
        FundViews fundViews = fundamentalCards.viewFactory;

        String str;
        if (valueValue != null) {
            // Zero and positive values choose the same-direction word, and negative values choose
            // the opposite one. Strength comes from describeCorrelation, and the number is shown
            // with two decimals. If labelsByKey lacks the key, a null range label is appended.
            StringBuilder append = new StringBuilder("بازده روزانه ").append(fundamentalCards.subtitle).append(" در ").append((String) ((Map) this.labelsByKey).get(key)).append(" اخیر با شاخص کل ").append(valueValue.doubleValue() >= 0.0d ? "هم\u200cجهتی" : "خلاف\u200cجهتی").append(' ').append(FundamentalCards.describeCorrelation(valueValue.doubleValue())).append(" (");
            str = append.append(FundFormat.INSTANCE.isolateLtr(FundFormat.INSTANCE.formatDecimal(valueValue, 2))).append(") داشته است.").toString();
        } else {
            str = "داده\u200cی کافی برای این بازه نیست.";
        }
        linearLayout.addView(fundViews.createDescription(str));

        LinearLayout headerRow = new LinearLayout(this.container.getContext());
        headerRow.setOrientation(0);
        // Orientation 0 is horizontal. Layout direction 0 is left-to-right, so -1 stays on the
        // left and +1 on the right even in a right-to-left layout.
        headerRow.setLayoutDirection(0);
        FundViews viewFactory = this.owner.viewFactory;
        // 44dp is the 8dp margin plus the 36dp value column, and 104dp is the 96dp name column
        // plus its 8dp margin. These are the same widths each data row below reserves around its
        // bar.
        headerRow.setPadding(viewFactory.dpToPx(44.0f), 0, viewFactory.dpToPx(104.0f), 0);

        // The numbers are Gravity constants: 3 is LEFT, 1 is CENTER_HORIZONTAL and 5 is RIGHT.
        // Each label therefore sits at the edge or center of the bar it labels.
        List aligns = CollectionsKt.listOf(new Pair[]{new Pair<>("-1", 3), new Pair<>("0", 1), new Pair<>("+1", 5)});
        Iterator iter2 = aligns.iterator();
        while (iter2.hasNext()) {
            Object next2 = iter2.next();
            Pair pair = (Pair) next2;
            String label = (String) pair.getFirst();
            int gravity = ((Number) pair.getSecond()).intValue();
            TextView text = viewFactory.createStyledText(label, 10.0f, ir.lorritor.bourse.R.color.fundTextSecondary, FundViews.FontWeight.REGULAR, true);
            text.setGravity(gravity);
            headerRow.addView(text, viewFactory.createWeightedParams(0));
        }
        linearLayout.addView(headerRow, viewFactory.createVerticalParams(0, viewFactory.dpToPx(4.0f)));

        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            FundamentalApi.Correlation item = (FundamentalApi.Correlation) it2.next();
            LinearLayout dataRow = viewFactory.createHorizontalLayout();
            String name = item.getName();
            if (name == null) {
                name = "";
            }
            TextView label2 = viewFactory.createStyledText(name, 12.0f);
            label2.setMaxLines(1);
            label2.setEllipsize(TextUtils.TruncateAt.END);
            // Names get a fixed 96dp width and are cut to one ellipsized line, so every bar starts
            // at the same offset.
            dataRow.addView(label2, new LinearLayout.LayoutParams(viewFactory.dpToPx(96.0f), -2));

            View bar = new CorrelationBar(this.container.getContext(), item.getValue());
            // The bar is forced to left-to-right so that negative and positive sides keep the same
            // orientation as the header.
            bar.setLayoutDirection(0);
            // Zero width with weight 1 lets the bar take whatever width the name and value columns
            // leave.
            ViewGroup.MarginLayoutParams barParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            barParams.setMarginStart(viewFactory.dpToPx(8.0f));
            dataRow.addView(bar, barParams);

            // A null value shows a placeholder in secondary color and regular weight: one text
            // when the reason is "few_days", a dash otherwise. Real values are bold with two decimals.
            boolean missing = item.getValue() == null;
            TextView value = viewFactory.createStyledText(missing ? Intrinsics.areEqual(item.getReason(), "few_days") ? "کم" : "—" : FundFormat.INSTANCE.formatDecimal(item.getValue(), 2), 12.0f, missing ? ir.lorritor.bourse.R.color.fundTextSecondary : ir.lorritor.bourse.R.color.newUILabelPrimary, missing ? FundViews.FontWeight.REGULAR : FundViews.FontWeight.BOLD, true);
            // 3 is Gravity.LEFT.
            value.setGravity(3);
            ViewGroup.MarginLayoutParams valueParams = new LinearLayout.LayoutParams(viewFactory.dpToPx(36.0f), -2);
            valueParams.setMarginStart(viewFactory.dpToPx(8.0f));
            dataRow.addView(value, valueParams);
            linearLayout.addView(dataRow, viewFactory.createVerticalParams(viewFactory.dpToPx(8.0f), viewFactory.dpToPx(8.0f)));
        }
        FundViews.LegendEntry sameDirection = new FundViews.LegendEntry(this.owner.primaryColor, "هم\u200cجهت", false);
        linearLayout.addView(viewFactory.createEntriesView(CollectionsKt.listOf(new FundViews.LegendEntry[]{sameDirection, new FundViews.LegendEntry(this.owner.secondaryColor, "خلاف جهت", false), new FundViews.LegendEntry(null, "· ضریب پیرسون روی بازده روزانه", false)}), false));
        return Unit.INSTANCE;
    }
}
