/*
 * Clears the container and picks the annual report when showPrevYear is set, or the quarterly
 * report otherwise. It then looks up the selected series key in that report's values, names,
 * margins and yoy maps. When there is data, it adds in order a headline value, a badge with a
 * percent-change view, a FundamentalChartBuilder chart and a caption. Without a report or values,
 * it adds only the empty message. The column shown is columnIndex when that lies within the series
 * and the last column otherwise. The chart receives the same columnIndex and onSelect holders.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.text.Regex;
import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.PreviousYear;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Rebuilds the card of the selected series key for the annual or quarterly report,
// or shows the empty message when there is no data.
public final class FundamentalSeriesRow extends Lambda implements Function0 {
    public final LinearLayout container;
    public final Ref.BooleanRef showPrevYear;
    public final FundamentalApi.SeriesReports reports;
    public final ArrayList keys;
    public final Ref.IntRef periodIndex;
    public final FundamentalCards styles;
    public final Ref.IntRef columnIndex;
    public final Object labelsByKey;
    public final LinkedHashMap comparisonLabels;
    public final Ref.ObjectRef onSelect;

    public FundamentalSeriesRow(final LinearLayout container, final Ref.BooleanRef showPrevYear, final FundamentalApi.SeriesReports reports, final ArrayList keys, final Ref.IntRef periodIndex, final FundamentalCards styles, final Ref.IntRef columnIndex, final Map labelsByKey, final LinkedHashMap comparisonLabels, final Ref.ObjectRef onSelect) {
        super(0);
        this.container = container;
        this.showPrevYear = showPrevYear;
        this.reports = reports;
        this.keys = keys;
        this.periodIndex = periodIndex;
        this.styles = styles;
        this.columnIndex = columnIndex;
        this.labelsByKey = labelsByKey;
        this.comparisonLabels = comparisonLabels;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        final LinearLayout container = this.container;
        container.removeAllViews();
        final Ref.BooleanRef showPrevYear = this.showPrevYear;
        FundamentalApi.SeriesReport annualValue;
        // The flag picks the report here and, further down, the wording of the comparison text.
        if (showPrevYear.element) {
            annualValue = this.reports.getAnnual();
        }
        else {
            annualValue = this.reports.getQuarterly();
        }
        // periodIndex.element must be a valid index into keys. The first element of the chosen pair is
        // the series key used in every map lookup below.
        final String e = (String) ((Pair) this.keys.get(this.periodIndex.element)).getFirst();
        final Map<String, List<Double>> valuesValue;
        List<Double> list;
        // A missing report, a missing values map and an unknown key all lead to an empty list,
        // which takes the empty-message branch.
        if (annualValue != null && (valuesValue = annualValue.getValues()) != null) {
            list = valuesValue.get(e);
        }
        else {
            list = null;
        }
        final List seriesValues = list == null ? CollectionsKt.emptyList() : list;
        // index starts at the last column, so 8 values give 7. An empty list gives -1, which fails
        // the check below.
        int index = seriesValues.size() - 1;
        final FundamentalCards styles = this.styles;
        final FundViews viewFactory = styles.viewFactory;
        if (annualValue != null && index >= 0) {
            final Ref.IntRef columnIndex = this.columnIndex;
            final int n2 = columnIndex.element;
            // columnIndex is used only when 0 <= columnIndex <= last. Otherwise the last column is
            // kept, so columnIndex 9 with 8 values shows column 7, and -1 does the same.
            if (n2 >= 0 && n2 <= index) {
                index = n2;
            }
            List namesValue = annualValue.getNames();
            if (namesValue == null) {
                namesValue = CollectionsKt.emptyList();
            }
            final Map<String, List<Double>> marginValues = annualValue.getMargins();
            List margins;
            if (marginValues != null) {
                margins = marginValues.get(e);
            }
            else {
                margins = null;
            }
            if (margins == null) {
                margins = CollectionsKt.emptyList();
            }
            final FundFormat instance = FundFormat.INSTANCE;
            // index lies within 0..last here, so get does not throw. The entry is passed to
            // tomanParts as it is.
            final Pair tomanParts = instance.tomanParts((Double) seriesValues.get(index));
            final String s = (String) tomanParts.getFirst();
            final String s2 = (String) tomanParts.getSecond();
            // The summary covers the whole series, not just the shown column. Its topFormatter
            // goes to the chart and its note starts the caption.
            final FundFormat.ChartInfo summarizeSeries = instance.summarizeSeries(seriesValues);
            // The sub-line joins the unit part, the series label from labelsByKey and the period
            // name at index. A missing period name becomes empty.
            final StringBuilder append = io.netty.util.internal.SharedHelpers.builderOf(s2, " \u00b7 ").append((String) ((Map) this.labelsByKey).get(e))
                    .append(' ');
            final String s4 = (String) CollectionsKt.getOrNull(namesValue, index);
            container.addView(viewFactory.createValueWithSub(s, append.append(s4 == null ? "" : s4).toString()));
            String s5;
            // For quarterly data, the comparison text is the period name with every four-digit run
            // passed through PreviousYear. Annual data uses a fixed phrase.
            if (!showPrevYear.element) {
                final String periodName = (String) CollectionsKt.getOrNull(namesValue, index);
                final String periodText = periodName == null ? "" : periodName;
                s5 = new Regex("\\d{4}").replace(periodText, PreviousYear.INSTANCE);
            }
            else {
                s5 = "سال قبل";
            }
            final StringBuilder badgeText = new StringBuilder();
            final LinkedHashMap comparisonLabels = this.comparisonLabels;
            final String comparisonLabel = (String) comparisonLabels.get(e);
            final TextView badge = viewFactory.createBadge(badgeText.append(comparisonLabel == null ? "" : comparisonLabel).append(' ')
                    .append(instance.isolateLtr(instance.formatDecimal((Double) CollectionsKt.getOrNull(margins, index)))).toString(), FundViews.Tone.INFO);
            final Map<String, List<Double>> yoyValues = annualValue.getYoy();
            List<Double> yoyList;
            Double yoy;
            Double yoyChange;
            if (yoyValues != null && (yoyList = yoyValues.get(e)) != null && (yoy = CollectionsKt.getOrNull(yoyList, index)) != null) {
                // Here yoy is a ratio, unlike the monthly card's percent, so 1.25 becomes 0.25 and
                // 1.0 becomes 0.
                yoyChange = yoy - 1;
            }
            else {
                yoyChange = null;
            }
            container.addView(viewFactory.createFlowLayout(badge, viewFactory.createPercentChange(yoyChange, "\u0646\u0633\u0628\u062a \u0628\u0647 " + s5)));
            // margins is passed as the extra values, so the text row under the bars shows the same
            // margins as the badge.
            FundamentalCards.addCustomView(styles, container, new FundamentalChartBuilder(annualValue, summarizeSeries, index, seriesValues, styles, margins, columnIndex, this.onSelect));
            final StringBuilder caption = new StringBuilder().append(summarizeSeries.note)
                    .append(" · ردیف زیر نمودار: ");
            final String captionLabel = (String) comparisonLabels.get(e);
            container.addView(viewFactory.createCaption(caption.append(captionLabel == null ? "" : captionLabel)
                    .append(" (۱۲ ماه منتهی) · روی هر ستون بزنید")
                    .toString()));
        }
        else {
            // Reached when there is no report for the chosen period or the series has no values.
            container.addView(viewFactory.createEmptyMessage());
        }
        return Unit.INSTANCE;
    }
}
