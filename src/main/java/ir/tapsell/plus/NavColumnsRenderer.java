/*
 * A no-argument Kotlin lambda that rebuilds a LinearLayout from fundamental ratio data. It adds a
 * headline value for the last column, a bar chart and a caption. The shared boolean holder picks
 * the series. When true, it shows the premium series formatted as a percent. Otherwise it shows
 * the NAV series as a decimal. The holder is read when invoke runs, so calling it again after the
 * flag changes redraws in the other mode.
 */
package ir.tapsell.plus;

import android.widget.LinearLayout;

import ir.lorritor.bourse.ui.fundamental.BarChartConfigurer;
import ir.lorritor.bourse.ui.fundamental.FundFormat;
import ir.lorritor.bourse.ui.fundamental.FundViews;
import ir.lorritor.bourse.ui.fundamental.FundamentalCards;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class NavColumnsRenderer extends Lambda implements Function0 {
    public final LinearLayout container;
    public final SerializableHolders.BooleanHolder options;
    public final FundamentalApi.Ratios navData;
    public final FundamentalCards screen;

    public NavColumnsRenderer(LinearLayout linearLayout, SerializableHolders.BooleanHolder booleanHolder, FundamentalApi.Ratios ratios, FundamentalCards fundamentalCards) {
        super(0);
        this.container = linearLayout;
        this.options = booleanHolder;
        this.navData = ratios;
        this.screen = fundamentalCards;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list;
        String period;
        LinearLayout linearLayout = this.container;
        // Clears earlier output so repeated invocations don't stack duplicate views.
        linearLayout.removeAllViews();
        boolean z = this.options.value;
        FundamentalApi.Ratios ratios = this.navData;
        if (z) {
            list = ratios.getPremiumAlias();
        } else {
            list = ratios.getNavAlias();
        }
        // A missing series is treated as empty, so the later lookups return null instead of
        // failing.
        List nullableList2 = list == null ? CollectionsKt.emptyList() : list;
        // Index of the last column. An empty series gives -1, which makes every getOrNull below
        // return null.
        int size = nullableList2.size() - 1;
        List labelsAlias = ratios.getLabelsAlias();
        if (labelsAlias == null) {
            labelsAlias = CollectionsKt.emptyList();
        }
        List list2 = labelsAlias;
        // Value of the last column, e.g. index 11 for twelve values, or null if absent.
        Double d = (Double) CollectionsKt.getOrNull(nullableList2, size);
        List<String> datesAlias = ratios.getDatesAlias();
        // Uses the date at the same last index as the period text when one exists.
        if (datesAlias == null || (period = CollectionsKt.getOrNull(datesAlias, size)) == null) {
            // Without a date, fall back to the label of the last column
            String label = (String) CollectionsKt.getOrNull(list2, size);
            // A missing label leaves only the fixed prefix.
            period = "پایان ".concat(label == null ? "" : label);
        }
        FundViews fundViews = this.screen.viewFactory;
        // Headline uses one decimal place for the percent in premium mode. Its subtitle is a
        // mode-specific prefix, a space, then the period.
        linearLayout.addView(fundViews.createValueWithSub(z ? FundFormat.INSTANCE.formatPercent(d, 1) : FundFormat.INSTANCE.formatDecimal(d), (z ? "حباب" : "ریال · NAV ابطال") + ' ' + period));
        // The chart gets the labels, the chosen series, the last index and the live options
        // holder.
        FundamentalCards.addCustomView(this.screen, linearLayout, new BarChartConfigurer(list2, nullableList2, this.screen, size, this.options));
        // Caption text depends on options.value read again here, followed by a fixed suffix.
        linearLayout.addView(fundViews.createCaption((this.options.value ? "\u0633\u062a\u0648\u0646\u200c\u0647\u0627 \u0627\u0646\u062f\u0627\u0632\u0647\u200c\u06cc \u06a9\u0633\u0631 \u0627\u0632 NAV \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc\u200c\u062f\u0647\u0646\u062f." : "\u0639\u062f\u062f \u0628\u0627\u0644\u0627\u06cc \u0633\u062a\u0648\u0646: \u0647\u0632\u0627\u0631 \u0631\u06cc\u0627\u0644") + " \u00b7 \u0632\u06cc\u0631 \u0633\u062a\u0648\u0646: \u0633\u0627\u0644/\u0645\u0627\u0647\u060c \u0622\u062e\u0631\u06cc\u0646 \u0633\u062a\u0648\u0646 \u0622\u062e\u0631\u06cc\u0646 NAV"));
        return Unit.INSTANCE;
    }
}
