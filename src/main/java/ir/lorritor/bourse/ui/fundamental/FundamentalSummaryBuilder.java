/*
 * Redraws the breakdown view for one selected row. Each call first renders the stream chips, then
 * clears and refills the header, detail and chart containers from the period in dataHolder. The
 * three Ref.ObjectRef holders are read when invoke runs, not when the object is built, so calling
 * the same instance again after the selection or period changes shows the new state. The detail
 * area builds one description from the row summary, the main item and its change. The chart area
 * adds a card for each item with a non-zero value, or an empty message when no card is added.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.lorritor.bourse.R;
import kotlin.Triple;
import ir.tapsell.plus.ScreenHelpers;
import kotlin.collections.CollectionsKt;
import ir.tapsell.plus.FundamentalApi;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import ir.tapsell.plus.RatioBar;

import kotlin.jvm.internal.Ref;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rebuilds the header, the summary text and the per-item bars for the currently selected row.
 */
public final class FundamentalSummaryBuilder implements Function0<kotlin.Unit> {
    /**
     * This row key is treated as the base: it never gets a total line, and its current values
     * supply the main item's share.
     */
    public final String $baseKey;
    /**
     * Holds the FundamentalApi.Period being shown; the same holder is handed to the period filter
     * when its button is clicked.
     */
    public final Ref.ObjectRef $dataHolder;
    public final FundamentalApi.Statement $detail;
    public final LinearLayout $detailContainer;
    /**
     * Passed untouched to the period filter on click.
     */
    public final List $filters;
    /**
     * Breakdown items; their positions index the per-row current and previous value lists and also
     * the main item index.
     */
    public final List $items;
    public final LinearLayout $rowsContainer;
    /**
     * Compared with the selected row key to decide whether the discount caption appears; also
     * passed to every formatCell call.
     */
    public final String $unit;
    public final List $values;
    /**
     * Maps row keys to display labels; a missing label is shown as an empty string everywhere it
     * is used.
     */
    public final Map labels;
    /**
     * Inserted into the growth sentence right after the grown count.
     */
    public final String periodName;
    public final LinearLayout $headerContainer;
    /**
     * Holds the selected row key; the per-row map lookups, the total line, the captions and
     * formatCell all read its element.
     */
    public final Ref.ObjectRef $rowEntry;
    public final FundDetailPages $this_buildContent;
    /**
     * Chooses which of the two fixed phrasings describes the main item and its share.
     */
    public final boolean isRevenueMode;
    public final LinearLayout $chartContainer;
    /**
     * Handed to the stream chips and the period filter; invoke itself never reads its element.
     */
    public final Ref.ObjectRef $selectedRow;

    public FundamentalSummaryBuilder(Ref.ObjectRef dataHolder, Ref.ObjectRef rowEntry, LinearLayout headerContainer, FundDetailPages buildContent, LinearLayout detailContainer, String baseKey, Map labels, String periodName, boolean isRevenueMode, String unit, FundamentalApi.Statement detail, LinearLayout chartContainer, List items, LinearLayout rowsContainer, List values, Ref.ObjectRef selectedRow, List filters) {
        this.$dataHolder = dataHolder;
        this.$rowEntry = rowEntry;
        this.$headerContainer = headerContainer;
        this.$this_buildContent = buildContent;
        this.$detailContainer = detailContainer;
        this.$baseKey = baseKey;
        this.labels = labels;
        this.periodName = periodName;
        this.isRevenueMode = isRevenueMode;
        this.$unit = unit;
        this.$detail = detail;
        this.$chartContainer = chartContainer;
        this.$items = items;
        this.$rowsContainer = rowsContainer;
        this.$values = values;
        this.$selectedRow = selectedRow;
        this.$filters = filters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        FundDetailPages fundDetailPages = this.$this_buildContent;
        Ref.ObjectRef rowEntry = this.$rowEntry;
        Ref.ObjectRef selectedRow = this.$selectedRow;
        // Chips are rendered before the other areas, from the row values and the two holders.
        FundDetailPages.renderStreamChips(this.$rowsContainer, this.$values, fundDetailPages, rowEntry, selectedRow);
        Ref.ObjectRef dataHolder = this.$dataHolder;
        // dataHolder.element holds the breakdown; rowEntry.element is the selected row key used for every
        // per-row map lookup below.
        FundamentalApi.Period breakdownView = (FundamentalApi.Period) dataHolder.element;
        // A null map or a missing key yields null here, and the code below treats null as no data
        // instead of failing.
        Map<String, FundamentalApi.PeriodValues> valuesByKey = breakdownView.getValues();
        FundamentalApi.PeriodValues curPrevList;
        if (valuesByKey != null) {
            curPrevList = valuesByKey.get(rowEntry.element);
        } else {
            curPrevList = null;
        }
        Map<String, FundamentalApi.PeriodTotal> totalsByKey = breakdownView.getTotals();
        FundamentalApi.PeriodTotal curPrev;
        if (totalsByKey != null) {
            curPrev = totalsByKey.get(rowEntry.element);
        } else {
            curPrev = null;
        }

        // Header: compared periods and the filter settings button
        LinearLayout headerContainer = this.$headerContainer;
        // Each container is cleared before it is filled, so calling invoke again replaces its
        // views instead of adding a second copy.
        headerContainer.removeAllViews();
        FundViews fundViews = fundDetailPages.getV();
        StringBuilder headerBuilder = new StringBuilder();
        String label = breakdownView.getTitle();
        // A null title or comparedTo becomes an empty string on either side of a fixed separator
        // text.
        StringBuilder labelBuilder = headerBuilder.append(label == null ? "" : label)
                .append(" \u062f\u0631 \u0628\u0631\u0627\u0628\u0631 ");
        String compareLabel = breakdownView.getComparedTo();
        TextView periodsText = fundViews.createStyledText(labelBuilder.append(compareLabel == null ? "" : compareLabel).toString(), 12.5f);
        periodsText.setBackground(fundViews.createRoundedDrawable(R.color.fundSurfaceMuted, 8.0f));
        periodsText.setPadding(fundViews.dpToPx(10.0f), fundViews.dpToPx(6.0f), fundViews.dpToPx(10.0f), fundViews.dpToPx(6.0f));
        // Width 0 with weight 1 makes the period text take all the width the filter button leaves;
        // -2 is WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams.setMarginEnd(fundViews.dpToPx(8.0f));
        headerContainer.addView(periodsText, layoutParams);
        TextView filterButton = fundViews.createStyledText("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0641\u06cc\u0644\u062a\u0631", 12.5f, R.color.fundPrimary);
        filterButton.setGravity(17);
        filterButton.setBackground(fundViews.createRoundedDrawable(R.color.newUIBG2, 6.0f, R.color.fundControlBorder, 1.0f));
        filterButton.setPadding(fundViews.dpToPx(10.0f), 0, fundViews.dpToPx(10.0f), 0);
        filterButton.setMinHeight(fundViews.dpToPx(34.0f));
        // The listener captures the holders rather than their contents, so the filter receives
        // whatever period and row are current at click time.
        filterButton.setOnClickListener(v -> FundDetailPages.showPeriodFilter(fundDetailPages, dataHolder, this.$filters, selectedRow));
        headerContainer.addView(filterButton);

        // Detail: total of the selected row, description and captions
        LinearLayout detailContainer = this.$detailContainer;
        detailContainer.removeAllViews();
        Double current = curPrev != null ? curPrev.getCurrent() : null;
        Map labels = this.labels;
        String baseKey = this.$baseKey;
        String unit = this.$unit;
        FundamentalApi.Statement detail = this.$detail;
        // A total line needs a current total and a selected row other than the base row.
        if (current != null && !Intrinsics.areEqual(rowEntry.element, baseKey)) {
            ViewGroup totalRow = fundViews.createHorizontalLayout();
            StringBuilder totalBuilder = new StringBuilder("\u062c\u0645\u0639 ");
            String rowLabel = (String) labels.get(rowEntry.element);
            String totalPrefix = totalBuilder.append(rowLabel == null ? "" : rowLabel).append(": ").toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalPrefix);
            // The length is taken before the value is appended, so the bold StyleSpan and the 1.3x
            // size cover only the formatted value. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(FundDetailPages.formatCell(rowEntry, unit, baseKey, detail, curPrev.getCurrent(), null));
            spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.3f), length, spannableStringBuilder.length(), 33);
            totalRow.addView(fundViews.createStyledText(spannableStringBuilder, 13.0f));
            // growthBadge may return null; the row then shows only the total.
            View changeView = fundDetailPages.growthBadge(FundDetailPages.changeOf(rowEntry, baseKey, curPrev.getCurrent(), curPrev.getPrevious()));
            if (changeView != null) {
                LinearLayout.LayoutParams changeParams = new LinearLayout.LayoutParams(-2, -2);
                changeParams.setMarginStart(fundViews.dpToPx(8.0f));
                totalRow.addView(changeView, changeParams);
            }
            detailContainer.addView(totalRow, fundViews.createVerticalParams(0, fundViews.dpToPx(6.0f)));
        }
        Map<String, FundamentalApi.PeriodSummary> summariesByKey = breakdownView.getSummaries();
        FundamentalApi.PeriodSummary breakdownSummary;
        if (summariesByKey != null) {
            breakdownSummary = summariesByKey.get(rowEntry.element);
        } else {
            breakdownSummary = null;
        }
        String description;
        // With no summary the description starts empty, and the main item part below can still
        // fill it.
        if (breakdownSummary == null) {
            description = "";
        } else {
            Double summaryTotal = breakdownSummary.getCompared();
            // A null or non-positive summary total chooses the fixed fallback sentence instead of
            // the growth sentence built from the grown and compared counts.
            if ((summaryTotal != null ? summaryTotal.doubleValue() : 0.0d) > 0.0d) {
                StringBuilder summaryBuilder = new StringBuilder();
                FundFormat fundFormat = FundFormat.INSTANCE;
                StringBuilder growthBuilder = summaryBuilder.append(FundFormat.INSTANCE.formatDecimal(breakdownSummary.getGrown())).append(' ').append(this.periodName)
                        .append(" \u0627\u0632 ").append(FundFormat.INSTANCE.formatDecimal(breakdownSummary.getCompared()))
                        .append(" \u0646\u0633\u0628\u062a \u0628\u0647 ");
                String summaryCompareLabel = breakdownView.getComparedTo();
                StringBuilder growthLabelBuilder = growthBuilder.append(summaryCompareLabel == null ? "" : summaryCompareLabel).append(" \u0631\u0634\u062f ");
                String rowLabel = (String) labels.get(rowEntry.element);
                description = growthLabelBuilder.append(rowLabel == null ? "" : rowLabel).append(" \u062f\u0627\u0634\u062a\u0647\u200c\u0627\u0646\u062f.").toString();
            } else {
                description = "\u0645\u0642\u0627\u06cc\u0633\u0647\u200c\u0627\u06cc \u0628\u0627 \u0633\u0627\u0644 \u0642\u0628\u0644 \u0646\u06cc\u0633\u062a.";
            }
        }
        Integer mainItemIndex = breakdownView.getMainItem();
        List items = this.$items;
        FundamentalApi.Breakdown mainItem;
        if (mainItemIndex != null) {
            // getOrNull turns an out-of-range main item index into null, which skips the whole
            // main item part.
            mainItem = (FundamentalApi.Breakdown) CollectionsKt.getOrNull(items, mainItemIndex.intValue());
        } else {
            mainItem = null;
        }
        if (mainItemIndex != null && mainItem != null) {
            // Mention the main item, its share of the base row and its change against the compared period
            Map<String, FundamentalApi.PeriodValues> allValues = breakdownView.getValues();
            FundamentalApi.PeriodValues baseValues;
            List<Double> baseCurrentValues;
            Double baseShare;
            // The share comes from the base row's current list at the main item index, not from
            // the selected row.
            if (allValues != null && (baseValues = allValues.get(baseKey)) != null && (baseCurrentValues = baseValues.getCurrent()) != null) {
                baseShare = CollectionsKt.getOrNull(baseCurrentValues, mainItemIndex);
            } else {
                baseShare = null;
            }
            List<Double> currentValues;
            Double currentValue;
            if (curPrevList != null && (currentValues = curPrevList.getCurrent()) != null) {
                currentValue = CollectionsKt.getOrNull(currentValues, mainItemIndex);
            } else {
                currentValue = null;
            }
            List<Double> previousValues;
            Double previousValue;
            if (curPrevList != null && (previousValues = curPrevList.getPrevious()) != null) {
                previousValue = CollectionsKt.getOrNull(previousValues, mainItemIndex);
            } else {
                previousValue = null;
            }
            // The change, by contrast, uses the selected row's own current and previous values at
            // that index.
            kotlin.Pair<Double, Boolean> change = FundDetailPages.changeOf(rowEntry, baseKey, currentValue, previousValue);
            StringBuilder descriptionBuilder = new StringBuilder().append(description);
            String mainItemText;
            if (this.isRevenueMode) {
                StringBuilder mainItemBuilder = new StringBuilder(" \u0628\u0632\u0631\u06af\u200c\u062a\u0631\u06cc\u0646 \u062f\u0631\u0622\u0645\u062f ");
                String itemName = mainItem.getName();
                StringBuilder shareBuilder = mainItemBuilder.append(itemName == null ? "" : itemName)
                        .append(" \u0627\u0633\u062a \u0628\u0627 ");
                FundFormat fundFormat = FundFormat.INSTANCE;
                // The share is multiplied by 100, so 0.42 is passed as 42 to formatDecimal with 0,
                // followed by a percent sign; a missing share is shown as 0.
                mainItemText = shareBuilder.append(fundFormat.isolateLtr(fundFormat.formatDecimal((baseShare != null ? baseShare.doubleValue() : 0.0d) * 100, 0).concat("%"))).append(" \u0627\u0632 \u06a9\u0644 \u062f\u0631\u0622\u0645\u062f \u0639\u0645\u0644\u06cc\u0627\u062a\u06cc").toString();
            } else {
                StringBuilder mainItemBuilder = new StringBuilder(" \u0645\u062d\u0635\u0648\u0644 \u0627\u0635\u0644\u06cc ");
                String itemName = mainItem.getName();
                StringBuilder shareBuilder = mainItemBuilder.append(itemName == null ? "" : itemName)
                        .append(" \u0627\u0633\u062a \u0628\u0627 ");
                FundFormat fundFormat = FundFormat.INSTANCE;
                mainItemText = shareBuilder.append(fundFormat.isolateLtr(fundFormat.formatDecimal((baseShare != null ? baseShare.doubleValue() : 0.0d) * 100, 0).concat("%"))).append(" \u0627\u0632 \u0645\u0628\u0644\u063a \u0641\u0631\u0648\u0634").toString();
            }
            StringBuilder withMainItem = descriptionBuilder.append(mainItemText);
            String changeText;
            if (change != null) {
                Boolean isPercentPoints = change.getSecond();
                boolean percentPoints = isPercentPoints;
                Object changeValue = change.getFirst();
                // change.getSecond() marks percentage points, which are used as is with 1 as formatDecimal's
                // second argument; otherwise change.getFirst() is a ratio, so 0.125 becomes 12.5 and is
                // formatted with 0.
                double changeAmount = percentPoints ? ((Number) changeValue).doubleValue() : ((Number) changeValue).doubleValue() * 100;
                StringBuilder changeBuilder = new StringBuilder("\u061b ");
                String rowLabel = (String) labels.get(rowEntry.element);
                StringBuilder changeLabelBuilder = changeBuilder.append(rowLabel == null ? "" : rowLabel).append(" \u0622\u0646 ");
                FundFormat fundFormat = FundFormat.INSTANCE;
                // The magnitude is shown without its sign. The word after it is picked from the
                // sign of change.getFirst(), and zero picks the same word as growth. For example,
                // a ratio of -0.08 becomes -8 and is shown as 8 with a percent sign and the second
                // word.
                StringBuilder comparisonBuilder = changeLabelBuilder.append(fundFormat.isolateLtr(fundFormat.formatDecimal(Double.valueOf(Math.abs(changeAmount)),
                        isPercentPoints.booleanValue() ? 1 : 0)
                        .concat(isPercentPoints.booleanValue() ? " \u0648\u0627\u062d\u062f \u062f\u0631\u0635\u062f" : "%")))
                        .append(' ')
                        .append(((Number) changeValue).doubleValue() >= 0.0d ? "\u0628\u06cc\u0634\u062a\u0631"
                        : "\u06a9\u0645\u062a\u0631").append(" \u0627\u0632 ");
                String changeCompareLabel = breakdownView.getComparedTo();
                changeText = ScreenHelpers.appendToBuilder(comparisonBuilder, changeCompareLabel == null ? "" : changeCompareLabel, '.');
            } else {
                // Without a change, the text after the main item part is just a period.
                changeText = ".";
            }
            description = withMainItem.append(changeText).toString();
        }
        // Blank text adds no view. trim drops the leading space that the main item part starts
        // with when no summary text came before it.
        if (!StringsKt.isBlank(description)) {
            detailContainer.addView(fundViews.createDescription(StringsKt.trim(description).toString()));
        }
        Map<String, FundamentalApi.PeriodTotal> totals = breakdownView.getTotals();
        FundamentalApi.PeriodTotal discountTotal;
        Double discount;
        // The discount total is always read under the fixed key "discount", whatever row is
        // selected.
        if (totals != null && (discountTotal = totals.get("discount")) != null) {
            discount = discountTotal.getCurrent();
        } else {
            discount = null;
        }
        // The discount caption appears only for the row equal to $unit, when that row has a
        // current total and the discount is present and not 0.0.
        if ((curPrev != null ? curPrev.getCurrent() : null) != null && Intrinsics.areEqual(rowEntry.element, unit) && discount != null && !Intrinsics.areEqual(discount, 0.0d)) {
            detailContainer.addView(fundViews.createCaption("\u062c\u0645\u0639 \u0634\u0627\u0645\u0644 \u062a\u062e\u0641\u06cc\u0641\u0627\u062a \u0648 \u0628\u0631\u06af\u0634\u062a \u0627\u0632 \u0641\u0631\u0648\u0634 ("
                    + FundDetailPages.formatCell(rowEntry, unit, baseKey, detail, discount, null) + ") \u0627\u0633\u062a."));
        }
        // rowEntry.element is cast to String here; keys ending in _qty get an extra caption when
        // the statement's unit is null or blank.
        if (StringsKt.endsWith((String) rowEntry.element, "_qty", false)) {
            String qtyUnit = detail.getUnit();
            if (qtyUnit == null || StringsKt.isBlank(qtyUnit)) {
                detailContainer.addView(fundViews.createCaption("\u0648\u0627\u062d\u062f \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u06cc\u06a9\u06cc \u0646\u06cc\u0633\u062a\u061b \u062c\u0645\u0639 \u0645\u0642\u062f\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0627\u062f\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f."));
            }
        }

        // Chart: one card per item with bars for the current and the compared period
        LinearLayout chartContainer = this.$chartContainer;
        chartContainer.removeAllViews();
        String chartLabel = breakdownView.getTitle();
        // substringBefore returns the text up to the first space, or the whole text when there is
        // none, so "A B" gives "A". These two short labels name the bars in every card.
        String currentLabel = StringsKt.substringBefore(chartLabel == null ? "" : chartLabel, " ", chartLabel == null ? "" : chartLabel);
        String chartCompareLabel = breakdownView.getComparedTo();
        String previousLabel = StringsKt.substringBefore(chartCompareLabel == null ? "" : chartCompareLabel, " ", chartCompareLabel == null ? "" : chartCompareLabel);
        // index is counted by hand so that it matches the item's position in items and in both
        // value lists.
        int index = 0;
        for (Object element : items) {
            int nextIndex = index + 1;
            // index only goes negative if the counter overflows after Integer.MAX_VALUE items;
            // throw null raises NullPointerException should CollectionsKt.throwIndexOverflow() return.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FundamentalApi.Breakdown breakdownItem = (FundamentalApi.Breakdown) element;
            List<Double> currentValues;
            Double currentValue;
            // A value list shorter than items yields null for the items past its end.
            if (curPrevList != null && (currentValues = curPrevList.getCurrent()) != null) {
                currentValue = CollectionsKt.getOrNull(currentValues, index);
            } else {
                currentValue = null;
            }
            List<Double> previousValues;
            Double previousValue;
            if (curPrevList != null && (previousValues = curPrevList.getPrevious()) != null) {
                previousValue = CollectionsKt.getOrNull(previousValues, index);
            } else {
                previousValue = null;
            }
            // An item whose two values are both null gets no card; the Intrinsics.areEqual checks against 0.0
            // exclude more.
            if (currentValue != null && !Intrinsics.areEqual(currentValue, 0.0d) || previousValue != null && !Intrinsics.areEqual(previousValue, 0.0d)) {
                LinearLayout card = fundViews.createCard();
                LinearLayout titleRow = fundViews.createHorizontalLayout();
                // Gravity 48 is TOP, which keeps the badge level with the first line of a wrapped
                // name.
                titleRow.setGravity(48);
                ViewGroup titleColumn = fundViews.createVerticalLayout();
                String itemName = breakdownItem.getName();
                TextView nameText = fundViews.createStyledText(itemName == null ? "" : itemName, 14.0f, R.color.newUILabelPrimary, FundViews.FontWeight.BOLD);
                nameText.setLineSpacing(0.0f, 1.2f);
                titleColumn.addView(nameText);
                // Comparing with Boolean.TRUE treats a null isService as false.
                if (Intrinsics.areEqual(breakdownItem.isService(), Boolean.TRUE)) {
                    titleColumn.addView(fundViews.createStyledText("\u062f\u0631\u0622\u0645\u062f \u0627\u0631\u0627\u0626\u0647\u200c\u06cc \u062e\u062f\u0645\u0627\u062a", 11.0f, R.color.fundTextSecondary));
                }
                titleRow.addView(titleColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
                // Each card gets its own badge from this item's two values, when growthBadge
                // returns one.
                View changeView = fundDetailPages.growthBadge(FundDetailPages.changeOf(rowEntry, baseKey, currentValue, previousValue));
                if (changeView != null) {
                    titleRow.addView(changeView);
                }
                card.addView(titleRow, fundViews.createVerticalParams(0, fundViews.dpToPx(6.0f)));
                // Both bars are scaled to the larger of the two absolute values. If that is not
                // positive, the value 1.0 keeps the division below finite.
                double maxValue = Math.max(Math.abs(currentValue != null ? currentValue.doubleValue() : 0.0d),
                        Math.abs(previousValue != null ? previousValue.doubleValue() : 0.0d));
                if (!(maxValue > 0.0d)) {
                    maxValue = 1.0d;
                }
                Boolean notCompared = Boolean.FALSE;
                // There are always two bars, current first and compared second; the third member
                // marks the compared bar and picks its color.
                for (Triple bar : CollectionsKt.listOf(new Triple[]{new Triple<>(currentLabel, currentValue, notCompared), new Triple<>(previousLabel, previousValue, Boolean.TRUE)})) {
                    String barLabel = (String) bar.getFirst();
                    Double barValue = (Double) bar.getSecond();
                    boolean isCompared = (Boolean) bar.getThird();
                    LinearLayout barRow = fundViews.createHorizontalLayout();
                    TextView barLabelText = fundViews.createStyledText(barLabel, 12.0f, R.color.fundTextSecondary);
                    barLabelText.setMinWidth(fundViews.dpToPx(34.0f));
                    barRow.addView(barLabelText);
                    Context context = card.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The larger bar gets 1.0: current 50 and previous -200 give 0.25 and 1.0. A
                    // null value draws an empty bar.
                    float fraction = (float) (Math.abs(barValue != null ? barValue.doubleValue() : 0.0d) / maxValue);
                    int colorRes = isCompared ? R.color.fundChartCompare : R.color.fundChartPrimary;
                    Integer color = ContextCompat.getColor(fundViews.getContext(), colorRes);
                    RatioBar progressBarView = new RatioBar(context, fraction, 1.0f, null, color, 10.0f, 5.0f);
                    LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                    barParams.setMarginStart(fundViews.dpToPx(8.0f));
                    barParams.setMarginEnd(fundViews.dpToPx(8.0f));
                    barRow.addView(progressBarView, barParams);
                    // Unlike the total line, bar values pass the item itself to formatCell.
                    TextView valueText = fundViews.createStyledText(FundDetailPages.formatCell(rowEntry, unit, baseKey, detail, barValue, breakdownItem), 12.0f, R.color.newUILabelPrimary, FundViews.FontWeight.REGULAR, true);
                    valueText.setMinWidth(fundViews.dpToPx(92.0f));
                    // Gravity 3 is LEFT; the shared 92dp minimum width keeps short values in an
                    // even column across rows.
                    valueText.setGravity(3);
                    barRow.addView(valueText);
                    card.addView(barRow, fundViews.createVerticalParams(fundViews.dpToPx(6.0f)));
                }
                chartContainer.addView(card, fundViews.createVerticalParams(fundViews.dpToPx(10.0f)));
            }
            index = nextIndex;
        }
        // When no card was added, because items is empty or every item was skipped, an empty
        // message is shown instead.
        if (chartContainer.getChildCount() == 0) {
            chartContainer.addView(fundViews.createEmptyMessage("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06cc\u0633\u062a"));
        }
        return Unit.INSTANCE;
    }
}
